/*
 * Holds typed references to the views of the common_message layout: an icon, a message text and
 * two buttons under a FrameLayout root. A caller either uses an inflate overload, which builds the
 * tree and passes it to bind, or calls bind on a tree that is already inflated. bind finds each
 * required child in a fixed order and builds the binding only when all four are present. Otherwise
 * it throws an exception naming the first missing id. The references are final, so they never
 * change after construction.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIText;

/**
 * View binding for the common_message layout.
 */
public final class CommonMessageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UIText messageTxt;

  @NonNull
  public final Button primaryBtn;

  @NonNull
  public final Button secondaryBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CommonMessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
                               @NonNull UIText messageTxt, @NonNull Button primaryBtn,
                               @NonNull Button secondaryBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.messageTxt = messageTxt;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so layout attributes on the root that need a
    // parent container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and then adds the view by hand, so the parent only supplies layout params and
    // the binding still wraps the inflated root. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMessageBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so breaking out of this labelled block leaves it
    // holding the first missing view. For example, if icon is found but message_txt is not, id
    // equals R.id.message_txt when the error is built.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message_txt;
      UIText messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.primary_btn;
      Button primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.secondary_btn;
      Button secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a FrameLayout.
      return new CommonMessageBinding((FrameLayout) rootView, icon, messageTxt, primaryBtn,
          secondaryBtn);
    }
    // Turns the numeric id into its package:type/name resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
