/*
 * Binds the main layout: a FrameLayout root holding the cast container, controls and panel, the
 * content stack and its footer, the drawer and drawerMgr, the menu, and three buttons. All eleven
 * children are required. bind searches for each by id in field order, stops at the first one not
 * found and throws a NullPointerException with its resource name. A returned binding therefore has
 * every field non-null. inflate builds the tree, attaches it to a parent only when asked, and
 * passes the root to bind.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.menu.UIMenu;
import com.fenvera.apps.svod.sections.cast.CastController;
import com.fenvera.apps.svod.sections.cast.UICastControls;
import com.jalsator.widget.UIDrawerLayout;
import com.jalsator.widget.UIFragmentStack;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout castContainer;

  @NonNull
  public final UICastControls castControls;

  /**
   * Found through findChildViewById, whose result type is bounded by View, so CastController here
   * is a view placed in the layout.
   */
  @NonNull
  public final CastController castPanel;

  @NonNull
  public final UIFragmentStack content;

  @NonNull
  public final View contentFooter;

  @NonNull
  public final FrameLayout drawer;

  @NonNull
  public final UIDrawerLayout drawerMgr;

  /**
   * Typed as a plain View, while menuBtn and searchBtn are ImageButtons; only View methods such as
   * click listeners apply without a cast.
   */
  @NonNull
  public final View homeBtn;

  @NonNull
  public final UIMenu menu;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final ImageButton searchBtn;

  private MainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout castContainer,
      @NonNull UICastControls castControls, @NonNull CastController castPanel,
      @NonNull UIFragmentStack content, @NonNull View contentFooter, @NonNull FrameLayout drawer,
      @NonNull UIDrawerLayout drawerMgr, @NonNull View homeBtn, @NonNull UIMenu menu,
      @NonNull ImageButton menuBtn, @NonNull ImageButton searchBtn) {
    this.rootView = rootView;
    this.castContainer = castContainer;
    this.castControls = castControls;
    this.castPanel = castPanel;
    this.content = content;
    this.contentFooter = contentFooter;
    this.drawer = drawer;
    this.drawerMgr = drawerMgr;
    this.homeBtn = homeBtn;
    this.menu = menu;
    this.menuBtn = menuBtn;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach false returns the main root itself for bind. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id tracks the required view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      // If both cast_panel and menu are absent, the exception names cast_panel, and the views
      // after it are never searched.
      id = R.id.cast_container;
      FrameLayout castContainer = ViewBindings.findChildViewById(rootView, id);
      if (castContainer == null) {
        break missingId;
      }

      id = R.id.cast_controls;
      UICastControls castControls = ViewBindings.findChildViewById(rootView, id);
      if (castControls == null) {
        break missingId;
      }

      id = R.id.cast_panel;
      CastController castPanel = ViewBindings.findChildViewById(rootView, id);
      if (castPanel == null) {
        break missingId;
      }

      id = R.id.content;
      // Required here, while the info binding treats its own content id as optional; each binding
      // checks R.id.content independently.
      UIFragmentStack content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_footer;
      View contentFooter = ViewBindings.findChildViewById(rootView, id);
      if (contentFooter == null) {
        break missingId;
      }

      id = R.id.drawer;
      FrameLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      // The id keeps the name drawerMgr as it stands, so a rename in the layout must be matched on
      // this line.
      id = R.id.drawerMgr;
      UIDrawerLayout drawerMgr = ViewBindings.findChildViewById(rootView, id);
      if (drawerMgr == null) {
        break missingId;
      }

      id = R.id.home_btn;
      View homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.menu;
      UIMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new MainBinding((FrameLayout) rootView, castContainer, castControls, castPanel, content,
          contentFooter, drawer, drawerMgr, homeBtn, menu, menuBtn, searchBtn);
    }
    // id names the view whose lookup just returned null. For example, a missing home_btn is
    // reported only after the seven views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
