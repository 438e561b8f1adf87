/*
 * Holds the featured_promo_pager_indicator layout, whose root is a LinearLayout with no required
 * children. The inflate overloads create the layout and pass it to bind, which checks for null and
 * wraps the root.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvera.apps.svod.R;

public final class FeaturedPromoPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  private FeaturedPromoPagerIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedPromoPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedPromoPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.featured_promo_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedPromoPagerIndicatorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would build a holder with a null
    // root instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linearLayout is the root itself, so both fields point at one view; a root of another type
    // throws ClassCastException here.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new FeaturedPromoPagerIndicatorBinding((LinearLayout) rootView, linearLayout);
  }
}
