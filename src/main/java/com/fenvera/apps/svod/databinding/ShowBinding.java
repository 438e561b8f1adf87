/*
 * Binds the show layout: a FrameLayout root holding an image and a collection viewer, plus an
 * optional content container and title drawer. bind throws only when image or viewer is missing.
 * The two optional lookups store whatever they find, null included, so callers must null-check
 * contentContainer and title before use.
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
import com.fenvera.apps.svod.sections.collections.viewer.UICollectionViewer;
import com.fenvera.apps.svod.sections.common.drawer.UITitleDrawer;
import com.jalsator.widget.UIRemoteImage;

public final class ShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the inflated layout has no content_container child.
   */
  @Nullable
  public final FrameLayout contentContainer;

  @NonNull
  public final UIRemoteImage image;

  /**
   * Null when the inflated layout has no title child.
   */
  @Nullable
  public final UITitleDrawer title;

  @NonNull
  public final UICollectionViewer viewer;

  private ShowBinding(@NonNull FrameLayout rootView, @Nullable FrameLayout contentContainer,
      @NonNull UIRemoteImage image, @Nullable UITitleDrawer title,
      @NonNull UICollectionViewer viewer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.image = image;
    this.title = title;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false gives bind the FrameLayout root instead of parent; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.content_container;
      // Optional lookup: a null result is stored as it is, and there is no break.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);

      // id is reassigned before every required lookup, so after an optional miss the message can
      // only ever name image or viewer.
      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      UITitleDrawer title = ViewBindings.findChildViewById(rootView, id);

      id = R.id.viewer;
      UICollectionViewer viewer = ViewBindings.findChildViewById(rootView, id);
      if (viewer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ShowBinding((FrameLayout) rootView, contentContainer, image, title, viewer);
    }
    // Example: with image present but viewer missing, id is R.id.viewer here, even if title was
    // also null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
