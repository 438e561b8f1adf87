/*
 * Binds the cast_connection layout, a FrameLayout root holding close and disconnect buttons, a
 * remote image and a title text. inflate builds the view and hands it to bind. bind resolves the
 * four children in a fixed order and stops at the first one missing, reporting that id's resource
 * name in a NullPointerException.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public final class CastConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button disconnectBtn;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final UIText titleTxt;

  private CastConnectionBinding(@NonNull FrameLayout rootView, @NonNull Button closeBtn,
      @NonNull Button disconnectBtn, @NonNull UIRemoteImage image, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.disconnectBtn = disconnectBtn;
    this.image = image;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that a null parent is allowed and attachment is left to
    // the explicit addView.
    View root = inflater.inflate(R.layout.cast_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastConnectionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at any break it names exactly the view that failed.
    // For example, if disconnect_btn is absent: close_btn has already been found, image and
    // title_txt are never searched, and the message names disconnect_btn.
    int id;
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.disconnect_btn;
      Button disconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtn == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a FrameLayout for this cast
      // to pass.
      return new CastConnectionBinding((FrameLayout) rootView, closeBtn, disconnectBtn, image,
          titleTxt);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error message
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
