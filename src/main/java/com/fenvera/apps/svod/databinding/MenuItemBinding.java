/*
 * Binds the menu_item layout, a FrameLayout root with a selection view and a title text, both
 * required. bind looks up selection before title_txt and throws a NullPointerException naming the
 * first one missing. inflate builds the tree and delegates to bind.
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

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required, so a layout lacking selection fails inside bind rather than when the field is first
   * used.
   */
  @NonNull
  public final View selection;

  @NonNull
  public final UIText titleTxt;

  private MenuItemBinding(@NonNull FrameLayout rootView, @NonNull View selection,
      @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.selection = selection;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the item root itself for bind. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // id tracks the required view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.selection;
      // Only the root's descendants are searched, not the root, so selection cannot be the root
      // view itself.
      View selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise ClassCastException.
      return new MenuItemBinding((FrameLayout) rootView, selection, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
