/*
 * Wraps the common_status_modal layout, a FrameLayout root with one required child component whose
 * id is content. The inflate overloads build the tree and delegate to bind. bind returns a binding
 * only when that child is found and throws a NullPointerException naming the id when it is not.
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
import com.jalsator.widget.UIComponent;

/**
 * View binding for the common_status_modal layout.
 */
public final class CommonStatusModalBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIComponent content;

  private CommonStatusModalBinding(@NonNull FrameLayout rootView, @NonNull UIComponent content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStatusModalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStatusModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is set, the addView call below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_status_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStatusModalBinding bind(@NonNull View rootView) {
    // With only one required view, a plain if/else replaces the labelled block, but the id is
    // still kept so the failure branch can resolve its name.
    int id = R.id.content;
    UIComponent content = ViewBindings.findChildViewById(rootView, id);
    if (content != null) {
      return new CommonStatusModalBinding((FrameLayout) rootView, content);
    }
    else {
      // The resource name looks like package:id/content, so the message identifies exactly which
      // view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
