/*
 * Gives typed access to the views of the movie_details layout, whose root is a LinearLayout. The
 * inflate methods build the layout and hand its root to bind. bind looks up each child in a fixed
 * order and stores optional views as found, null included. It stops at the first required view
 * that is absent; otherwise it builds an instance whose final fields never change.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.actions.UIActionButton;
import com.fenvera.apps.svod.sections.common.content.actions.UIActionMenu;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public final class MovieDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Optional: null when no actions child is found. castTxt, restartBtn and shareBtn follow the
     * same rule, so test them before use.
     */
    @Nullable
    public final UIActionMenu actions;

    @Nullable
    public final UIText castTxt;

    /**
     * Required: bind throws instead of building an instance when this view is absent, so the field
     * is never null.
     */
    @NonNull
    public final UIText descriptionTxt;

    @NonNull
    public final UIText durationTxt;

    @NonNull
    public final UIText expirationTxt;

    /**
     * Typed only as View, so callers get just the View API without a cast. playBtn and posterBtn
     * are typed the same way.
     */
    @NonNull
    public final View likeBtn;

    @NonNull
    public final UIRemoteImage logo;

    @NonNull
    public final View playBtn;

    @NonNull
    public final View posterBtn;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final UIText ratingTxt;

    @Nullable
    public final UIActionButton restartBtn;

    @Nullable
    public final ImageButton shareBtn;

    @NonNull
    public final UIText yearTxt;

    private MovieDetailsBinding(@NonNull LinearLayout rootView,
            @Nullable UIActionMenu actions, @Nullable UIText castTxt,
            @NonNull UIText descriptionTxt, @NonNull UIText durationTxt,
            @NonNull UIText expirationTxt, @NonNull View likeBtn, @NonNull UIRemoteImage logo,
            @NonNull View playBtn, @NonNull View posterBtn, @NonNull ProgressBar progress,
            @NonNull UIText ratingTxt, @Nullable UIActionButton restartBtn,
            @Nullable ImageButton shareBtn, @NonNull UIText yearTxt) {
        this.rootView = rootView;
        this.actions = actions;
        this.castTxt = castTxt;
        this.descriptionTxt = descriptionTxt;
        this.durationTxt = durationTxt;
        this.expirationTxt = expirationTxt;
        this.likeBtn = likeBtn;
        this.logo = logo;
        this.playBtn = playBtn;
        this.posterBtn = posterBtn;
        this.progress = progress;
        this.ratingTxt = ratingTxt;
        this.restartBtn = restartBtn;
        this.shareBtn = shareBtn;
        this.yearTxt = yearTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. With attachToParent true it
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.movie_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieDetailsBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first required view that is missing.
        int id;
        missingId: {
            id = R.id.actions;
            // Optional lookups like this one have no null check, so a missing actions or cast_txt
            // view never aborts binding.
            UIActionMenu actions = ViewBindings.findChildViewById(rootView, id);

            id = R.id.cast_txt;
            UIText castTxt = ViewBindings.findChildViewById(rootView, id);

            // Required views are checked in this sequence, so when several are missing the error
            // names the earliest. For example, description_txt is reported before duration_txt.
            id = R.id.description_txt;
            UIText descriptionTxt = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTxt == null) {
                break missingId;
            }

            id = R.id.duration_txt;
            UIText durationTxt = ViewBindings.findChildViewById(rootView, id);
            if (durationTxt == null) {
                break missingId;
            }

            id = R.id.expiration_txt;
            UIText expirationTxt = ViewBindings.findChildViewById(rootView, id);
            if (expirationTxt == null) {
                break missingId;
            }

            id = R.id.like_btn;
            View likeBtn = ViewBindings.findChildViewById(rootView, id);
            if (likeBtn == null) {
                break missingId;
            }

            id = R.id.logo;
            UIRemoteImage logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.play_btn;
            View playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.poster_btn;
            View posterBtn = ViewBindings.findChildViewById(rootView, id);
            if (posterBtn == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rating_txt;
            UIText ratingTxt = ViewBindings.findChildViewById(rootView, id);
            if (ratingTxt == null) {
                break missingId;
            }

            // restart_btn and share_btn sit between required checks but are stored as found, null
            // included.
            id = R.id.restart_btn;
            UIActionButton restartBtn = ViewBindings.findChildViewById(rootView, id);

            id = R.id.share_btn;
            ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);

            // This is the last required check. Only after it passes is every non-null field
            // guaranteed to be set.
            id = R.id.year_txt;
            UIText yearTxt = ViewBindings.findChildViewById(rootView, id);
            if (yearTxt == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new MovieDetailsBinding((LinearLayout) rootView, actions, castTxt,
                    descriptionTxt, durationTxt, expirationTxt, likeBtn, logo, playBtn, posterBtn,
                    progress, ratingTxt, restartBtn, shareBtn, yearTxt);
        }
        // getResourceName turns the ID left in id into a readable name. If only year_txt is
        // missing, the message ends with package:id/year_txt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
