/*
 * Gives typed access to the views of the profile layout, whose root is a ScrollView. The inflate
 * methods build the layout and hand its root to bind. bind checks each child in field order and
 * throws on the first one missing; otherwise it builds an instance. Every field is required, so a
 * built instance never holds a null view.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.profile.broker.UIBroker;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Required, like every field here: bind throws rather than store null.
     */
    @NonNull
    public final UIBroker broker;

    @NonNull
    public final TextView emailTxt;

    @NonNull
    public final TextView emailUsTxt;

    @NonNull
    public final Button logoutBtn;

    /**
     * Typed as a FrameLayout, and its own children are not bound by this class.
     */
    @NonNull
    public final FrameLayout marketingOptin;

    @NonNull
    public final TextView subscriptionExpirationTitle;

    @NonNull
    public final TextView subscriptionExpirationTxt;

    private ProfileBinding(@NonNull ScrollView rootView, @NonNull UIBroker broker,
            @NonNull TextView emailTxt, @NonNull TextView emailUsTxt, @NonNull Button logoutBtn,
            @NonNull FrameLayout marketingOptin,
            @NonNull TextView subscriptionExpirationTitle,
            @NonNull TextView subscriptionExpirationTxt) {
        this.rootView = rootView;
        this.broker = broker;
        this.emailTxt = emailTxt;
        this.emailUsTxt = emailUsTxt;
        this.logoutBtn = logoutBtn;
        this.marketingOptin = marketingOptin;
        this.subscriptionExpirationTitle = subscriptionExpirationTitle;
        this.subscriptionExpirationTxt = subscriptionExpirationTxt;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding by hand keeps the returned root. With
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in field order. If broker and email_txt were both missing, the message
            // would name broker.
            id = R.id.broker;
            UIBroker broker = ViewBindings.findChildViewById(rootView, id);
            if (broker == null) {
                break missingId;
            }

            id = R.id.email_txt;
            TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
            if (emailTxt == null) {
                break missingId;
            }

            id = R.id.email_us_txt;
            TextView emailUsTxt = ViewBindings.findChildViewById(rootView, id);
            if (emailUsTxt == null) {
                break missingId;
            }

            id = R.id.logout_btn;
            Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            id = R.id.marketing_optin;
            FrameLayout marketingOptin = ViewBindings.findChildViewById(rootView, id);
            if (marketingOptin == null) {
                break missingId;
            }

            // The title and text views for the subscription expiration are looked up separately,
            // so either one missing aborts binding.
            id = R.id.subscription_expiration_title;
            TextView subscriptionExpirationTitle = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionExpirationTitle == null) {
                break missingId;
            }

            id = R.id.subscription_expiration_txt;
            TextView subscriptionExpirationTxt = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionExpirationTxt == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ScrollView.
            return new ProfileBinding((ScrollView) rootView, broker, emailTxt, emailUsTxt,
                    logoutBtn, marketingOptin, subscriptionExpirationTitle,
                    subscriptionExpirationTxt);
        }
        // id holds the ID that failed. If logout_btn were the first missing view, the message
        // would end with package:id/logout_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
