/*
 * Hosts a registration form and a loading view, showing exactly one of them at a time, and sends
 * the form's three kinds of request to UserManager: plain registration, social sign-up and
 * finalizing a social sign-up. Each request shows the loader while the call runs. Every result
 * swaps back to the form, and a failure also hands the error to the form to display. A successful
 * plain or finalized registration records analytics, re-resolves purchase state and then fires the
 * owner's purchase action. A successful social sign-up instead asks the owner to switch to
 * FINALIZE mode. m_uiRegister is created in init, so setLinkConsumer, reset and setMode need init
 * to have run first.
 */
package com.fenvera.apps.svod.account.account.register;

import android.content.Context;

import com.fenvera.apps.svod.account.account.constants.RegistrationMode;
import com.fenvera.apps.svod.analytics.tracks.UserMarketingSubscribedTrack;
import com.fenvera.apps.svod.analytics.tracks.UserRegisteredTrack;
import com.fenvera.apps.svod.sections.common.status.UILoader;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.user.UserManager;
import com.jalsator.media.account.user.constants.SocialProvider;
import com.jalsator.media.account.user.services.params.RegisterParams;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class RegisterController extends UIComponent
{
    // IOC
    @Inject protected ISubscriptionManager m_subscriptionMgr;
    @Inject protected TrackingManager m_trackingMgr;
    @Inject protected UserManager m_userMgr;

    // subviews
    protected UILoader m_uiLoader;
    protected UIRegister m_uiRegister;

    // variables
    protected Action m_purchaseAction;
    /**
     * Called by the social sign-up success path with FINALIZE, so the owner should set it before
     * any social request completes.
     */
    protected Consumer<RegistrationMode> m_changeModeConsumer;

    public RegisterController(Context context)
    {
        super(context);
    }

    // public methods

    /**
     * Controls tap to change mode
     */
    public void setChangeModeConsumer(Consumer<RegistrationMode> value)
    {
        m_changeModeConsumer = value;
    }

    /**
     * Controls link clicks
     */
    public void setLinkConsumer(Consumer<String> consumer)
    {
        // Forwards directly to the form, which exists only after init.
        m_uiRegister.setLinkConsumer(consumer);
    }

    /**
     * Fired upon successful registration
     */
    public void setPurchaseAction(Action value)
    {
        m_purchaseAction = value;
    }

    /**
     * Restores default state
     */
    public void reset()
    {
        // Puts the form back in place of the loader before clearing its fields.
        showLoader(false);
        m_uiRegister.reset();
    }

    /**
     * Controls registration mode
     */
    public void setMode(RegistrationMode value)
    {
        m_uiRegister.setMode(value);
    }

    // UIComponent Overrides

    @Override
    protected void init()
    {
        Context context = getContext();

        // inject dependencies
        Injection.inject(getContext(), this);

        // create ui
        m_uiLoader = new UILoader(context);
        m_uiRegister = new UIRegister(context);

        // add event listeners
        m_uiRegister.setRegisterConsumer(this::onRegisterRequested);
        m_uiRegister.setSocialRegisterConsumer(this::onSocialRegisterRequested);
        m_uiRegister.setFinalizeRegisterConsumer(this::onFinalizeRegisterRequested);

        // enable initial ui
        showLoader(false);
    }

    // protected methods

    protected void showLoader(boolean visible)
    {
        // Clearing all children before adding one keeps a single child attached, so the loader and
        // form never stack.
        removeAllViews();
        addView(visible ? m_uiLoader : m_uiRegister);
    }

    /**
     * On success the steps run in a fixed order: the registered user is tracked from
     * m_userMgr.get(), purchase state is re-resolved, the marketing opt-in is tracked only if
     * parameters.marketing is true, and then the purchase action fires. The loader is hidden last.
     */
    protected void onRegisterRequested(RegisterParams parameters)
    {
        // unhide loader
        showLoader(true);

        // register
        m_userMgr.register(parameters).subscribe(response ->
        {
            // track
            m_trackingMgr.track(new UserRegisteredTrack(m_userMgr.get()));

            // check receipt
            m_subscriptionMgr.resolvePurchaseState();

            // subscribed to marketing?
            if (parameters.marketing)
                m_trackingMgr.track(new UserMarketingSubscribedTrack());

            // fire callback
            if (m_purchaseAction != null)
                m_purchaseAction.perform();

            // hide loader
            showLoader(false);
        }, error ->
        {
            // hide loader
            showLoader(false);

            // show error
            m_uiRegister.setException(error);
        });
    }

    /**
     * Success records no analytics here; tracking happens after finalization, once the form has
     * collected the remaining details in FINALIZE mode.
     */
    protected void onSocialRegisterRequested(SocialProvider provider)
    {
        // unhide loader
        showLoader(true);

        // register
        m_userMgr.registerSocial(provider).subscribe(response ->
        {
            // switch to finalize
            m_changeModeConsumer.accept(RegistrationMode.FINALIZE);

            // hide loader
            showLoader(false);
        }, error ->
        {
            // hide loader
            showLoader(false);

            // show error
            m_uiRegister.setException(error);
        });
    }

    /**
     * Uses the same success sequence as onRegisterRequested, so a social sign-up is tracked and
     * triggers the purchase action only after this step succeeds.
     */
    protected void onFinalizeRegisterRequested(RegisterParams parameters)
    {
        // unhide loader
        showLoader(true);

        // register
        m_userMgr.finalizeRegistration(parameters).subscribe(user -> {
            // analytics
            m_trackingMgr.track(new UserRegisteredTrack(m_userMgr.get()));

            // check receipt
            m_subscriptionMgr.resolvePurchaseState();

            // subscribed to marketing?
            if (parameters.marketing)
                m_trackingMgr.track(new UserMarketingSubscribedTrack());

            // fire purchase callback
            if (m_purchaseAction != null)
                m_purchaseAction.perform();

            // hide loader
            showLoader(false);
        }, error ->
        {
            // hide loader
            showLoader(false);

            // show error
            m_uiRegister.setException(error);
        });
    }
}
