/*
 * Holds the views of the gate_video_overlay layout: a FrameLayout root with a close ImageButton, a
 * UIVideoControls view, a plain View hit area and a UIVideoLoadState loader. Inflate hands the new
 * root to bind, which looks up the four children in field order. It either builds the holder or
 * throws naming the first missing id.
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
import com.fenvera.apps.svod.account.gate.video.UIVideoControls;
import com.fenvera.apps.svod.account.gate.video.UIVideoLoadState;

public final class GateVideoOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final UIVideoControls controls;

  /**
   * Declared as plain View, so any view type under R.id.hitArea passes the lookup.
   */
  @NonNull
  public final View hitArea;

  @NonNull
  public final UIVideoLoadState loader;

  private GateVideoOverlayBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull UIVideoControls controls, @NonNull View hitArea, @NonNull UIVideoLoadState loader) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.controls = controls;
    this.hitArea = hitArea;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GateVideoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GateVideoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gate_video_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GateVideoOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Lookups go close_btn, controls, hitArea, loader, and id keeps the one last tried. For
    // example, a layout lacking both controls and loader is reported as missing controls.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.controls;
      // The generic lookup casts to UIVideoControls on assignment, so a view of another class
      // under this id throws ClassCastException, not the missing-view error.
      UIVideoControls controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.hitArea;
      View hitArea = ViewBindings.findChildViewById(rootView, id);
      if (hitArea == null) {
        break missingId;
      }

      id = R.id.loader;
      UIVideoLoadState loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new GateVideoOverlayBinding((FrameLayout) rootView, closeBtn, controls, hitArea, loader);
    }
    // Only reached via a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
