/*
 * Holds typed references to the views of the title layout: a ScrollView root with text fields, a
 * remote image, play and share controls and a progress bar. inflate creates the layout and passes
 * its root to bind. bind finds every required child by id and either builds the binding or throws,
 * naming the first id it could not find. The constructor is private and only bind calls it, so
 * every field is non-null once a binding exists.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UIText castTxt;

  @NonNull
  public final UIText descriptionTxt;

  @NonNull
  public final UIText episodeTxt;

  @NonNull
  public final UIText expirationTxt;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final FrameLayout playBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final UIText titleTxt;

  private TitleBinding(@NonNull ScrollView rootView, @NonNull UIText castTxt,
      @NonNull UIText descriptionTxt, @NonNull UIText episodeTxt, @NonNull UIText expirationTxt,
      @NonNull UIRemoteImage image, @NonNull FrameLayout playBtn, @NonNull ProgressBar progress,
      @NonNull ImageButton shareBtn, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.castTxt = castTxt;
    this.descriptionTxt = descriptionTxt;
    this.episodeTxt = episodeTxt;
    this.expirationTxt = expirationTxt;
    this.image = image;
    this.playBtn = playBtn;
    this.progress = progress;
    this.shareBtn = shareBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params and
    // the addView below does the attaching. A true attachToParent therefore needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips the lookups after
    // it, so only the first missing id is reported. For example, if cast_txt and description_txt
    // are found but episode_txt is not, id still holds R.id.episode_txt and the message names that
    // resource.
    missingId: {
      id = R.id.cast_txt;
      UIText castTxt = ViewBindings.findChildViewById(rootView, id);
      if (castTxt == null) {
        break missingId;
      }

      id = R.id.description_txt;
      UIText descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.episode_txt;
      UIText episodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (episodeTxt == null) {
        break missingId;
      }

      id = R.id.expiration_txt;
      UIText expirationTxt = ViewBindings.findChildViewById(rootView, id);
      if (expirationTxt == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play_btn;
      FrameLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // view is not a ScrollView.
      return new TitleBinding((ScrollView) rootView, castTxt, descriptionTxt, episodeTxt,
          expirationTxt, image, playBtn, progress, shareBtn, titleTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
