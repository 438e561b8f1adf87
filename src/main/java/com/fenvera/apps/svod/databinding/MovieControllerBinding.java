/*
 * Wraps the root of the movie_controller layout, which is itself the UIMovie view, so bind needs
 * no child lookups. Both stored references point to the same object.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.movies.UIMovie;

public final class MovieControllerBinding implements ViewBinding {
    @NonNull
    private final UIMovie rootView;

    @NonNull
    public final UIMovie contentView;

    private MovieControllerBinding(@NonNull UIMovie rootView, @NonNull UIMovie contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public UIMovie getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.movie_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieControllerBinding bind(@NonNull View rootView) {
        // An explicit null check is needed because no child lookup exists to fail first. A null
        // root throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the root is a UIMovie. The same object is then
        // passed as both rootView and contentView.
        UIMovie contentView = (UIMovie) rootView;

        return new MovieControllerBinding((UIMovie) rootView, contentView);
    }
}
