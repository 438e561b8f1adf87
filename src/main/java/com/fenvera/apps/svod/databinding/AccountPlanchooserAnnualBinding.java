/*
 * Binds the annual plan option, a FrameLayout root, to its price and price-increment texts. It can
 * be created on its own through inflate. It is also used as a nested binding that
 * AccountPlanchooserBinding builds by calling bind on an included view, so bind searches only
 * beneath the view it is given.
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

public final class AccountPlanchooserAnnualBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText priceIncrementTxt;

  @NonNull
  public final UIText priceTxt;

  private AccountPlanchooserAnnualBinding(@NonNull FrameLayout rootView,
      @NonNull UIText priceIncrementTxt, @NonNull UIText priceTxt) {
    this.rootView = rootView;
    this.priceIncrementTxt = priceIncrementTxt;
    this.priceTxt = priceTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPlanchooserAnnualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPlanchooserAnnualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the inflated FrameLayout. The manual
    // addView then attaches it on request, and a non-null parent is required.
    View root = inflater.inflate(R.layout.account_planchooser_annual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPlanchooserAnnualBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If price_increment_txt is found but price_txt is not, id is R.id.price_txt at the break, and
    // the exception names that ID.
    missingId: {
      id = R.id.price_increment_txt;
      UIText priceIncrementTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceIncrementTxt == null) {
        break missingId;
      }

      id = R.id.price_txt;
      UIText priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, including when the chooser passes its annual_btn
      // view here.
      return new AccountPlanchooserAnnualBinding((FrameLayout) rootView, priceIncrementTxt,
          priceTxt);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
