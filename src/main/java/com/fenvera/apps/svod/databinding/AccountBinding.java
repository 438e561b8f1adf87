/*
 * Binds the account layout, whose root is a FrameLayout, to typed fields for its view stack and
 * titlebar. inflate creates the layout and hands it to bind. bind looks up each required child by
 * ID and builds the binding only when both are found; otherwise it throws a NullPointerException
 * naming the absent ID.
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
import com.fenvera.apps.svod.account.account.titlebar.UITitlebar;
import com.jalsator.widget.UIViewStack;

public final class AccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIViewStack content;

  @NonNull
  public final UITitlebar titlebar;

  private AccountBinding(@NonNull FrameLayout rootView, @NonNull UIViewStack content,
      @NonNull UITitlebar titlebar) {
    this.rootView = rootView;
    this.content = content;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater apply that parent's layout params. The false flag keeps
    // root as the inflated FrameLayout rather than the parent. addView then attaches only on
    // request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so leaving the block early carries the failing ID out. For
    // example, if content exists but titlebar does not, id is R.id.titlebar when the message below
    // is built.
    missingId: {
      id = R.id.content;
      UIViewStack content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.titlebar;
      UITitlebar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new AccountBinding((FrameLayout) rootView, content, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
