/*
 * Binds the common_content_menu layout: a LinearLayout root holding three required
 * UIContentMenuItem children, episode_btn, extras_btn and relateds_btn. bind also exposes the root
 * a second time as btns. The three items are resolved in order, and the first missing one is
 * reported by id in a NullPointerException.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.menu.UIContentMenuItem;

public final class CommonContentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so btns and getRoot return the identical reference.
   */
  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final UIContentMenuItem episodeBtn;

  @NonNull
  public final UIContentMenuItem extrasBtn;

  @NonNull
  public final UIContentMenuItem relatedsBtn;

  private CommonContentMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btns,
      @NonNull UIContentMenuItem episodeBtn, @NonNull UIContentMenuItem extrasBtn,
      @NonNull UIContentMenuItem relatedsBtn) {
    this.rootView = rootView;
    this.btns = btns;
    this.episodeBtn = episodeBtn;
    this.extrasBtn = extrasBtn;
    this.relatedsBtn = relatedsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonContentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when requested.
    View root = inflater.inflate(R.layout.common_content_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonContentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btns comes from casting the root, not from a lookup, so it can never trigger the
      // missing-id path. A root that is not a LinearLayout throws ClassCastException here, before
      // any child is searched.
      LinearLayout btns = (LinearLayout) rootView;

      // id is declared without a value; Java's definite-assignment rule is satisfied because every
      // break follows an assignment such as this one.
      id = R.id.episode_btn;
      UIContentMenuItem episodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (episodeBtn == null) {
        break missingId;
      }

      id = R.id.extras_btn;
      UIContentMenuItem extrasBtn = ViewBindings.findChildViewById(rootView, id);
      if (extrasBtn == null) {
        break missingId;
      }

      id = R.id.relateds_btn;
      UIContentMenuItem relatedsBtn = ViewBindings.findChildViewById(rootView, id);
      if (relatedsBtn == null) {
        break missingId;
      }

      // Reached only when all three menu items are found.
      return new CommonContentMenuBinding((LinearLayout) rootView, btns, episodeBtn, extrasBtn,
          relatedsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
