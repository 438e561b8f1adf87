/*
 * Runs the login step: it wraps the UILogin form with a UIStatus overlay, sends email or social
 * credentials to UserManager, and decides where the user goes next. After a successful login it
 * records a tracking event, then either asks the host to finish registration, when the returned
 * user still has unset fields, or checks the purchase state and offers renew, retry or a purchase.
 * Host callbacks arrive through the setters, and setPasswordResetAction needs the form that init
 * builds.
 */
package com.fenvera.apps.svod.account.account.login;

import android.content.Context;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.analytics.tracks.UserLoggedInTrack;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.user.UserManager;
import com.jalsator.media.account.user.constants.SocialProvider;
import com.jalsator.media.account.user.data.LoginResponse;
import com.jalsator.media.account.user.services.params.LoginParams;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class LoginController extends UIComponent {

    @Inject protected TrackingManager m_trackingMgr;
    @Inject protected ISubscriptionManager m_subscriptionMgr;
    @Inject protected UserManager m_userMgr;

    protected UILogin m_uiLogin;
    protected UIStatus m_uiStatus;

    protected Action m_finalizeRegistrationAction;
    protected Action m_purchaseAction;

    public LoginController(Context context) {
        super(context);
    }

    //--------------------------------------------------------------------------
    // PUBLIC
    //--------------------------------------------------------------------------

    public void setFinalizeRegistrationAction(Action value) {
        m_finalizeRegistrationAction = value;
    }
    /**
     * Delegated to the form, so m_uiLogin must already exist from init.
     */
    public void setPasswordResetAction(Action value) { m_uiLogin.setPasswordResetAction(value); }
    public void setPurchaseAction(Action value) { m_purchaseAction = value; }
    /**
     * Removes the status overlay and hides the form's server error; typed email and password are
     * kept.
     */
    public void reset() { m_uiStatus.remove(); m_uiLogin.reset(); }

    //--------------------------------------------------------------------------
    // PROTECTED
    //--------------------------------------------------------------------------

    protected void getPurchaseState(){
        // Reuses the status view added to this component when the login began.
        m_uiStatus.showLoading();

        // A failed check shows an error whose RETRY button runs this method again.
        m_subscriptionMgr.fetchPurchaseState(true).subscribe(
                this::onPurchaseStateDefined,
                e -> m_uiStatus.showError(R.string.account_error_purchase_check_failed, this::getPurchaseState, "RETRY")
        );
    }

    @Override
    protected void init(){
        Context context = getContext();
        // Managers are injected here, before any login request can reach them.
        Injection.inject(getContext(), this);

        m_uiStatus = new UIStatus(context);

        m_uiLogin = new UILogin(context);
        m_uiLogin.setLoginConsumer(this::onLoginRequested);
        m_uiLogin.setSocialLoginConsumer(this::onSocialLoginRequested);
        this.addView(m_uiLogin);
    }

    protected void onLoginRequested(LoginParams value){
        // The loading status is added to this component so it sits over the form while the request
        // runs.
        this.addView(m_uiStatus.showLoading());

        m_userMgr.login(value).subscribe(this::onLoginHandler, this::onLoginErrorHandler);
    }

    protected void onPurchaseStateDefined(PurchaseState value){
        // Only these three states act; any other state leaves the status as it is.
        switch (value){
            case EXPIRED:
                // Expired shows an error whose RENEW button runs the purchase action, when one is
                // set.
                m_uiStatus.showError(R.string.subscription_error_receipt_expired, () -> { if(m_purchaseAction != null) m_purchaseAction.perform(); }, "RENEW");
                break;
            case NOT_FOUND:
                // Not found goes straight to the purchase action, then reset removes the loading
                // overlay.
                if(m_purchaseAction != null) m_purchaseAction.perform();
                this.reset();
                break;
            case INVALID:
                m_uiStatus.showError(R.string.subscription_error_receipt_check_failed, this::getPurchaseState, "RETRY");
                break;
        }
    }

    protected void onSocialLoginRequested(SocialProvider value) {
        this.addView(m_uiStatus.showLoading());

        m_userMgr.loginSocial(value).subscribe(this::onLoginHandler, this::onLoginErrorHandler);
    }

    private void onLoginHandler(LoginResponse value) {
        m_trackingMgr.track(new UserLoggedInTrack(value.user));
        // A user with null or empty unsetFields goes on to the purchase check; one or more unset
        // fields triggers the finalize action, which must have been set, as the dialog does.
        if(value.user.unsetFields != null && !value.user.unsetFields.isEmpty()){
            m_finalizeRegistrationAction.perform();
        } else {
            this.getPurchaseState();
        }
    }

    private void onLoginErrorHandler(Throwable value) {
        // reset hides the server error text, so it must run before setException; in the other
        // order the new message would be hidden.
        this.reset();
        m_uiLogin.setException(value);
    }
}
