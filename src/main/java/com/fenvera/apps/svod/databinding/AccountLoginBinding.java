/*
 * Binds the login layout, a FrameLayout root, to typed fields. These cover the email and password
 * inputs and their error texts, a server error text, the submit, password-reset and Google sign-in
 * buttons, a divider and a LinearLayout. Both inflate overloads end in bind. bind resolves all ten
 * child views by ID in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIEditText;
import com.jalsator.widget.UIText;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

public final class AccountLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText emailErrorTxt;

  @NonNull
  public final UIEditText emailTxt;

  @NonNull
  public final GoogleSignInButton googleBtn;

  @NonNull
  public final LinearLayout parseLogin;

  @NonNull
  public final UIText passwordErrorTxt;

  @NonNull
  public final UIEditText passwordTxt;

  @NonNull
  public final UIButton passwordresetBtn;

  @NonNull
  public final UIText serverErrorTxt;

  @NonNull
  public final View socialDivider;

  @NonNull
  public final UIButton submitBtn;

  /**
   * Private, so a binding exists only after bind has found every view; that is why each field can
   * be marked NonNull.
   */
  private AccountLoginBinding(@NonNull FrameLayout rootView, @NonNull UIText emailErrorTxt,
      @NonNull UIEditText emailTxt, @NonNull GoogleSignInButton googleBtn,
      @NonNull LinearLayout parseLogin, @NonNull UIText passwordErrorTxt,
      @NonNull UIEditText passwordTxt, @NonNull UIButton passwordresetBtn,
      @NonNull UIText serverErrorTxt, @NonNull View socialDivider, @NonNull UIButton submitBtn) {
    this.rootView = rootView;
    this.emailErrorTxt = emailErrorTxt;
    this.emailTxt = emailTxt;
    this.googleBtn = googleBtn;
    this.parseLogin = parseLogin;
    this.passwordErrorTxt = passwordErrorTxt;
    this.passwordTxt = passwordTxt;
    this.passwordresetBtn = passwordresetBtn;
    this.serverErrorTxt = serverErrorTxt;
    this.socialDivider = socialDivider;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the value returned is the layout's own root, which
    // bind expects. Attachment happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failing ID. For example,
    // if email_txt is found but google_btn is not, the exception names google_btn and the later
    // views are never searched.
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

      id = R.id.google_btn;
      GoogleSignInButton googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.parse_login;
      LinearLayout parseLogin = ViewBindings.findChildViewById(rootView, id);
      if (parseLogin == null) {
        break missingId;
      }

      id = R.id.password_error_txt;
      UIText passwordErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorTxt == null) {
        break missingId;
      }

      id = R.id.password_txt;
      UIEditText passwordTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordTxt == null) {
        break missingId;
      }

      id = R.id.passwordreset_btn;
      UIButton passwordresetBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordresetBtn == null) {
        break missingId;
      }

      id = R.id.server_error_txt;
      UIText serverErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorTxt == null) {
        break missingId;
      }

      id = R.id.social_divider;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      View socialDivider = ViewBindings.findChildViewById(rootView, id);
      if (socialDivider == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      UIButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; binding any other root type
      // throws ClassCastException.
      return new AccountLoginBinding((FrameLayout) rootView, emailErrorTxt, emailTxt, googleBtn,
          parseLogin, passwordErrorTxt, passwordTxt, passwordresetBtn, serverErrorTxt,
          socialDivider, submitBtn);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // for example one ending in id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
