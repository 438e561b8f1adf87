/*
 * Holds typed references to the views of the account_start layout: an info text, login, purchase
 * and trailer buttons, the start controls, and a video with its overlay. links, startBtns and
 * videoContainer are optional and stay null when the inflated layout lacks them. The other views
 * are required, and a missing one makes bind throw a NullPointerException naming its id. The root
 * is kept as a plain View, so bind accepts any root class without a cast.
 */
package com.fenvera.apps.svod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.account.gate.links.UILinks;
import com.fenvera.apps.svod.account.gate.video.UIVideoOverlay;
import com.jalsator.widget.UIText;
import com.jalsator.widget.UIVideo;

public final class AccountStartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UIText infoTxt;

  /**
   * Null when the inflated layout has no links view; startBtns and videoContainer follow the same
   * rule, so callers must null-check them.
   */
  @Nullable
  public final UILinks links;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button purchaseBtn;

  @Nullable
  public final LinearLayout startBtns;

  @NonNull
  public final View startControls;

  @NonNull
  public final Button trailerBtn;

  @NonNull
  public final UIVideo video;

  @Nullable
  public final FrameLayout videoContainer;

  @NonNull
  public final UIVideoOverlay videoOverlay;

  private AccountStartBinding(@NonNull View rootView, @NonNull UIText infoTxt,
      @Nullable UILinks links, @NonNull Button loginBtn, @NonNull Button purchaseBtn,
      @Nullable LinearLayout startBtns, @NonNull View startControls, @NonNull Button trailerBtn,
      @NonNull UIVideo video, @Nullable FrameLayout videoContainer,
      @NonNull UIVideoOverlay videoOverlay) {
    this.rootView = rootView;
    this.infoTxt = infoTxt;
    this.links = links;
    this.loginBtn = loginBtn;
    this.purchaseBtn = purchaseBtn;
    this.startBtns = startBtns;
    this.startControls = startControls;
    this.trailerBtn = trailerBtn;
    this.video = video;
    this.videoContainer = videoContainer;
    this.videoOverlay = videoOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the inflater from attaching so the next
    // step can do it. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.account_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountStartBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported below.
    int id;
    // Required lookups store their id in id first, so a break leaves id naming the first missing
    // view. For example, if trailerBtn is absent, id is R.id.trailer_btn and video is never looked
    // up.
    missingId: {
      id = R.id.info_txt;
      UIText infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      // Optional lookups pass the id constant directly and never break, leaving id unchanged and
      // storing null when the view is absent.
      UILinks links = ViewBindings.findChildViewById(rootView, R.id.links);

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.purchase_btn;
      Button purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      LinearLayout startBtns = ViewBindings.findChildViewById(rootView, R.id.start_btns);

      id = R.id.start_controls;
      View startControls = ViewBindings.findChildViewById(rootView, id);
      if (startControls == null) {
        break missingId;
      }

      id = R.id.trailer_btn;
      Button trailerBtn = ViewBindings.findChildViewById(rootView, id);
      if (trailerBtn == null) {
        break missingId;
      }

      id = R.id.video;
      UIVideo video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, R.id.video_container);

      id = R.id.video_overlay;
      UIVideoOverlay videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so this succeeds for any root class.
      return new AccountStartBinding(rootView, infoTxt, links, loginBtn, purchaseBtn, startBtns,
          startControls, trailerBtn, video, videoContainer, videoOverlay);
    }
    // Reached only through a break; getResourceName converts the stored id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
