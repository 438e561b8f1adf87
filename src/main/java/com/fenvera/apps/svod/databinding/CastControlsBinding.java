/*
 * Binds the cast_controls layout: a FrameLayout holding a captions button, two play toggles, an
 * open button, an artwork image, time, duration and title texts, a scrubber SeekBar, and a volume
 * container with its own slider. inflate delegates to bind, which looks up the eleven children one
 * after another in a fixed order. Any missing child ends the lookup with a NullPointerException
 * naming that id. The fields stay final after construction, and instances come only from inflate
 * or bind.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public final class CastControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIButton captionsBtn;

  @NonNull
  public final UIText durationTxt;

  /**
   * An ImageButton with its own id, distinct from the playToggle ImageView; both must exist in the
   * layout.
   */
  @NonNull
  public final ImageButton headerPlayToggle;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final ImageButton openBtn;

  /**
   * Typed as ImageView rather than ImageButton, so only the ImageView API is available through
   * this field.
   */
  @NonNull
  public final ImageView playToggle;

  @NonNull
  public final SeekBar scrubber;

  @NonNull
  public final UIText timeTxt;

  @NonNull
  public final UIText titleTxt;

  /**
   * A FrameLayout container found by its own id, separate from the volume_slider SeekBar. Both are
   * required.
   */
  @NonNull
  public final FrameLayout volume;

  @NonNull
  public final SeekBar volumeSlider;

  private CastControlsBinding(@NonNull FrameLayout rootView, @NonNull UIButton captionsBtn,
      @NonNull UIText durationTxt, @NonNull ImageButton headerPlayToggle,
      @NonNull UIRemoteImage image, @NonNull ImageButton openBtn, @NonNull ImageView playToggle,
      @NonNull SeekBar scrubber, @NonNull UIText timeTxt, @NonNull UIText titleTxt,
      @NonNull FrameLayout volume, @NonNull SeekBar volumeSlider) {
    this.rootView = rootView;
    this.captionsBtn = captionsBtn;
    this.durationTxt = durationTxt;
    this.headerPlayToggle = headerPlayToggle;
    this.image = image;
    this.openBtn = openBtn;
    this.playToggle = playToggle;
    this.scrubber = scrubber;
    this.timeTxt = timeTxt;
    this.titleTxt = titleTxt;
    this.volume = volume;
    this.volumeSlider = volumeSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the view is added to it solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cast_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw below always names the failing view. For example, if
    // time_txt is missing: the seven earlier lookups have already succeeded, title_txt, volume and
    // volume_slider are never searched, and id equals R.id.time_txt at the throw.
    missingId: {
      id = R.id.captions_btn;
      // The generic result is cast to the declared local type. A view with the right id but a
      // different class therefore throws ClassCastException here rather than taking the missing-id
      // path.
      UIButton captionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (captionsBtn == null) {
        break missingId;
      }

      id = R.id.duration_txt;
      UIText durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.header_play_toggle;
      ImageButton headerPlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (headerPlayToggle == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ImageButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.play_toggle;
      ImageView playToggle = ViewBindings.findChildViewById(rootView, id);
      if (playToggle == null) {
        break missingId;
      }

      id = R.id.scrubber;
      SeekBar scrubber = ViewBindings.findChildViewById(rootView, id);
      if (scrubber == null) {
        break missingId;
      }

      id = R.id.time_txt;
      UIText timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.volume;
      FrameLayout volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_slider;
      SeekBar volumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (volumeSlider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two views of the same
      // type, such as the two SeekBars, would not fail to build but would bind the wrong fields.
      return new CastControlsBinding((FrameLayout) rootView, captionsBtn, durationTxt,
          headerPlayToggle, image, openBtn, playToggle, scrubber, timeTxt, titleTxt, volume,
          volumeSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
