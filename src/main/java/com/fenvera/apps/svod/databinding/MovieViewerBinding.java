/*
 * Gives typed access to the list, content menu and details views of the movie_viewer layout. The
 * inflate methods build the layout and pass its root to bind. Only the list is required, so
 * binding can fail solely when the list is absent.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIList;
import com.fenvera.apps.svod.sections.common.content.menu.UIContentMenu;
import com.fenvera.apps.svod.sections.movies.viewer.details.UIMovieDetails;

public final class MovieViewerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Optional: null when no content_menu child is found. details follows the same rule, so
     * callers must test both before use.
     */
    @Nullable
    public final UIContentMenu contentMenu;

    @Nullable
    public final UIMovieDetails details;

    /**
     * Required: bind throws rather than build an instance without it, so it is never null.
     */
    @NonNull
    public final UIList list;

    private MovieViewerBinding(@NonNull FrameLayout rootView,
            @Nullable UIContentMenu contentMenu, @Nullable UIMovieDetails details,
            @NonNull UIList list) {
        this.rootView = rootView;
        this.contentMenu = contentMenu;
        this.details = details;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by hand after inflating unattached. With attachToParent true and a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.movie_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieViewerBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first required view that is missing.
        int id;
        missingId: {
            id = R.id.content_menu;
            // contentMenu and details are stored as found, null included, and never stop binding.
            UIContentMenu contentMenu = ViewBindings.findChildViewById(rootView, id);

            id = R.id.details;
            UIMovieDetails details = ViewBindings.findChildViewById(rootView, id);

            id = R.id.list;
            UIList list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a FrameLayout.
            return new MovieViewerBinding((FrameLayout) rootView, contentMenu, details, list);
        }
        // The only break is for the list, so id here always equals R.id.list and the message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
