/*
 * Binds the featured_promo layout, a UIComponent root containing a UIPagerIndicator and a
 * UIPromoCarousel. The inflate overloads build the tree and call bind. bind looks up both children
 * in order and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIPagerIndicator;
import com.fenvera.apps.svod.sections.featured.promos.UIPromoCarousel;
import com.jalsator.widget.UIComponent;

/**
 * View binding for the featured_promo layout.
 */
public final class FeaturedPromoBinding implements ViewBinding {

  @NonNull
  private final UIComponent rootView;

  @NonNull
  public final UIPagerIndicator pagerIndicator;

  @NonNull
  public final UIPromoCarousel viewPager;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private FeaturedPromoBinding(@NonNull UIComponent rootView,
                               @NonNull UIPagerIndicator pagerIndicator,
                               @NonNull UIPromoCarousel viewPager) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. With attachToParent true, the addView call below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.featured_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedPromoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run pager_indicator, then view_pager. If the indicator is found but the carousel
    // is not, id equals R.id.view_pager when the block is left.
    missingId: {
      id = R.id.pager_indicator;
      UIPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The generic lookup casts to UIPromoCarousel at this assignment, so a view of another type
      // under this id throws ClassCastException.
      UIPromoCarousel viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a UIComponent fails this cast with ClassCastException.
      return new FeaturedPromoBinding((UIComponent) rootView, pagerIndicator, viewPager);
    }
    // Looks up the resource name of the id saved before the failed search, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
