/*
 * Binds the common_checkbox layout: a FrameLayout root with two required children, error and view,
 * both typed as plain View. inflate delegates to bind, which checks them in that order and throws
 * on the first one missing.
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

public final class CommonCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get only the generic View API here unless they cast it
   * themselves.
   */
  @NonNull
  public final View error;

  @NonNull
  public final View view;

  private CommonCheckboxBinding(@NonNull FrameLayout rootView, @NonNull View error,
      @NonNull View view) {
    this.rootView = rootView;
    this.error = error;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.common_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // error is checked before view. If both are missing, the message names error, because the
    // lookup stops at the first failure.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new CommonCheckboxBinding((FrameLayout) rootView, error, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
