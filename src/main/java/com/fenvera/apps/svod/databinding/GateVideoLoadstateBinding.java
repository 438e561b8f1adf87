/*
 * Holds the gate_video_loadstate layout, whose root is itself a ProgressBar with no children to
 * look up. inflate creates that view and bind wraps it.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvera.apps.svod.R;

public final class GateVideoLoadstateBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private GateVideoLoadstateBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static GateVideoLoadstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GateVideoLoadstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ProgressBar itself, not the parent.
    View root = inflater.inflate(R.layout.gate_video_loadstate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GateVideoLoadstateBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops bind from returning a holder with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new GateVideoLoadstateBinding((ProgressBar) rootView);
  }
}
