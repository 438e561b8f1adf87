/*
 * Binds the show details panel: a LinearLayout root with a description, a like control and a logo,
 * which are required, and seven optional children such as action buttons, cast text, a progress
 * bar and a share button. bind throws only when a required child is missing. Each optional child
 * is stored as found, possibly null, so callers must null-check those fields. Both inflate
 * overloads end in bind.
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

public final class ShowDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final UIActionMenu actions;

  @Nullable
  public final UIText castTxt;

  @NonNull
  public final UIText descriptionTxt;

  /**
   * Typed as plain View, so callers need a cast for widget-specific calls.
   */
  @NonNull
  public final View likeBtn;

  @NonNull
  public final UIRemoteImage logo;

  @Nullable
  public final UIActionButton playBtn;

  @Nullable
  public final UIActionButton posterBtn;

  @Nullable
  public final ProgressBar progress;

  @Nullable
  public final UIActionButton restartBtn;

  @Nullable
  public final ImageButton shareBtn;

  private ShowDetailsBinding(@NonNull LinearLayout rootView, @Nullable UIActionMenu actions,
      @Nullable UIText castTxt, @NonNull UIText descriptionTxt, @NonNull View likeBtn,
      @NonNull UIRemoteImage logo, @Nullable UIActionButton playBtn,
      @Nullable UIActionButton posterBtn, @Nullable ProgressBar progress,
      @Nullable UIActionButton restartBtn, @Nullable ImageButton shareBtn) {
    this.rootView = rootView;
    this.actions = actions;
    this.castTxt = castTxt;
    this.descriptionTxt = descriptionTxt;
    this.likeBtn = likeBtn;
    this.logo = logo;
    this.playBtn = playBtn;
    this.posterBtn = posterBtn;
    this.progress = progress;
    this.restartBtn = restartBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root for bind; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.show_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.actions;
      // Optional lookups have no break, so a missing actions or cast_txt child never stops
      // binding.
      UIActionMenu actions = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cast_txt;
      UIText castTxt = ViewBindings.findChildViewById(rootView, id);

      // The first required check. Example: if both description_txt and logo are missing, the
      // message names description_txt, since it is checked first.
      id = R.id.description_txt;
      UIText descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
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

      // Every lookup from here on is optional, so once logo is found bind always returns; the
      // error path can only name description_txt, like_btn or logo.
      id = R.id.play_btn;
      UIActionButton playBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.poster_btn;
      UIActionButton posterBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);

      id = R.id.restart_btn;
      UIActionButton restartBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);

      // Throws ClassCastException if the layout root is not a LinearLayout, regardless of which
      // children were found.
      return new ShowDetailsBinding((LinearLayout) rootView, actions, castTxt, descriptionTxt,
          likeBtn, logo, playBtn, posterBtn, progress, restartBtn, shareBtn);
    }
    // Reached only after a required lookup returned null; id still holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
