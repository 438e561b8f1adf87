/*
 * Gives typed access to the cancel and OK buttons of the profile_broker_cancel_confirmation
 * layout, and both are required. inflate builds the layout and passes its root to bind. bind
 * checks the two buttons in order and throws on the first missing one; otherwise it builds an
 * instance whose final fields never change.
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

public final class ProfileBrokerCancelConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Required: never null in a built instance, because bind throws when cancel_btn is absent.
     * okBtn follows the same rule.
     */
    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button okBtn;

    private ProfileBrokerCancelConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelBtn, @NonNull Button okBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBrokerCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBrokerCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. With attachToParent true it must be non-null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.profile_broker_cancel_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBrokerCancelConfirmationBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first required view that is missing.
        int id;
        missingId: {
            // cancel_btn is checked before ok_btn, so if both are missing the error names
            // cancel_btn.
            id = R.id.cancel_btn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            Button okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ProfileBrokerCancelConfirmationBinding((LinearLayout) rootView, cancelBtn,
                    okBtn);
        }
        // id holds the failed ID. If only ok_btn is missing, the message ends with
        // package:id/ok_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
