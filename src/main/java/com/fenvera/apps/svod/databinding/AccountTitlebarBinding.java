/*
 * Holds typed references to the back and close image buttons and the title text of the
 * account_titlebar layout, all three required. It works either by inflating the layout or by
 * wrapping a root passed to bind, and that root must be a FrameLayout.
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
import com.jalsator.widget.UIText;

public final class AccountTitlebarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final UIText titleTxt;

  private AccountTitlebarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ImageButton closeBtn, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView when asked, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.account_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTitlebarBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported below.
    int id;
    // Lookups run in the order back, close, title, each storing its id first, so a break leaves id
    // naming the first missing one. With both buttons missing, only back_btn is reported.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or ClassCastException is thrown instead of the
      // missing-view error.
      return new AccountTitlebarBinding((FrameLayout) rootView, backBtn, closeBtn, titleTxt);
    }
    // Reached only through a break; the stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
