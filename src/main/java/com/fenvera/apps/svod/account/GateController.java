/*
 * Shows the account gate screen and reacts to the login, purchase and trailer actions it offers.
 * init injects the dependencies, builds the UIGate and a PurchaseManager, and wires the gate's
 * callbacks back to this class. Visibility changes then subscribe to or drop the purchase and
 * session events that redraw the login and purchase state. Login and registration open a lazily
 * created account dialog, while trailer toggles drive the window's keep-screen-on flag and its
 * orientation.
 */
package com.fenvera.apps.svod.account;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.account.account.UIAccountDialog;
import com.fenvera.apps.svod.account.account.constants.AccountSection;
import com.fenvera.apps.svod.account.gate.UIGate;
import com.fenvera.apps.svod.account.purchase.PurchaseManager;
import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.analytics.tracks.PromoVideoViewedTrack;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.iap.data.Product;
import com.jalsator.media.account.iap.events.PurchaseStateChangedEvent;
import com.jalsator.media.account.user.UserManager;
import com.jalsator.media.account.user.events.SessionStateChangedEvent;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class GateController extends UIComponent {
	
	@Inject
    protected Model m_model;
	
	@Inject
	protected ISubscriptionManager m_subscriptionMgr;
	
	@Inject
	protected TrackingManager m_trackingMgr;
	
	@Inject
	protected UserManager m_userMgr;
	
	/**
	 * Stays null until init runs, so back, drawState and the trailer handlers must not be called
	 * before it.
	 */
	protected UIGate m_uiGate;
    protected PurchaseManager m_purchaseMgr;
	protected UIAccountDialog m_uiAccountDialog;
    /**
     * Set while a logout request is in flight, so extra login clicks during it do nothing.
     */
    protected boolean m_signingOut;
	/**
	 * Holds the last trailer state the gate reported, so repeated reports can be ignored.
	 */
	protected boolean m_trailerToggled;
	
	public GateController(Context context) {
		super(context);
	}
	
	/** BACK closes a playing trailer, as the gate's own key handling does when it has focus; true if it did. */
	public boolean back() {
		return m_uiGate.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
	
	@Override
	public UIComponent remove() {
        // Cancels the account dialog after the base removal, so removing the gate also closes any
        // login or register dialog it opened.
        super.remove();
        removeAccountDialog();
		return this;
	}

    protected UIAccountDialog getAuthDialog() {
        if (m_uiAccountDialog == null) {
            m_uiAccountDialog = new UIAccountDialog(getContext());
            // Clearing the field on cancel makes the next call build a fresh dialog instead of
            // reusing the cancelled one.
            m_uiAccountDialog.setOnCancelListener(dialog -> m_uiAccountDialog = null);
            m_uiAccountDialog.setPurchaseAction(this::onPurchaseRequested);
        }
        return m_uiAccountDialog;
    }

	protected void drawState() {
        m_uiGate
                .setLoginText(m_userMgr.isLoggedIn() ? R.string.account_gate_logout : R.string.account_gate_login)
                .setPurchaseState(m_subscriptionMgr.getPurchaseState());
	}

	@Override
	protected void init() {
		super.init();

        Context context = getContext();

		// Injection must come first, because every line below reads the injected managers or
		// model.
		Injection.inject(context, this);
		
        m_purchaseMgr = new PurchaseManager(context, m_subscriptionMgr, m_trackingMgr);
		m_uiGate = new UIGate(context);
		// Looks the product up by the monthly alias string resource. If no product has that key,
		// the gate gets null.
		m_uiGate.product = (Product) m_subscriptionMgr.getProducts().get(getResources().getString(R.string.app_product_alias_monthly));
		m_uiGate.setLoginAction(this::onLoginClicked);
		m_uiGate.setPurchaseAction(this::onPurchaseRequested);
		// The purchase control is shown only if the subscription manager is already initialized at
		// this moment; nothing here updates it later.
		m_uiGate.setPurchaseVisible(m_subscriptionMgr.isInitialized());
		
		m_uiGate.setTrailerEndedAction(() -> m_trackingMgr.track(new PromoVideoViewedTrack()));
		m_uiGate.setTrailerToggleConsumer(this::onTrailerToggled);
		m_uiGate.setTrailerURL(m_model.config.resources.trailerURL);
        m_uiGate.setLinks(m_model.config.links);
		
		addView(m_uiGate);
		m_trackingMgr.track(new PageViewedTrack("gate"));
	}

	protected void verifySubscription() {
        // Forces a fetch of the purchase state and drops both the result and any error, so callers
        // do not wait for it.
        m_subscriptionMgr
                .fetchPurchaseState(true)
                .subscribe(s -> {}, e -> {});
	}
	
	protected void onLoginClicked() {
        if (m_userMgr.isLoggedIn()) {
            if (m_signingOut) {
                return;
            }

            m_signingOut = true;

            m_uiGate.setLoginText(R.string.account_gate_loggingout);

            m_userMgr
                    .logout()
                    .subscribe(

                    b -> {

                        // The flag is cleared on both success and failure, so the login button
                        // works again either way.
                        m_signingOut = false;

                    },

                    e -> {
                        m_signingOut = false;
                    }
            );
        }
        else {
            m_trackingMgr.track(new PageViewedTrack("gate/login"));
            getAuthDialog().setSection(AccountSection.LOGIN).show();
        }
	}
	
	protected void removeAccountDialog() {

        if (m_uiAccountDialog != null) {
            m_uiAccountDialog.cancel();
        }

	}
	
	protected void setupTrailerState() {
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity context = (Activity)getContext();
		if (context != null) {
			// While the trailer plays, keep the screen on and force landscape
			if (m_trailerToggled && isShowAndAttached()) {
				context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				// Leaving trailer mode restores portrait on phones and landscape on every other
				// screen type.
				context.setRequestedOrientation(ScreenUtil.getScreenType(getContext()) == ScreenType.PHONE ?
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
	}
	
	protected void onPurchaseRequested() {
		// A logged-out user gets the register dialog. A logged-in user whose state is INVALID only
		// triggers a recheck. Any other state closes the dialog and starts the monthly purchase.
		if (!m_userMgr.isLoggedIn()) {
            m_trackingMgr.track(new PageViewedTrack("gate/register"));
			getAuthDialog().setSection(AccountSection.REGISTER).show();
		}
		else if (m_subscriptionMgr.getPurchaseState() == PurchaseState.INVALID) {
			verifySubscription();
		}
		else {
            removeAccountDialog();
            m_purchaseMgr.buy(getResources().getString(R.string.app_product_alias_monthly), this);
		}
	}
	
	@Override
	protected void onShownAndAttachedChanged(boolean shownAndAttached) {
		super.onShownAndAttachedChanged(shownAndAttached);
		if (shownAndAttached) {
			// Both listeners are keyed by this, so off(this) below removes them when the gate is
			// hidden or detached.
			m_subscriptionMgr
                    .on(PurchaseStateChangedEvent.class, this)
                    .subscribe(e -> drawState());

			m_userMgr
                    .on(SessionStateChangedEvent.class, this)
                    .subscribe(e -> drawState());
		}
		else {
            m_subscriptionMgr.off(this);
            m_userMgr.off(this);
		}
		// Runs on both transitions so the labels and window settings match the current state at
		// once.
		drawState();
        setupTrailerState();
	}
	
	protected void onTrailerToggled(boolean toggledEnabled) {

		// Acts only on a change, so a repeated true does not track the trailer page twice.
		if (toggledEnabled != m_trailerToggled) {

			m_trailerToggled = toggledEnabled;
            setupTrailerState();
			
			if (toggledEnabled) {
				m_trackingMgr.track(new PageViewedTrack("gate/trailer"));
			}
			
		}
	}
}
