/*
 * Binds the password-reset layout, a FrameLayout root, to typed fields for an email input, its
 * error text, a server error text and a submit button. bind resolves these four views by ID in
 * that order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException that names the missing ID.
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
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIEditText;
import com.jalsator.widget.UIText;

public final class AccountPasswordresetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText emailErrorTxt;

  @NonNull
  public final UIEditText emailTxt;

  @NonNull
  public final UIText serverErrorTxt;

  @NonNull
  public final UIButton submitBtn;

  private AccountPasswordresetBinding(@NonNull FrameLayout rootView,
      @NonNull UIText emailErrorTxt, @NonNull UIEditText emailTxt,
      @NonNull UIText serverErrorTxt, @NonNull UIButton submitBtn) {
    this.rootView = rootView;
    this.emailErrorTxt = emailErrorTxt;
    this.emailTxt = emailTxt;
    this.serverErrorTxt = serverErrorTxt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPasswordresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPasswordresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps root as the layout's own root for bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_passwordreset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPasswordresetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so leaving the block early carries the failing ID out. With
    // email_txt present and server_error_txt absent, the message names server_error_txt and
    // submit_btn is never looked up.
    missingId: {
      id = R.id.email_error_txt;
      UIText emailErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTxt == null) {
        break missingId;
      }

      id = R.id.email_txt;
      UIEditText emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.server_error_txt;
      UIText serverErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorTxt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      UIButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AccountPasswordresetBinding((FrameLayout) rootView, emailErrorTxt, emailTxt,
          serverErrorTxt, submitBtn);
    }
    // The exception names the ID as package:type/entry, resolved from the same resources the view
    // uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
