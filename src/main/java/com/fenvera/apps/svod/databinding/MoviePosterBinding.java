/*
 * Gives typed access to the close button and image of the movie_poster layout, and both are
 * required. inflate builds the layout and delegates to bind, which looks up the two children and
 * throws on the first one missing. Otherwise bind builds an instance whose final fields never
 * change.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIRemoteImage;

public final class MoviePosterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Required: never null in a built instance, since bind throws when close_btn is absent. image
     * follows the same rule.
     */
    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final UIRemoteImage image;

    private MoviePosterBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeBtn,
            @NonNull UIRemoteImage image) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoviePosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoviePosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.movie_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoviePosterBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first required view that is missing.
        int id;
        missingId: {
            // close_btn is checked before image, so if both are missing the error names close_btn.
            id = R.id.close_btn;
            ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.image;
            UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a FrameLayout.
            return new MoviePosterBinding((FrameLayout) rootView, closeBtn, image);
        }
        // id holds whichever of the two IDs failed, and getResourceName gives its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
