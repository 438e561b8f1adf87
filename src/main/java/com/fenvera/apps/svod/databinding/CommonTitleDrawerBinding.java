/*
 * Gives typed access to the common_title_drawer layout, whose root is itself a UIDrawer holding a
 * close button, a FrameLayout container and a UIFragment content view. inflate builds the tree and
 * passes it to bind. bind looks up the three children in order and then reuses the root for the
 * drawer field. A missing child produces a NullPointerException naming its id. A root of another
 * type produces a ClassCastException.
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
import com.fenvera.apps.svod.sections.common.drawer.UIDrawer;
import com.jalsator.widget.UIFragment;

/**
 * View binding for the common_title_drawer layout.
 */
public final class CommonTitleDrawerBinding implements ViewBinding {

  @NonNull
  private final UIDrawer rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UIFragment content;

  /**
   * Always the same object as rootView, since bind fills both from the root argument.
   */
  @NonNull
  public final UIDrawer drawer;

  private CommonTitleDrawerBinding(@NonNull UIDrawer rootView, @NonNull ImageButton closeBtn,
                                   @NonNull FrameLayout container, @NonNull UIFragment content,
                                   @NonNull UIDrawer drawer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.container = container;
    this.content = content;
    this.drawer = drawer;
  }

  @NonNull
  @Override
  public UIDrawer getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView call below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_title_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleDrawerBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup in progress, first closeBtn, then container, then content, so the
    // first one that returns null is the one reported.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      UIFragment content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The drawer is the root view itself rather than a child, so it is obtained by casting
      // instead of a lookup, and it has no missing-view check.
      UIDrawer drawer = (UIDrawer) rootView;

      return new CommonTitleDrawerBinding((UIDrawer) rootView, closeBtn, container, content,
          drawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
