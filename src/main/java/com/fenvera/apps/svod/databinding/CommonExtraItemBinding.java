/*
 * Binds the common_extra_item layout: a FrameLayout root with focus_rect, image and title_txt
 * children. inflate delegates to bind, which finds them in that order and throws a
 * NullPointerException naming the first one missing.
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
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;
import com.jalsator.widget.UIText;

public final class CommonExtraItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIComponent focusRect;

  @NonNull
  public final UIRemoteImage image;

  @NonNull
  public final UIText titleTxt;

  private CommonExtraItemBinding(@NonNull FrameLayout rootView, @NonNull UIComponent focusRect,
      @NonNull UIRemoteImage image, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.focusRect = focusRect;
    this.image = image;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment is left to addView below.
    View root = inflater.inflate(R.layout.common_extra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExtraItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if image and title_txt are both missing, focusRect is found first, the lookup stops
    // at image, and the message names image.
    missingId: {
      id = R.id.focus_rect;
      UIComponent focusRect = ViewBindings.findChildViewById(rootView, id);
      if (focusRect == null) {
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

      // All three children were found; the root must be a FrameLayout for this cast.
      return new CommonExtraItemBinding((FrameLayout) rootView, focusRect, image, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
