/*
 * Wraps the browse_view layout, whose root is itself a UIList, so the root and the listview field
 * point to that same view. No child lookup happens: bind only checks for null and casts.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIList;

public final class BrowseViewBinding implements ViewBinding {
  @NonNull
  private final UIList rootView;

  @NonNull
  public final UIList listview;

  private BrowseViewBinding(@NonNull UIList rootView, @NonNull UIList listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public UIList getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; addView below performs the
    // attachment when requested.
    View root = inflater.inflate(R.layout.browse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseViewBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView, because the NonNull
    // annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listview is the root itself, not a child found by id. If the root is not a UIList, the cast
    // throws ClassCastException.
    UIList listview = (UIList) rootView;

    return new BrowseViewBinding((UIList) rootView, listview);
  }
}
