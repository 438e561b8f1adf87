/*
 * Binds the menu layout: a FrameLayout root with seven UIMenuItem entries and a version TextView.
 * Each of the eight children is required. bind resolves them by id in a fixed order, and the first
 * absent view ends the search with a NullPointerException naming it. inflate creates the tree,
 * attaches it to a parent only on request, and returns the result of bind.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.menu.UIMenuItem;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIMenuItem browseBtn;

  @NonNull
  public final UIMenuItem favoritesBtn;

  @NonNull
  public final UIMenuItem featuredBtn;

  @NonNull
  public final UIMenuItem historyBtn;

  @NonNull
  public final UIMenuItem infoBtn;

  @NonNull
  public final UIMenuItem profileBtn;

  /**
   * Bound as a UIMenuItem from this layout. MainBinding binds the same R.id.search_btn as an
   * ImageButton within its own tree.
   */
  @NonNull
  public final UIMenuItem searchBtn;

  /**
   * A plain TextView here, while the info menu binds its version_txt as a UIText.
   */
  @NonNull
  public final TextView versionTxt;

  private MenuBinding(@NonNull FrameLayout rootView, @NonNull UIMenuItem browseBtn,
      @NonNull UIMenuItem favoritesBtn, @NonNull UIMenuItem featuredBtn,
      @NonNull UIMenuItem historyBtn, @NonNull UIMenuItem infoBtn, @NonNull UIMenuItem profileBtn,
      @NonNull UIMenuItem searchBtn, @NonNull TextView versionTxt) {
    this.rootView = rootView;
    this.browseBtn = browseBtn;
    this.favoritesBtn = favoritesBtn;
    this.featuredBtn = featuredBtn;
    this.historyBtn = historyBtn;
    this.infoBtn = infoBtn;
    this.profileBtn = profileBtn;
    this.searchBtn = searchBtn;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false hands the menu root itself to bind. Requested attachment needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // id tracks the required view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      // The search stops at the first miss. If favorites_btn and info_btn are both absent, only
      // favorites_btn is reported.
      id = R.id.browse_btn;
      UIMenuItem browseBtn = ViewBindings.findChildViewById(rootView, id);
      if (browseBtn == null) {
        break missingId;
      }

      id = R.id.favorites_btn;
      UIMenuItem favoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBtn == null) {
        break missingId;
      }

      id = R.id.featured_btn;
      UIMenuItem featuredBtn = ViewBindings.findChildViewById(rootView, id);
      if (featuredBtn == null) {
        break missingId;
      }

      id = R.id.history_btn;
      UIMenuItem historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.info_btn;
      UIMenuItem infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.profile_btn;
      UIMenuItem profileBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBtn == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of rootView, so a search_btn elsewhere in the
      // window is not picked up.
      id = R.id.search_btn;
      UIMenuItem searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // ClassCastException unless the root is a FrameLayout.
      return new MenuBinding((FrameLayout) rootView, browseBtn, favoritesBtn, featuredBtn,
          historyBtn, infoBtn, profileBtn, searchBtn, versionTxt);
    }
    // id holds the required id tried last, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
