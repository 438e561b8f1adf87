/*
 * Holds the views of the featured_resume_watching layout: a FrameLayout root with a close
 * ImageButton, a UIText label and a FrameLayout used as the play control. Inflate passes the new
 * layout to bind, which looks up each child, casts the root and returns the holder. If a child is
 * absent, bind throws naming the first missing one.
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
import com.jalsator.widget.UIText;

public final class FeaturedResumeWatchingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final UIText labelTxt;

  @NonNull
  public final FrameLayout playBtn;

  private FeaturedResumeWatchingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull UIText labelTxt, @NonNull FrameLayout playBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.labelTxt = labelTxt;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedResumeWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedResumeWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.featured_resume_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedResumeWatchingBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // id always holds the last id tried, so if closeBtn is present but both labelTxt and play_btn
    // are absent, the message names labelTxt. Reordering these steps changes which id is reported.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.labelTxt;
      UIText labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      // The layout id is play_btn while the field is playBtn, so renaming the id in the layout XML
      // means changing this line too.
      id = R.id.play_btn;
      FrameLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout.
      return new FeaturedResumeWatchingBinding((FrameLayout) rootView, closeBtn, labelTxt, playBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
