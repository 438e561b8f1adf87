/*
 * Binds the info_section layout, keeping its root as a plain View, to a required description view
 * and an optional title text. bind checks description_txt first and throws a NullPointerException
 * with its name when it is absent. The title lookup comes after that check and never fails.
 * inflate builds the tree and hands its root to bind.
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

public final class InfoSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View descriptionTxt;

  @Nullable
  public final UIText titleTxt;

  private InfoSectionBinding(@NonNull View rootView, @NonNull View descriptionTxt,
      @Nullable UIText titleTxt) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, so bind sees the section itself.
    View root = inflater.inflate(R.layout.info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoSectionBinding bind(@NonNull View rootView) {
    // id tracks the required view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.description_txt;
      View descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      // Looked up only after the required check has passed, and id is not updated for it, since it
      // cannot fail.
      UIText titleTxt = ViewBindings.findChildViewById(rootView, R.id.title_txt);

      // No cast here: any root view type is accepted, unlike the other bindings, which require a
      // specific container class.
      return new InfoSectionBinding(rootView, descriptionTxt, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
