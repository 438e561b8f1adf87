/*
 * Full-screen dialog that cancels the user's subscription in two steps. The constructor calls
 * init, which injects the subscription manager, binds the close button and adds a confirmation
 * panel to the content container. OK on the panel runs doCancellation, which swaps the panel for a
 * loading status and calls the manager's cancel. Success shows the canceled message with an OK
 * that dismisses the dialog; failure shows an error whose retry runs doCancellation again.
 */
package com.fenvera.apps.svod.sections.profile.cancel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class UICancelDialog extends Dialog {

    // ---------------------------------------------------------------------------------------------
    //
    // PROTECTED INSTANCE VARIABLES
    //
    // ---------------------------------------------------------------------------------------------


    @Inject
    protected ISubscriptionManager m_subscriptionMgr;

    protected View m_uiCloseBtn;
    /**
     * Wired in init so that its cancel button dismisses the dialog and its OK button starts
     * doCancellation.
     */
    protected UICancelConfirmation m_uiConfirmation;
    protected UIComponent m_uiContainer;
    /**
     * Created in init but added to the container only once doCancellation starts.
     */
    protected UIStatus m_uiStatus;

    public UICancelDialog(Context context) {

        // The translucent, title-less theme lets the layout cover the screen without a dialog
        // frame.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        // Running init from the constructor means every field is set before the dialog can be
        // shown.
        init();
    }

    protected void doCancellation() {

        m_uiConfirmation.remove();
        // The confirmation panel is removed before the loading view goes in, so the container
        // shows one of them at a time.
        m_uiContainer.addView(m_uiStatus.showLoading());

        // The value emitted on success is not used; success only leads to the message whose OK
        // calls Dialog.cancel, and the error handler passes doCancellation as the retry action.
        m_subscriptionMgr
                .cancel()
                .subscribe(
                        canceled -> m_uiStatus.showMessage(R.string.profile_account_canceled_stripe, this::cancel, R.string.profile_cancel_success_ok),
                        error -> m_uiStatus.showError(R.string.profile_cancel_failed, this::doCancellation)
                )
        ;
    }

    protected void init() {

        Context context = getContext();

        // Injection must come before anything touches m_subscriptionMgr, which
        // UICancelDialog_MembersInjector fills.
        Injection.inject(context, this);

        setContentView(R.layout.profile_broker_cancel);

        m_uiCloseBtn = findViewById(R.id.close_btn);
        // Dialog.cancel dismisses the dialog and fires any cancel listener.
        m_uiCloseBtn.setOnClickListener(view -> cancel());

        m_uiConfirmation = new UICancelConfirmation(context);
        m_uiConfirmation.setCancelAction(this::cancel);
        m_uiConfirmation.setOKAction(this::doCancellation);

        m_uiContainer = findViewById(R.id.content);
        m_uiStatus = new UIStatus(context);
        m_uiContainer.addView(m_uiConfirmation);
    }
}
