/*
 * Binds the favorites layout: a UILinearLayout root with a UIText child whose id is also UIText,
 * plus a content component. The inflate overloads build the tree and call bind. bind finds both
 * children and throws with the resource name of the first one that is missing.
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
import com.jalsator.widget.UILinearLayout;
import com.jalsator.widget.UIText;

/**
 * View binding for the favorites layout.
 */
public final class FavoritesBinding implements ViewBinding {

  @NonNull
  private final UILinearLayout rootView;

  /**
   * The field has the same name as its type. Inside bind, once the local of that name is declared,
   * the name refers to the variable in expressions such as the null check.
   */
  @NonNull
  public final UIText UIText;

  @NonNull
  public final UIComponent content;

  private FavoritesBinding(@NonNull UILinearLayout rootView, @NonNull UIText UIText,
                           @NonNull UIComponent content) {
    this.rootView = rootView;
    this.UIText = UIText;
    this.content = content;
  }

  @NonNull
  @Override
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. With attachToParent true, a non-null parent must be
    // supplied for the addView call below.
    View root = inflater.inflate(R.layout.favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesBinding bind(@NonNull View rootView) {
    int id;
    // The order is UIText, then content, and id is updated before each search, so if the UIText
    // view is absent the error names it even when content is also absent.
    missingId: {
      id = R.id.UIText;
      UIText UIText = ViewBindings.findChildViewById(rootView, id);
      if (UIText == null) {
        break missingId;
      }

      id = R.id.content;
      UIComponent content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root that is not a UILinearLayout fails this cast with ClassCastException.
      return new FavoritesBinding((UILinearLayout) rootView, UIText, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
