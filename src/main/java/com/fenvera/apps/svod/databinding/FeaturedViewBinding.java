/*
 * Holds the views of the featured_view layout: a FrameLayout root containing a UIList and a
 * UIResumeWatching view. The inflate overloads create the layout and hand it to bind, which finds
 * both children by id and throws if either is absent. A returned holder therefore always has both
 * fields set.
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
import com.fenvera.apps.svod.sections.common.UIList;
import com.fenvera.apps.svod.sections.featured.resume.UIResumeWatching;

public final class FeaturedViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIList list;

  @NonNull
  public final UIResumeWatching resume;

  private FeaturedViewBinding(@NonNull FrameLayout rootView, @NonNull UIList list,
      @NonNull UIResumeWatching resume) {
    this.rootView = rootView;
    this.list = list;
    this.resume = resume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.featured_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.list;
      // findChildViewById is generic, so the result is cast to UIList on assignment; a view of
      // another type under R.id.list throws ClassCastException instead of returning null.
      UIList list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.resume;
      UIResumeWatching resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      return new FeaturedViewBinding((FrameLayout) rootView, list, resume);
    }
    // Reached only through a break, with id set to the missing child's id; getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
