/*
 * Binds the common_content_menu_item layout, whose root is kept as a plain View. The child focused
 * may be null, while title_txt is required and its absence throws a NullPointerException naming
 * it.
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
import com.jalsator.widget.UIText;

public final class CommonContentMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Callers must null-check this field before use.
   */
  @Nullable
  public final View focused;

  @NonNull
  public final UIText titleTxt;

  private CommonContentMenuItemBinding(@NonNull View rootView, @Nullable View focused,
      @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.focused = focused;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonContentMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonContentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the explicit addView handles attachment.
    View root = inflater.inflate(R.layout.common_content_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonContentMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view; may be absent in some layout variants.
      id = R.id.focused;
      // There is no null check, so a missing focused view passes through as null. id is
      // overwritten right after, so focused can never appear in the error message.
      View focused = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is passed without a cast, so any root view type is accepted.
      return new CommonContentMenuItemBinding(rootView, focused, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
