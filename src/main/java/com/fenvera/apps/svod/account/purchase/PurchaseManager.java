/*
 * Runs the subscription purchase flow. buy asks the subscription manager for a purchase token, and
 * registerSubscription then sends that token to register the subscription. One UIStatusModal shows
 * loading and error states inside the caller's ViewGroup. getErrorMessage tracks each failure and
 * picks the message string. Retry actions re-enter the step that failed, and an expired receipt
 * during registration starts again from buy.
 */
package com.fenvera.apps.svod.account.purchase;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.ErrorTrack;
import com.fenvera.apps.svod.analytics.tracks.PageViewedTrack;
import com.fenvera.apps.svod.analytics.tracks.UserSubscriptionCreatedTrack;
import com.fenvera.apps.svod.sections.common.status.UIStatusModal;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.media.account.common.services.errors.ErrorCode;
import com.jalsator.media.account.common.services.errors.ErrorResponse;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.services.exceptions.SubscriptionException;

public class PurchaseManager {
    //** Variables
    protected ISubscriptionManager m_subscriptionMgr;
    protected TrackingManager m_trackingMgr;
    protected UIStatusModal m_uiStatusModal;

    //** Constructors
    public PurchaseManager(
        Context context,
        ISubscriptionManager subscriptionMgr,
        TrackingManager trackingMgr
    ) {
        m_subscriptionMgr = subscriptionMgr;
        m_trackingMgr = trackingMgr;

        // One modal instance serves every buy and register attempt made through this manager.
        m_uiStatusModal = new UIStatusModal(context);
    }

    public void buy(final String subscriptionID, final ViewGroup view) {
        // Tracked on every call, including retries started from the error modal.
        m_trackingMgr.track(new PageViewedTrack("gate/purchase"));
        m_subscriptionMgr
            .buy(subscriptionID)
            .subscribe(
                token -> registerSubscription(subscriptionID, token, view),
                error -> {
                    // A purchase cancelled by the user shows nothing. Any other error adds the
                    // modal's error view to the container with retry and cancel actions.
                    if(!SubscriptionException.isErrorCode(SubscriptionException.Code.PURCHASE_CANCELLED, error)) {
                        view.addView(m_uiStatusModal.showError(
                            getErrorMessage("subscription_buy", error),
                            () -> this.buy(subscriptionID, view),
                            R.string.common_status_retry,
                            () -> m_uiStatusModal.remove(),
                            R.string.common_status_cancel
                        ));
                    }
                }
            );
    }

    protected void registerSubscription (String subscriptionID, String token, ViewGroup view) {
        // The loading view goes in before the register request. Both success and the cancel action
        // call remove on the same modal.
        view.addView(m_uiStatusModal.showLoading());

        m_trackingMgr.track(new UserSubscriptionCreatedTrack(subscriptionID));

        m_subscriptionMgr
            .register(subscriptionID, token)
            .subscribe(
                success -> m_uiStatusModal.remove(),
                error -> {
                    // On an expired receipt the flow returns to buy for a new token instead of
                    // showing an error, which also tracks the purchase page view again.
                    if(ErrorResponse.hasError(error, ErrorCode.EXPIRED_RECEIPT)){
                        buy(subscriptionID, view);
                        return;
                    }

                    // Retry sends the same token to registerSubscription again, which adds a fresh
                    // loading view and tracks another subscription-created event before trying.
                    m_uiStatusModal.showError(
                        getErrorMessage("subscription_register", error),
                        () -> this.registerSubscription(subscriptionID, token, view),
                        R.string.common_status_retry,
                        () -> m_uiStatusModal.remove(),
                        R.string.common_status_cancel
                    );
                }
            );

    }

    /**
     * Reports the failure as an ErrorTrack labelled with product. For a SubscriptionException it
     * returns that exception's messageResourceID. Any other Throwable, such as an
     * IllegalStateException, falls back to R.string.common_load_error.
     */
    protected int getErrorMessage(String product, Throwable error) {
        m_trackingMgr.track(new ErrorTrack(product, error));

        return error instanceof SubscriptionException ? ((SubscriptionException)error).messageResourceID : R.string.common_load_error;
    }
}
