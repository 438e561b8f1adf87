/*
 * Holds the history_list layout, whose root is itself a UIList with no required children. inflate
 * creates the layout and bind casts and wraps the root.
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

public final class HistoryListBinding implements ViewBinding {
  @NonNull
  private final UIList rootView;

  @NonNull
  public final UIList listview;

  private HistoryListBinding(@NonNull UIList rootView, @NonNull UIList listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public UIList getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listview is the root itself, so rootView and listview name one object; a root of another
    // type throws ClassCastException.
    UIList listview = (UIList) rootView;

    return new HistoryListBinding((UIList) rootView, listview);
  }
}
