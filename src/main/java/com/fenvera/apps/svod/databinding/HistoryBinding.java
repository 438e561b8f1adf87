/*
 * Holds the views of the history layout: a UILinearLayout root holding a UIText found under
 * R.id.UIText and a UIComponent under R.id.content. The inflate overloads pass the new root to
 * bind, which requires both children and throws naming the first one missing.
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

public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final UILinearLayout rootView;

  @NonNull
  public final UIText UIText;

  @NonNull
  public final UIComponent content;

  private HistoryBinding(@NonNull UILinearLayout rootView, @NonNull UIText UIText,
      @NonNull UIComponent content) {
    this.rootView = rootView;
    this.UIText = UIText;
    this.content = content;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.UIText;
      // The local variable is also named UIText, so from here to the end of the block a qualified
      // name such as UIText.x would resolve to this variable rather than the class.
      UIText UIText = ViewBindings.findChildViewById(rootView, id);
      if (UIText == null) {
        break missingId;
      }

      id = R.id.content;
      UIComponent content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a UILinearLayout.
      return new HistoryBinding((UILinearLayout) rootView, UIText, content);
    }
    // Only a break reaches here, with id left at R.id.UIText or R.id.content, whichever came back
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
