/*
 * Binds the video layout, whose root is a UIComponent holding a video control overlay and a
 * Brightcove ExoPlayer video view. inflate creates the layout and passes the root to bind. bind
 * resolves the two child views and, if either is absent, throws with the missing id's resource
 * name.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.video.UIVideoControl;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.jalsator.widget.UIComponent;

public final class VideoBinding implements ViewBinding {
  @NonNull
  private final UIComponent rootView;

  @NonNull
  public final UIComponent frame;

  @NonNull
  public final UIVideoControl input;

  @NonNull
  public final BrightcoveExoPlayerVideoView video;

  private VideoBinding(@NonNull UIComponent rootView, @NonNull UIComponent frame,
      @NonNull UIVideoControl input, @NonNull BrightcoveExoPlayerVideoView video) {
    this.rootView = rootView;
    this.frame = frame;
    this.input = input;
    this.video = video;
  }

  @Override
  @NonNull
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always passed as false, so the parent only provides layout params. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // frame is the root itself rather than a looked-up child, so frame and getRoot() return the
      // same object. A root of another type fails here with ClassCastException before any id
      // lookup runs.
      UIComponent frame = (UIComponent) rootView;

      id = R.id.input;
      UIVideoControl input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.video;
      BrightcoveExoPlayerVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when both input and video were found.
      return new VideoBinding((UIComponent) rootView, frame, input, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
