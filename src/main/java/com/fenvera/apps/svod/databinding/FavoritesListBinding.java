/*
 * Binds the favorites_list layout, whose only bound view is the root UIList itself. bind does no
 * child lookup: it rejects a null view and stores the same root in both fields.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIList;

/**
 * View binding for the favorites_list layout.
 */
public final class FavoritesListBinding implements ViewBinding {

  @NonNull
  private final UIList rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final UIList listview;

  private FavoritesListBinding(@NonNull UIList rootView, @NonNull UIList listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @NonNull
  @Override
  public UIList getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView call below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.favorites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesListBinding bind(@NonNull View rootView) {
    // There is no findChildViewById call here, so this check is what makes a null argument fail,
    // with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a UIList fails here with ClassCastException.
    return new FavoritesListBinding((UIList) rootView, (UIList) rootView);
  }
}
