/*
 * Binds the show viewer layout: a FrameLayout root holding a required list and an optional content
 * menu and collection details panel. bind looks up content_menu and details without checks, then
 * requires list. It throws naming list if the list is missing, and otherwise returns the holder
 * with the two optional fields possibly null.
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
import com.fenvera.apps.svod.sections.collections.viewer.details.UICollectionDetails;
import com.fenvera.apps.svod.sections.common.UIList;
import com.fenvera.apps.svod.sections.common.content.menu.UIContentMenu;

public final class ShowViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the inflated layout has no content_menu child; callers must check.
   */
  @Nullable
  public final UIContentMenu contentMenu;

  /**
   * Null when the inflated layout has no details child; callers must check.
   */
  @Nullable
  public final UICollectionDetails details;

  @NonNull
  public final UIList list;

  private ShowViewerBinding(@NonNull FrameLayout rootView, @Nullable UIContentMenu contentMenu,
      @Nullable UICollectionDetails details, @NonNull UIList list) {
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
  public static ShowViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout root rather than parent, as bind needs; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.show_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.content_menu;
      // Optional lookups store null without breaking, so their ids are never reported.
      UIContentMenu contentMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.details;
      UICollectionDetails details = ViewBindings.findChildViewById(rootView, id);

      id = R.id.list;
      // list is the only required child, so it is the only id the error path can name.
      UIList list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ShowViewerBinding((FrameLayout) rootView, contentMenu, details, list);
    }
    // Turns R.id.list into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
