/*
 * Binds the featured layout, a UIComponent root with one required UIComponent child whose id is
 * content. The inflate overloads create the tree and delegate to bind. bind returns the binding
 * when the child is found and otherwise throws a NullPointerException carrying the id's resource
 * name.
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
import com.jalsator.widget.UIComponent;

/**
 * View binding for the featured layout.
 */
public final class FeaturedBinding implements ViewBinding {

  @NonNull
  private final UIComponent rootView;

  @NonNull
  public final UIComponent content;

  private FeaturedBinding(@NonNull UIComponent rootView, @NonNull UIComponent content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  @Override
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedBinding bind(@NonNull View rootView) {
    // A single required child, so a plain if/else does the job of the labelled block used for
    // layouts with several children.
    int id = R.id.content;
    UIComponent content = ViewBindings.findChildViewById(rootView, id);
    if (content != null) {
      // Throws ClassCastException if the root is not a UIComponent.
      return new FeaturedBinding((UIComponent) rootView, content);
    }
    else {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
