/*
 * Holds the featured_promo_pager_indicator_item layout and keeps only its root view; inflate
 * creates the layout and bind wraps whatever view it gets.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvera.apps.svod.R;

public final class FeaturedPromoPagerIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FeaturedPromoPagerIndicatorItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedPromoPagerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedPromoPagerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; adding to it happens on the next
    // lines.
    View root = inflater.inflate(R.layout.featured_promo_pager_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedPromoPagerIndicatorItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is typed as plain View, so no cast or child lookup can fail here; the null check
    // above is the only way bind rejects its input.
    return new FeaturedPromoPagerIndicatorItemBinding(rootView);
  }
}
