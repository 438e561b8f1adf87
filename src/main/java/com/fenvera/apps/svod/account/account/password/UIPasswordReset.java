/*
 * Email form that validates its input as the user types and passes a reset request up through a
 * callback. Each text change reruns validateEmail, which writes the required or invalid message or
 * clears it. Submit validates again, hides the keyboard, hides the server error and hands a
 * ResetPasswordParams built from the email to the consumer. The owner reports failures with
 * setException and clears the form with reset; init must run before these, since it looks up the
 * views they use.
 */
package com.fenvera.apps.svod.account.account.password;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.media.account.common.services.errors.ErrorCode;
import com.jalsator.media.account.common.services.errors.ErrorResponse;
import com.jalsator.media.account.user.services.params.ResetPasswordParams;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIPasswordReset extends UIComponent
{
    protected TextView m_uiEmailTxt;
    protected TextView m_uiEmailErrorTxt;
    protected TextView m_uiServerErrorTxt;
    protected View m_uiSubmitBtn;

    /**
     * Set by the owner; while it is null, submit does nothing.
     */
    protected Consumer<ResetPasswordParams> m_resetPasswordConsumer;

    public UIPasswordReset(Context context)
    {
        this(context, null, 0);
    }

    public UIPasswordReset(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UIPasswordReset(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setException(Throwable e)
    {
        m_uiServerErrorTxt.setVisibility(TextView.VISIBLE);
        // An error carrying NOT_FOUND_EMAIL gets its own message; every other error shows the
        // generic text.
        if(ErrorResponse.hasError(e, ErrorCode.NOT_FOUND_EMAIL))
            m_uiServerErrorTxt.setText
            (
                R.string.account_error_email_notfound
            );
        else
            m_uiServerErrorTxt.setText(R.string.account_error_generic);
    }

    public void setResetPasswordConsumer(Consumer<ResetPasswordParams> consumer)
    {
        m_resetPasswordConsumer = consumer;
    }

    public void reset()
    {
        m_uiEmailTxt.setText("");
        // Must follow the text clear: clearing the text fires the watcher, which sets the required
        // message, and this line blanks it again.
        m_uiEmailErrorTxt.setText("");
        m_uiServerErrorTxt.setVisibility(TextView.GONE);
    }

    @Override
    protected void init()
    {
        super.init();

        // view
        this.setContentView(R.layout.account_passwordreset);

        // email error
        m_uiEmailErrorTxt = this.findViewById(R.id.email_error_txt);

        // email
        m_uiEmailTxt = this.findViewById(R.id.email_txt);
        m_uiEmailTxt.addTextChangedListener
        (
            new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // Runs on every keystroke so the error text follows the input live; the
                    // returned result is ignored here.
                    UIPasswordReset.this.validateEmail();
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            }
        );

        // error txt
        m_uiServerErrorTxt = this.findViewById(R.id.server_error_txt);
        // Stays hidden until setException shows it.
        m_uiServerErrorTxt.setVisibility(TextView.GONE);

        // submit btn
        m_uiSubmitBtn = this.findViewById(R.id.submit_btn);
        m_uiSubmitBtn.setOnClickListener
        (
            v -> this.onSubmitClicked()
        );
    }

    /**
     * Returns true only for non-empty text that matches Android's EMAIL_ADDRESS pattern; for
     * example "" sets the required message and returns false, and "a@" sets the invalid message
     * and returns false.
     */
    protected boolean validateEmail()
    {
        // get text
        String text = m_uiEmailTxt.getText().toString();

        // check empty
        if(text.isEmpty())
        {
            // update error
            m_uiEmailErrorTxt.setText(R.string.account_error_email_required);

            return false;
        }

        // check pattern
        if(!Patterns.EMAIL_ADDRESS.matcher(text).matches())
        {
            // update error
            m_uiEmailErrorTxt.setText(R.string.account_error_email_invalid);

            return false;
        }

        // clear error
        m_uiEmailErrorTxt.setText("");

        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Puts the cursor in the email field whenever onResume runs.
        this.m_uiEmailTxt.requestFocus();
    }

    protected void onSubmitClicked()
    {
        // check consumer
        if(m_resetPasswordConsumer == null)
            return;

        // validate
        if(!this.validateEmail())
            return;

        // hide soft input
        InputUtil.hideSoftInput(this);

        // clear error
        m_uiServerErrorTxt.setVisibility(TextView.GONE);

        // consume
        m_resetPasswordConsumer.accept
        (
            new ResetPasswordParams(m_uiEmailTxt.getText().toString())
        );
    }
}
