/*
 * Hosts the password-reset form and carries out the request it emits. init injects the user
 * manager, then wires the form's callback to onResetPasswordRequested. That method shows a loading
 * status and calls resetPassword; success turns the status into a sent message, while a failure
 * removes the status and hands the error back to the form.
 */
package com.fenvera.apps.svod.account.account.password;

import android.content.Context;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.user.UserManager;
import com.jalsator.media.account.user.services.params.ResetPasswordParams;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class PasswordController extends UIComponent
{
    protected UIPasswordReset m_uiPasswordReset;
    protected UIStatus m_uiStatus;

    @Inject
    protected UserManager m_userMgr;

    public PasswordController(Context context)
    {
        super(context);
    }

    @Override
    protected void init()
    {
        // get context
        Context context = this.getContext();

        // inject
        Injection.inject(this.getContext(), this);

        // init props
        m_uiStatus = new UIStatus(context);

        m_uiPasswordReset = new UIPasswordReset(context);
        m_uiPasswordReset.setResetPasswordConsumer(this::onResetPasswordRequested);
        this.addView(m_uiPasswordReset);
    }

    public void reset()
    {
        // Clears the status view, then the form's email text and error texts.
        m_uiStatus.remove();
        m_uiPasswordReset.reset();
    }

    protected void onResetPasswordRequested(ResetPasswordParams params)
    {
        // The status view is added only once a request starts; on failure it is removed so the
        // form, now showing the error, can be used again.
        this.addView(m_uiStatus.showLoading());
        m_userMgr.resetPassword(params).subscribe
        (
            p -> m_uiStatus.showMessage(R.string.account_passwordreset_sent),
            e ->
            {
                m_uiStatus.remove();
                m_uiPasswordReset.setException(e);
            }
        );
    }
}
