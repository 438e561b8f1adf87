/*
 * Gives typed access to the account button, icon, info container and info text of the
 * profile_broker layout, and all are required. inflate builds the layout and passes it to bind.
 * bind checks the views in order and throws on the first missing one; otherwise it builds an
 * instance whose final fields never change.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIText;

public final class ProfileBrokerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button accountBtn;

    @NonNull
    public final ImageView icon;

    /**
     * The info container is bound by its own ID; the views inside it are not bound through it.
     */
    @NonNull
    public final LinearLayout info;

    /**
     * Looked up by its own ID from the root, separately from info, so it is found wherever it sits
     * below the root.
     */
    @NonNull
    public final UIText infoTxt;

    private ProfileBrokerBinding(@NonNull LinearLayout rootView, @NonNull Button accountBtn,
            @NonNull ImageView icon, @NonNull LinearLayout info, @NonNull UIText infoTxt) {
        this.rootView = rootView;
        this.accountBtn = accountBtn;
        this.icon = icon;
        this.info = info;
        this.infoTxt = infoTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBrokerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBrokerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.profile_broker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBrokerBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first required view that is missing.
        int id;
        missingId: {
            // The check order sets the error. With account_btn and icon both absent, the message
            // names account_btn.
            id = R.id.account_btn;
            Button accountBtn = ViewBindings.findChildViewById(rootView, id);
            if (accountBtn == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.info_txt;
            UIText infoTxt = ViewBindings.findChildViewById(rootView, id);
            if (infoTxt == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ProfileBrokerBinding((LinearLayout) rootView, accountBtn, icon, info, infoTxt);
        }
        // id holds the ID of the first missing view, for example R.id.info_txt when only that view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
