/*
 * Holds the views of the gate_links layout: a ConstraintLayout root with ten required children,
 * namely four Buttons, three ImageButtons, one TextView and two plain divider Views. The inflate
 * overloads feed bind, which fetches each child in field order. It builds the holder only when all
 * ten exist and otherwise throws naming the first one not found.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;

public final class GateLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton facebookBtn;

  @NonNull
  public final Button faqBtn;

  @NonNull
  public final TextView followTxt;

  @NonNull
  public final ImageButton instagramBtn;

  /**
   * Typed as plain View, so any widget under R.id.left_divider satisfies the lookup; the same
   * holds for rightDivider.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final Button onNowBtn;

  @NonNull
  public final Button privacyBtn;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final Button termsBtn;

  @NonNull
  public final ImageButton twitterBtn;

  private GateLinksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton facebookBtn,
      @NonNull Button faqBtn, @NonNull TextView followTxt, @NonNull ImageButton instagramBtn,
      @NonNull View leftDivider, @NonNull Button onNowBtn, @NonNull Button privacyBtn,
      @NonNull View rightDivider, @NonNull Button termsBtn, @NonNull ImageButton twitterBtn) {
    this.rootView = rootView;
    this.facebookBtn = facebookBtn;
    this.faqBtn = faqBtn;
    this.followTxt = followTxt;
    this.instagramBtn = instagramBtn;
    this.leftDivider = leftDivider;
    this.onNowBtn = onNowBtn;
    this.privacyBtn = privacyBtn;
    this.rightDivider = rightDivider;
    this.termsBtn = termsBtn;
    this.twitterBtn = twitterBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GateLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GateLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own ConstraintLayout rather than the
    // parent, which the cast in bind needs. The parent, if any, still shapes the layout
    // parameters.
    View root = inflater.inflate(R.layout.gate_links, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GateLinksBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // The ten lookups run in the same alphabetical order as the fields, and id tracks the one
    // being tried. If both faq_btn and twitter_btn are missing, only faq_btn is reported because
    // the block exits at the first null.
    missingId: {
      id = R.id.facebook_btn;
      ImageButton facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.faq_btn;
      Button faqBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.follow_txt;
      TextView followTxt = ViewBindings.findChildViewById(rootView, id);
      if (followTxt == null) {
        break missingId;
      }

      id = R.id.instagram_btn;
      ImageButton instagramBtn = ViewBindings.findChildViewById(rootView, id);
      if (instagramBtn == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.on_now_btn;
      Button onNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (onNowBtn == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      Button privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.terms_btn;
      Button termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.twitter_btn;
      ImageButton twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout; the children
      // were already type-checked by the generic lookups.
      return new GateLinksBinding((ConstraintLayout) rootView, facebookBtn, faqBtn, followTxt,
          instagramBtn, leftDivider, onNowBtn, privacyBtn, rightDivider, termsBtn, twitterBtn);
    }
    // For a missing on_now_btn the message ends with the resource name in package:id/on_now_btn
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
