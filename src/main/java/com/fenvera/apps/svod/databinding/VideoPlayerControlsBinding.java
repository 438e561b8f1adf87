/*
 * Binds the video player controls layout, whose root is a UIVideoControls. The root holds back,
 * restart, play, live and captions buttons, time and title texts, a Brightcove seek bar, a state
 * view, a cast container and a spacer. inflate creates the layout and passes the root to bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.video.UIVideoControls;
import com.fenvera.apps.svod.sections.video.UIVideoState;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.jalsator.widget.UIText;

public final class VideoPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final UIVideoControls rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * This is the same object as rootView: bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final UIVideoControls brightcoveControlBar;

  @NonNull
  public final Button captions;

  @NonNull
  public final FrameLayout castContainer;

  @NonNull
  public final UIText collectionTxt;

  @NonNull
  public final UIText currentTime;

  @NonNull
  public final UIText endTime;

  @NonNull
  public final Button live;

  /**
   * Typed as plain View, so any view class may carry the one_line_spacer id.
   */
  @NonNull
  public final View oneLineSpacer;

  @NonNull
  public final Button play;

  @NonNull
  public final ImageButton restartBtn;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  @NonNull
  public final UIVideoState state;

  @NonNull
  public final UIText titleTxt;

  private VideoPlayerControlsBinding(@NonNull UIVideoControls rootView,
      @NonNull ImageButton backBtn, @NonNull UIVideoControls brightcoveControlBar,
      @NonNull Button captions, @NonNull FrameLayout castContainer,
      @NonNull UIText collectionTxt, @NonNull UIText currentTime, @NonNull UIText endTime,
      @NonNull Button live, @NonNull View oneLineSpacer, @NonNull Button play,
      @NonNull ImageButton restartBtn, @NonNull BrightcoveSeekBar seekBar,
      @NonNull UIVideoState state, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.brightcoveControlBar = brightcoveControlBar;
    this.captions = captions;
    this.castContainer = castContainer;
    this.collectionTxt = collectionTxt;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.live = live;
    this.oneLineSpacer = oneLineSpacer;
    this.play = play;
    this.restartBtn = restartBtn;
    this.seekBar = seekBar;
    this.state = state;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public UIVideoControls getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens through the addView below. So
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.video_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerControlsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block, leaving id set to the one that failed.
    // For example, if back_btn through end_time are found but live is missing, id is R.id.live and
    // the message names that resource.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The cast comes after the back_btn check. A root lacking back_btn reports that missing id
      // even if the root also has the wrong type; otherwise a root that is not a UIVideoControls
      // throws ClassCastException here.
      UIVideoControls brightcoveControlBar = (UIVideoControls) rootView;

      id = R.id.captions;
      Button captions = ViewBindings.findChildViewById(rootView, id);
      if (captions == null) {
        break missingId;
      }

      id = R.id.cast_container;
      FrameLayout castContainer = ViewBindings.findChildViewById(rootView, id);
      if (castContainer == null) {
        break missingId;
      }

      id = R.id.collectionTxt;
      UIText collectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (collectionTxt == null) {
        break missingId;
      }

      id = R.id.current_time;
      UIText currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      UIText endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.live;
      Button live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.one_line_spacer;
      View oneLineSpacer = ViewBindings.findChildViewById(rootView, id);
      if (oneLineSpacer == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.restart_btn;
      ImageButton restartBtn = ViewBindings.findChildViewById(rootView, id);
      if (restartBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      BrightcoveSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.state;
      UIVideoState state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title_txt;
      // The lookup is scoped to rootView, so the title_txt id that TitleBinding also uses resolves
      // to this layout's own view.
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. rootView is cast again and passed both as
      // the root and, through brightcoveControlBar, as a public field.
      return new VideoPlayerControlsBinding((UIVideoControls) rootView, backBtn,
          brightcoveControlBar, captions, castContainer, collectionTxt, currentTime, endTime, live,
          oneLineSpacer, play, restartBtn, seekBar, state, titleTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
