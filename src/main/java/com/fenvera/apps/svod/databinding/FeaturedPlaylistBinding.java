/*
 * Binds the featured_playlist layout, a PercentFrameLayout root holding a UIPlaylistRenderer and a
 * title text. The inflate overloads create the tree and pass it to bind. bind finds both children
 * in order and throws with the first missing id's resource name. The root must be a
 * PercentFrameLayout, or the cast in bind fails.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.featured.playlists.UIPlaylistRenderer;
import com.jalsator.widget.UIText;

/**
 * View binding for the featured_playlist layout.
 */
public final class FeaturedPlaylistBinding implements ViewBinding {

  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final UIPlaylistRenderer list;

  @NonNull
  public final UIText titleTxt;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private FeaturedPlaylistBinding(@NonNull PercentFrameLayout rootView,
                                  @NonNull UIPlaylistRenderer list, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.list = list;
    this.titleTxt = titleTxt;
  }

  @NonNull
  @Override
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. If attachToParent is true, the addView call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.featured_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run list, then title_txt. If the list is found but the title is not, id equals
    // R.id.title_txt when the block is left.
    missingId: {
      id = R.id.list;
      // The generic lookup casts the found view to UIPlaylistRenderer here, so a different view
      // type under this id fails with ClassCastException.
      UIPlaylistRenderer list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new FeaturedPlaylistBinding((PercentFrameLayout) rootView, list, titleTxt);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
