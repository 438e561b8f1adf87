/*
 * Binds the info_menu_item layout, a FrameLayout root with a required title text and an optional
 * focus rectangle. bind resolves both by id and throws a NullPointerException naming title_txt
 * when the title is absent. inflate builds the tree and delegates to bind.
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

public final class InfoMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View and nullable, so a tree without focus_rect binds with this field null.
   */
  @Nullable
  public final View focusRect;

  @NonNull
  public final UIText titleTxt;

  private InfoMenuItemBinding(@NonNull FrameLayout rootView, @Nullable View focusRect,
      @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.focusRect = focusRect;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root itself reaches bind. Attachment needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.info_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMenuItemBinding bind(@NonNull View rootView) {
    // id tracks the required view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      // No check follows, so the optional view never ends binding.
      View focusRect = ViewBindings.findChildViewById(rootView, R.id.focus_rect);

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // ClassCastException if the root is not a FrameLayout.
      return new InfoMenuItemBinding((FrameLayout) rootView, focusRect, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
