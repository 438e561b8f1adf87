/*
 * Holds typed references to the browse_content_movie layout: a FrameLayout root holding a remote
 * image and a focus rectangle component, both required. The inflate methods and bind follow the
 * same path as the other bindings. Lookup runs in order, and the first missing id is reported
 * through a NullPointerException.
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
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public final class BrowseContentMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required; bind throws if the layout lacks a focus_rect view.
   */
  @NonNull
  public final UIComponent focusRect;

  @NonNull
  public final UIRemoteImage image;

  private BrowseContentMovieBinding(@NonNull FrameLayout rootView, @NonNull UIComponent focusRect,
      @NonNull UIRemoteImage image) {
    this.rootView = rootView;
    this.focusRect = focusRect;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseContentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseContentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.browse_content_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseContentMovieBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported below.
    int id;
    missingId: {
      // The id is stored before the search, so a break leaves id naming this view; focus_rect is
      // checked before image and wins when both are missing.
      id = R.id.focus_rect;
      UIComponent focusRect = ViewBindings.findChildViewById(rootView, id);
      if (focusRect == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or ClassCastException is thrown here.
      return new BrowseContentMovieBinding((FrameLayout) rootView, focusRect, image);
    }
    // Reached only through a break; the stored id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
