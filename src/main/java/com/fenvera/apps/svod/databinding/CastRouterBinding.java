/*
 * Binds the cast_router layout, a FrameLayout wrapping a single MediaRouteButton from
 * androidx.mediarouter. inflate delegates to bind, which requires mediaroute_btn and throws a
 * NullPointerException naming it when it is absent.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;

public final class CastRouterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only exposed child. The binding performs no route or selector setup on it; that is left to
   * callers.
   */
  @NonNull
  public final MediaRouteButton mediarouteBtn;

  private CastRouterBinding(@NonNull FrameLayout rootView,
      @NonNull MediaRouteButton mediarouteBtn) {
    this.rootView = rootView;
    this.mediarouteBtn = mediarouteBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false; the explicit addView below attaches only when requested.
    View root = inflater.inflate(R.layout.cast_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastRouterBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only fire for mediaroute_btn, so the error always names that
    // id.
    missingId: {
      id = R.id.mediaroute_btn;
      MediaRouteButton mediarouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediarouteBtn == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, otherwise ClassCastException.
      return new CastRouterBinding((FrameLayout) rootView, mediarouteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
