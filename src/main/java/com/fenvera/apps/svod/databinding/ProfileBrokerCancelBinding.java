/*
 * Gives typed access to the close button and content view of the profile_broker_cancel layout, and
 * both are required. inflate builds the layout and delegates to bind. bind throws on the first
 * missing view; otherwise it builds an instance whose final fields never change.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIComponent;

public final class ProfileBrokerCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button closeBtn;

    /**
     * Typed only as UIComponent; bind checks that the view is present, not a narrower type.
     */
    @NonNull
    public final UIComponent content;

    private ProfileBrokerCancelBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
            @NonNull UIComponent content) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBrokerCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBrokerCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.profile_broker_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBrokerCancelBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first required view that is missing.
        int id;
        missingId: {
            // close_btn is checked before content, so if both are missing the error names
            // close_btn.
            id = R.id.close_btn;
            Button closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.content;
            UIComponent content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ProfileBrokerCancelBinding((LinearLayout) rootView, closeBtn, content);
        }
        // id holds whichever ID failed, and getResourceName turns it into a name of the form
        // package:id/content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
