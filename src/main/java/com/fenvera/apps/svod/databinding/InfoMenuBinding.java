/*
 * Binds the info_menu layout: a FrameLayout root with three UIInfoMenuItem entries, rate and share
 * buttons, and a version text. bind looks up all six children by id in a fixed order and treats
 * each one as required. The first absent view stops the search, and its resource name goes into
 * the thrown NullPointerException. inflate creates the tree, attaches it to a parent only on
 * request, then calls bind.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.info.menu.UIInfoMenuItem;
import com.jalsator.widget.UIText;

public final class InfoMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIInfoMenuItem faqBtn;

  @NonNull
  public final UIInfoMenuItem privacyBtn;

  /**
   * rateBtn and shareBtn are typed as plain Button, so no UIInfoMenuItem methods can be called on
   * them without a cast.
   */
  @NonNull
  public final Button rateBtn;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final UIInfoMenuItem termsBtn;

  @NonNull
  public final UIText versionTxt;

  private InfoMenuBinding(@NonNull FrameLayout rootView, @NonNull UIInfoMenuItem faqBtn,
      @NonNull UIInfoMenuItem privacyBtn, @NonNull Button rateBtn, @NonNull Button shareBtn,
      @NonNull UIInfoMenuItem termsBtn, @NonNull UIText versionTxt) {
    this.rootView = rootView;
    this.faqBtn = faqBtn;
    this.privacyBtn = privacyBtn;
    this.rateBtn = rateBtn;
    this.shareBtn = shareBtn;
    this.termsBtn = termsBtn;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach false makes inflate return the layout root itself for bind. A true attachToParent
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.info_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMenuBinding bind(@NonNull View rootView) {
    // id tracks the required view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      // Lookup order decides which name is reported. If both faq_btn and terms_btn are absent, the
      // exception names faq_btn, because the search stops there.
      id = R.id.faq_btn;
      UIInfoMenuItem faqBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      UIInfoMenuItem privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      Button rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.terms_btn;
      UIInfoMenuItem termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.version_txt;
      UIText versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, otherwise ClassCastException.
      return new InfoMenuBinding((FrameLayout) rootView, faqBtn, privacyBtn, rateBtn, shareBtn,
          termsBtn, versionTxt);
    }
    // id is set just before each required lookup, so the name here is the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
