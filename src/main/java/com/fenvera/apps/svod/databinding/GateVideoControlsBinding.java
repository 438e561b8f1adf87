/*
 * Holds the views of the gate_video_controls layout: a FrameLayout root with two UIText labels, a
 * FrameLayout play toggle, a SeekBar scrubber and a UIRelativeLayout timeline. Callers inflate the
 * layout or pass an existing one to bind, which resolves all five children in a fixed order. The
 * holder exposes them as final fields that cannot be reassigned after construction.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIRelativeLayout;
import com.jalsator.widget.UIText;

public final class GateVideoControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText durationTxt;

  @NonNull
  public final FrameLayout playToggle;

  @NonNull
  public final SeekBar scrubber;

  @NonNull
  public final UIText timeTxt;

  @NonNull
  public final UIRelativeLayout timeline;

  private GateVideoControlsBinding(@NonNull FrameLayout rootView, @NonNull UIText durationTxt,
      @NonNull FrameLayout playToggle, @NonNull SeekBar scrubber, @NonNull UIText timeTxt,
      @NonNull UIRelativeLayout timeline) {
    this.rootView = rootView;
    this.durationTxt = durationTxt;
    this.playToggle = playToggle;
    this.scrubber = scrubber;
    this.timeTxt = timeTxt;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GateVideoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GateVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens below, so
    // the returned root is the layout's FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.gate_video_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GateVideoControlsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the child that came back
    // null. The children are checked in the order duration_txt, play_toggle, scrubber, time_txt,
    // timeline.
    missingId: {
      id = R.id.duration_txt;
      UIText durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.play_toggle;
      FrameLayout playToggle = ViewBindings.findChildViewById(rootView, id);
      if (playToggle == null) {
        break missingId;
      }

      id = R.id.scrubber;
      // The lookup is generic and casts on assignment, so a non-SeekBar view under R.id.scrubber
      // throws ClassCastException rather than reaching the null check.
      SeekBar scrubber = ViewBindings.findChildViewById(rootView, id);
      if (scrubber == null) {
        break missingId;
      }

      id = R.id.time_txt;
      UIText timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.timeline;
      UIRelativeLayout timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null, which backs the NonNull marks on the
      // fields.
      return new GateVideoControlsBinding((FrameLayout) rootView, durationTxt, playToggle, scrubber,
          timeTxt, timeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
