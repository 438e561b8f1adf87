/*
 * Binds the monthly plan option, a FrameLayout root with a single price text.
 * AccountPlanchooserBinding calls bind on its included monthly_btn view, while inflate creates the
 * option from its own layout.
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
import com.jalsator.widget.UIText;

public final class AccountPlanchooserMonthlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText priceTxt;

  private AccountPlanchooserMonthlyBinding(@NonNull FrameLayout rootView,
      @NonNull UIText priceTxt) {
    this.rootView = rootView;
    this.priceTxt = priceTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPlanchooserMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPlanchooserMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the option's FrameLayout for bind. addView
    // attaches it afterwards on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.account_planchooser_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPlanchooserMonthlyBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the block either returns or breaks with id at R.id.price_txt,
    // so that is the only ID this method can report.
    missingId: {
      id = R.id.price_txt;
      UIText priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, including the included view the chooser passes in.
      return new AccountPlanchooserMonthlyBinding((FrameLayout) rootView, priceTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
