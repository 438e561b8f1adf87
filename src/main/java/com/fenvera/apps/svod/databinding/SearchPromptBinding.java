/*
 * Binds the search prompt layout, whose single required child is the searchTxt edit field. Both
 * inflate overloads inflate unattached, optionally add the root to the parent, and hand it to
 * bind. bind either returns a holder for the root and field or throws, naming searchTxt.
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
import com.jalsator.widget.UIEditText;

public final class SearchPromptBinding implements ViewBinding {
  @NonNull
  private final UIComponent rootView;

  @NonNull
  public final UIEditText searchTxt;

  private SearchPromptBinding(@NonNull UIComponent rootView, @NonNull UIEditText searchTxt) {
    this.rootView = rootView;
    this.searchTxt = searchTxt;
  }

  @Override
  @NonNull
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the prompt root itself for bind; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.search_prompt, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The single break below is the only way to leave this block without returning, so the error
    // path can only report searchTxt.
    missingId: {
      id = R.id.searchTxt;
      UIEditText searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      // The root must be a UIComponent, or the cast throws ClassCastException.
      return new SearchPromptBinding((UIComponent) rootView, searchTxt);
    }
    // Resolves the id to its full resource name for the message; this is only reached when
    // searchTxt was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
