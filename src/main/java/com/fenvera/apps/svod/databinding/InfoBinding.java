/*
 * Binds the info layout, a LinearLayout root with an optional content view and a required info
 * menu. inflate creates the tree and passes its root to bind. bind resolves both children by id,
 * and throws a NullPointerException naming info_menu when that view is absent.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.info.menu.UIInfoMenu;
import com.jalsator.widget.UIFragment;

public final class InfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null if the bound tree holds no content view, because bind does not require it.
   */
  @Nullable
  public final UIFragment content;

  @NonNull
  public final UIInfoMenu infoMenu;

  private InfoBinding(@NonNull LinearLayout rootView, @Nullable UIFragment content,
      @NonNull UIInfoMenu infoMenu) {
    this.rootView = rootView;
    this.content = content;
    this.infoMenu = infoMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    // id tracks the required view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      // Looked up before id is set, so a missing content view never leads to the exception.
      UIFragment content = ViewBindings.findChildViewById(rootView, R.id.content);

      id = R.id.info_menu;
      UIInfoMenu infoMenu = ViewBindings.findChildViewById(rootView, id);
      if (infoMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new InfoBinding((LinearLayout) rootView, content, infoMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
