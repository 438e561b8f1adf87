/*
 * Inflates or binds the search layout and exposes its root plus the content and prompt children as
 * typed fields. Both inflate overloads end in bind, which looks up each required child by id. If
 * any child is missing, bind throws an exception that names it. Otherwise it builds an immutable
 * holder around the root, cast to UIComponent.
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
import com.fenvera.apps.svod.sections.search.UISearchPrompt;
import com.jalsator.widget.UIComponent;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final UIComponent rootView;

  @NonNull
  public final UIComponent content;

  @NonNull
  public final UISearchPrompt prompt;

  private SearchBinding(@NonNull UIComponent rootView, @NonNull UIComponent content,
      @NonNull UISearchPrompt prompt) {
    this.rootView = rootView;
    this.content = content;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public UIComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not the parent, which
    // is what bind needs. The parent is still passed so that it supplies the root's layout params.
    View root = inflater.inflate(R.layout.search, parent, false);
    // parent is dereferenced on this path, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.content;
      UIComponent content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.prompt;
      UISearchPrompt prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a UIComponent.
      return new SearchBinding((UIComponent) rootView, content, prompt);
    }
    // id still holds the value set just before the break, so the message names the child that
    // failed, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
