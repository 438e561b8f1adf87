/*
 * Holds typed references to the views of the account_register layout, so callers reach the email,
 * password and confirmation inputs, their error texts, the checkboxes and the buttons without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * view by id and throws a NullPointerException naming the first required id it can't find.
 * Otherwise it hands every view to the private constructor, so only the four fields marked
 * nullable can be null. The root must be a FrameLayout.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.widgets.UICheckbox;
import com.jalsator.widget.UIEditText;
import com.jalsator.widget.UIText;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

public final class AccountRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText emailErrorTxt;

  @NonNull
  public final UIEditText emailTxt;

  @NonNull
  public final UIText finishRegistrationTxt;

  @NonNull
  public final GoogleSignInButton googleBtn;

  @NonNull
  public final TextView infoTxt;

  /**
   * Null when the inflated layout has no view with this id; legalcheckbox, trialcheck and
   * trialcheckbox follow the same rule, so callers must null-check each before use.
   */
  @Nullable
  public final FrameLayout legalcheck;

  @Nullable
  public final UICheckbox legalcheckbox;

  @NonNull
  public final FrameLayout marketingOptin;

  @NonNull
  public final UICheckbox marketingcheckbox;

  @NonNull
  public final UIText passwordErrorTxt;

  @NonNull
  public final UIEditText passwordTxt;

  @NonNull
  public final UIText passwordconfirmErrorTxt;

  @NonNull
  public final UIEditText passwordconfirmTxt;

  @NonNull
  public final UIText serverErrorTxt;

  @NonNull
  public final View socialDivider;

  @NonNull
  public final Button submitBtn;

  @Nullable
  public final FrameLayout trialcheck;

  @Nullable
  public final UICheckbox trialcheckbox;

  /**
   * Only bind calls this, and only after every non-null argument was found.
   */
  private AccountRegisterBinding(@NonNull FrameLayout rootView, @NonNull UIText emailErrorTxt,
      @NonNull UIEditText emailTxt, @NonNull UIText finishRegistrationTxt,
      @NonNull GoogleSignInButton googleBtn, @NonNull TextView infoTxt,
      @Nullable FrameLayout legalcheck, @Nullable UICheckbox legalcheckbox,
      @NonNull FrameLayout marketingOptin, @NonNull UICheckbox marketingcheckbox,
      @NonNull UIText passwordErrorTxt, @NonNull UIEditText passwordTxt,
      @NonNull UIText passwordconfirmErrorTxt, @NonNull UIEditText passwordconfirmTxt,
      @NonNull UIText serverErrorTxt, @NonNull View socialDivider, @NonNull Button submitBtn,
      @Nullable FrameLayout trialcheck, @Nullable UICheckbox trialcheckbox) {
    this.rootView = rootView;
    this.emailErrorTxt = emailErrorTxt;
    this.emailTxt = emailTxt;
    this.finishRegistrationTxt = finishRegistrationTxt;
    this.googleBtn = googleBtn;
    this.infoTxt = infoTxt;
    this.legalcheck = legalcheck;
    this.legalcheckbox = legalcheckbox;
    this.marketingOptin = marketingOptin;
    this.marketingcheckbox = marketingcheckbox;
    this.passwordErrorTxt = passwordErrorTxt;
    this.passwordTxt = passwordTxt;
    this.passwordconfirmErrorTxt = passwordconfirmErrorTxt;
    this.passwordconfirmTxt = passwordconfirmTxt;
    this.serverErrorTxt = serverErrorTxt;
    this.socialDivider = socialDivider;
    this.submitBtn = submitBtn;
    this.trialcheck = trialcheck;
    this.trialcheckbox = trialcheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false stops the inflater from attaching; attaching is done by hand in the next step only
    // when asked. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.account_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was attached, so a layout missing a
    // required view fails here even after being added to the parent.
    return bind(root);
  }

  @NonNull
  public static AccountRegisterBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported below.
    int id;
    // Each required lookup first stores its id in id, so after a break id holds the id that was
    // missing. For example, if emailTxt is absent, id is R.id.email_txt, emailErrorTxt has already
    // passed, and no later view is looked up.
    missingId: {
      id = R.id.email_error_txt;
      // findChildViewById returns null when no view under rootView carries the id; assigning its
      // generic result to a typed local means a view of another class throws ClassCastException
      // instead.
      UIText emailErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTxt == null) {
        break missingId;
      }

      id = R.id.email_txt;
      UIEditText emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.finish_registration_txt;
      UIText finishRegistrationTxt = ViewBindings.findChildViewById(rootView, id);
      if (finishRegistrationTxt == null) {
        break missingId;
      }

      id = R.id.google_btn;
      GoogleSignInButton googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      // Optional views use the id constant directly and never break, so they leave id untouched
      // and a missing one stays null in the binding.
      FrameLayout legalcheck = ViewBindings.findChildViewById(rootView, R.id.legalcheck);

      UICheckbox legalcheckbox = ViewBindings.findChildViewById(rootView, R.id.legalcheckbox);

      id = R.id.marketing_optin;
      FrameLayout marketingOptin = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptin == null) {
        break missingId;
      }

      id = R.id.marketingcheckbox;
      UICheckbox marketingcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (marketingcheckbox == null) {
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

      id = R.id.passwordconfirm_error_txt;
      UIText passwordconfirmErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordconfirmErrorTxt == null) {
        break missingId;
      }

      id = R.id.passwordconfirm_txt;
      UIEditText passwordconfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordconfirmTxt == null) {
        break missingId;
      }

      id = R.id.server_error_txt;
      UIText serverErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorTxt == null) {
        break missingId;
      }

      id = R.id.socialDivider;
      View socialDivider = ViewBindings.findChildViewById(rootView, id);
      if (socialDivider == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Same optional pattern as legalcheck: a missing trial view is stored as null rather than
      // reported.
      FrameLayout trialcheck = ViewBindings.findChildViewById(rootView, R.id.trialcheck);

      UICheckbox trialcheckbox = ViewBindings.findChildViewById(rootView, R.id.trialcheckbox);

      // The cast requires the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException here, not the missing-view error.
      return new AccountRegisterBinding((FrameLayout) rootView, emailErrorTxt, emailTxt,
          finishRegistrationTxt, googleBtn, infoTxt, legalcheck, legalcheckbox, marketingOptin,
          marketingcheckbox, passwordErrorTxt, passwordTxt, passwordconfirmErrorTxt,
          passwordconfirmTxt, serverErrorTxt, socialDivider, submitBtn, trialcheck, trialcheckbox);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name, so
    // the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
