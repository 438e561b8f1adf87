/*
 * Keeps typed references to the views of the history_show_item layout: image, poster, progress
 * bar, title and an optional focus rectangle. inflate creates the tree and hands its root to bind.
 * bind finds each child by id, throws a NullPointerException naming the first required view it
 * cannot find, and otherwise builds an instance with final fields. If focus_rect is absent,
 * focusRect is simply left null.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public final class HistoryShowItemBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  /**
   * Stays null if the tree lacks focus_rect, since bind never requires it.
   */
  @Nullable
  public final UIComponent focusRect;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final UIRemoteImage poster;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final UIText titleText;

  private HistoryShowItemBinding(@NonNull PercentFrameLayout rootView,
      @Nullable UIComponent focusRect, @NonNull UIRemoteImage image, @NonNull UIRemoteImage poster,
      @NonNull ProgressBar progress, @NonNull UIText titleText) {
    this.rootView = rootView;
    this.focusRect = focusRect;
    this.image = image;
    this.poster = poster;
    this.progress = progress;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind, rather than the parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.history_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryShowItemBinding bind(@NonNull View rootView) {
    // id tracks the required view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      // The optional lookup comes before id is first set and cannot trigger the failure path.
      UIComponent focusRect = ViewBindings.findChildViewById(rootView, R.id.focus_rect);

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.poster;
      UIRemoteImage poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_text;
      UIText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a PercentFrameLayout.
      return new HistoryShowItemBinding((PercentFrameLayout) rootView, focusRect, image, poster,
          progress, titleText);
    }
    // id holds the last required id tried. If title_text alone is missing, the message names
    // title_text after image, poster and progress were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
