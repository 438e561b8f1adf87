/*
 * Wraps the common_loader layout, a FrameLayout root with no bound children, so the binding
 * exposes only the root. inflate delegates to bind, which checks for null and casts.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvera.apps.svod.R;

public final class CommonLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommonLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false; the view joins the parent only through addView when
    // requested.
    View root = inflater.inflate(R.layout.common_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoaderBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not block nulls at run time, so this gives an explicit, named
    // failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new CommonLoaderBinding((FrameLayout) rootView);
  }
}
