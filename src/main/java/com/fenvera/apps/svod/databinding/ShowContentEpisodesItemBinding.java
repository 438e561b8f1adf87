/*
 * Binds one episode row of a show: a FrameLayout root with episode and title texts, a focus
 * rectangle, a last-viewed marker and a progress bar. All five children are required. bind checks
 * them in field order, throws naming the first missing one, and otherwise returns a holder. Both
 * inflate overloads end in bind.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.UIText;

public final class ShowContentEpisodesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIText episodeTxt;

  /**
   * Typed as plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View focusRect;

  /**
   * Typed as plain View, like focusRect.
   */
  @NonNull
  public final View lastViewed;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final UIText titleTxt;

  private ShowContentEpisodesItemBinding(@NonNull FrameLayout rootView,
      @NonNull UIText episodeTxt, @NonNull View focusRect, @NonNull View lastViewed,
      @NonNull ProgressBar progress, @NonNull UIText titleTxt) {
    this.rootView = rootView;
    this.episodeTxt = episodeTxt;
    this.focusRect = focusRect;
    this.lastViewed = lastViewed;
    this.progress = progress;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowContentEpisodesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowContentEpisodesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root itself; a caller asking for attachment must supply
    // a non-null parent.
    View root = inflater.inflate(R.layout.show_content_episodes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowContentEpisodesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Order decides what is reported. Example: if lastViewed and progress are both missing, the
      // break at lastViewed fires first, and the message names lastViewed and never progress.
      id = R.id.episodeTxt;
      UIText episodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (episodeTxt == null) {
        break missingId;
      }

      id = R.id.focus_rect;
      View focusRect = ViewBindings.findChildViewById(rootView, id);
      if (focusRect == null) {
        break missingId;
      }

      id = R.id.lastViewed;
      View lastViewed = ViewBindings.findChildViewById(rootView, id);
      if (lastViewed == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_txt;
      UIText titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a FrameLayout, even when all five
      // children were found.
      return new ShowContentEpisodesItemBinding((FrameLayout) rootView, episodeTxt, focusRect,
          lastViewed, progress, titleTxt);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
