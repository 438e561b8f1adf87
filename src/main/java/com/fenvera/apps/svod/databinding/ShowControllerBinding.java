/*
 * Wraps the show controller layout, whose root is itself a UICollection. bind does no child lookup
 * and stores that same object as both rootView and contentView, so the two fields are always
 * identical.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.collections.UICollection;

public final class ShowControllerBinding implements ViewBinding {
  @NonNull
  private final UICollection rootView;

  @NonNull
  public final UICollection contentView;

  private ShowControllerBinding(@NonNull UICollection rootView,
      @NonNull UICollection contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public UICollection getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the collection root itself for bind; parent supplies layout
    // params only and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.show_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowControllerBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so it is rejected here with an exception
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a UICollection.
    UICollection contentView = (UICollection) rootView;

    return new ShowControllerBinding((UICollection) rootView, contentView);
  }
}
