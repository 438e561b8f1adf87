/*
 * Binds the favorites_show_item layout to typed fields: a FrameLayout root with a focus rectangle
 * component, a remote image and a FrameLayout trash panel. It has the same child ids and types as
 * FavoritesMovieItemBinding but inflates its own layout. inflate builds the tree and calls bind.
 * bind verifies each child in order and throws with the first missing id's resource name.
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

/**
 * View binding for the favorites_show_item layout.
 */
public final class FavoritesShowItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIComponent focusRect;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final FrameLayout trashPanel;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private FavoritesShowItemBinding(@NonNull FrameLayout rootView, @NonNull UIComponent focusRect,
                                   @NonNull UIRemoteImage image, @NonNull FrameLayout trashPanel) {
    this.rootView = rootView;
    this.focusRect = focusRect;
    this.image = image;
    this.trashPanel = trashPanel;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is set, the manual addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.favorites_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesShowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search in the order focus_rect, image, trash_panel, so when
    // two views are missing only the earlier one is reported.
    missingId: {
      id = R.id.focus_rect;
      UIComponent focusRect = ViewBindings.findChildViewById(rootView, id);
      if (focusRect == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup casts to UIRemoteImage at this assignment, so a view with this id but a
      // different type throws ClassCastException.
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.trash_panel;
      FrameLayout trashPanel = ViewBindings.findChildViewById(rootView, id);
      if (trashPanel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new FavoritesShowItemBinding((FrameLayout) rootView, focusRect, image, trashPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
