/*
 * Gives typed access to the views of the movie layout so callers avoid repeated lookups. Either
 * inflate method builds the layout and passes its root to bind. bind looks up each child by ID,
 * checks the required ones and builds an instance whose final fields never change. A caller may
 * also call bind directly on a view that is already inflated.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.drawer.UITitleDrawer;
import com.fenvera.apps.svod.sections.movies.viewer.UIMovieViewer;
import com.jalsator.widget.UIRemoteImage;

public final class MovieBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Optional: bind stores null when no content_container child is found, so callers must test it
     * before use. The same holds for playBtn, progress and title.
     */
    @Nullable
    public final FrameLayout contentContainer;

    /**
     * Required: bind throws rather than build an instance without image, so this is never null.
     * viewer follows the same rule.
     */
    @NonNull
    public final UIRemoteImage image;

    @Nullable
    public final FrameLayout playBtn;

    @Nullable
    public final ProgressBar progress;

    @Nullable
    public final UITitleDrawer title;

    @NonNull
    public final UIMovieViewer viewer;

    private MovieBinding(@NonNull FrameLayout rootView, @Nullable FrameLayout contentContainer,
            @NonNull UIRemoteImage image, @Nullable FrameLayout playBtn,
            @Nullable ProgressBar progress, @Nullable UITitleDrawer title,
            @NonNull UIMovieViewer viewer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.image = image;
        this.playBtn = playBtn;
        this.progress = progress;
        this.title = title;
        this.viewer = viewer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and the root is added by hand afterwards.
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first required view that is missing.
        int id;
        missingId: {
            id = R.id.content_container;
            // The result of an optional lookup is kept even when null and never stops binding.
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.image;
            UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.play_btn;
            FrameLayout playBtn = ViewBindings.findChildViewById(rootView, id);

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);

            id = R.id.title;
            UITitleDrawer title = ViewBindings.findChildViewById(rootView, id);

            id = R.id.viewer;
            UIMovieViewer viewer = ViewBindings.findChildViewById(rootView, id);
            if (viewer == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a FrameLayout.
            return new MovieBinding((FrameLayout) rootView, contentContainer, image, playBtn,
                    progress, title, viewer);
        }
        // id still holds the ID that failed. For a missing image, the message ends with a resource
        // name of the form package:id/image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
