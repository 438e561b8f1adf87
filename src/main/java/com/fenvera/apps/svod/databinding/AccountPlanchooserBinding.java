/*
 * Binds the plan chooser layout, a LinearLayout root, to a confirmation text, a submit button and
 * two nested bindings for the annual and monthly options. bind finds each child by ID in order. It
 * wraps each of the two option views in its own binding class straight away, before moving on to
 * the next ID.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIText;

public final class AccountPlanchooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountPlanchooserAnnualBinding annualBtn;

  @NonNull
  public final UIText confirmTxt;

  @NonNull
  public final AccountPlanchooserMonthlyBinding monthlyBtn;

  @NonNull
  public final Button submitBtn;

  private AccountPlanchooserBinding(@NonNull LinearLayout rootView,
      @NonNull AccountPlanchooserAnnualBinding annualBtn, @NonNull UIText confirmTxt,
      @NonNull AccountPlanchooserMonthlyBinding monthlyBtn, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.annualBtn = annualBtn;
    this.confirmTxt = confirmTxt;
    this.monthlyBtn = monthlyBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPlanchooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPlanchooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_planchooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPlanchooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so a missing child among the four top-level IDs is
    // reported by that ID below.
    missingId: {
      id = R.id.annual_btn;
      View annualBtn = ViewBindings.findChildViewById(rootView, id);
      if (annualBtn == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the annual view lacks
      // price_increment_txt or price_txt. That exception escapes directly and skips the message
      // built at the end of this method.
      AccountPlanchooserAnnualBinding binding_annualBtn = AccountPlanchooserAnnualBinding.bind(annualBtn);

      id = R.id.confirm_txt;
      UIText confirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmTxt == null) {
        break missingId;
      }

      id = R.id.monthly_btn;
      View monthlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBtn == null) {
        break missingId;
      }
      // Each option binding searches only within its own view, so both options can hold a
      // price_txt without their lookups colliding.
      AccountPlanchooserMonthlyBinding binding_monthlyBtn = AccountPlanchooserMonthlyBinding.bind(monthlyBtn);

      id = R.id.submit_btn;
      // The view with ID submit_btn must be a Button or a subclass, since the result is assigned
      // to a Button.
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the FrameLayout roots of the two option
      // bindings.
      return new AccountPlanchooserBinding((LinearLayout) rootView, binding_annualBtn, confirmTxt,
          binding_monthlyBtn, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
