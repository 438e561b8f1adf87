/*
 * Wraps the search list layout, whose root is itself the list. bind therefore does no child lookup
 * and stores the same UIList object as both rootView and list.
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

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final UIList rootView;

  @NonNull
  public final UIList list;

  private SearchListBinding(@NonNull UIList rootView, @NonNull UIList list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public UIList getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the list itself; parent only supplies layout
    // params here and is added to by hand below.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would give a binding whose fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a UIList.
    UIList list = (UIList) rootView;

    return new SearchListBinding((UIList) rootView, list);
  }
}
