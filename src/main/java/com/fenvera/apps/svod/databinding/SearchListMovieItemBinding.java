/*
 * Binds one movie row of the search list: the row root, a focus rectangle child and a remote image
 * child. Both inflate overloads pass the inflated row to bind. bind checks focus_rect first and
 * then image. It returns a holder only when both are found and otherwise throws, naming the first
 * one that is missing.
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
import com.jalsator.widget.UIRemoteImage;

public final class SearchListMovieItemBinding implements ViewBinding {
  @NonNull
  private final UIComponent rootView;

  @NonNull
  public final UIComponent focusRect;

  @NonNull
  public final UIRemoteImage image;

  private SearchListMovieItemBinding(@NonNull UIComponent rootView,
      @NonNull UIComponent focusRect, @NonNull UIRemoteImage image) {
    this.rootView = rootView;
    this.focusRect = focusRect;
    this.image = image;
  }

  @Override
  @NonNull
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the row root rather than parent; a caller asking
    // for attachment must pass a non-null parent.
    View root = inflater.inflate(R.layout.search_list_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListMovieItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.focus_rect;
      // A null result means no view with this id was found under rootView; the break skips every
      // later lookup.
      UIComponent focusRect = ViewBindings.findChildViewById(rootView, id);
      if (focusRect == null) {
        break missingId;
      }

      id = R.id.image;
      UIRemoteImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a UIComponent, even when both children
      // were found.
      return new SearchListMovieItemBinding((UIComponent) rootView, focusRect, image);
    }
    // Example: if focus_rect is absent, id is still R.id.focus_rect here, and image is never
    // looked up or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
