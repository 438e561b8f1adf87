/*
 * A registration form view that swaps between two layouts by RegistrationMode. It checks its
 * fields locally and hands a RegisterParams to the consumer for the current mode. Google sign-up
 * goes to the social consumer and links in the info text to the link consumer, while server
 * failures come back through setException. setMode binds every view field, so it must run (init
 * does this) before setException, reset or any handler touches them.
 */
package com.fenvera.apps.svod.account.account.register;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.account.account.constants.RegistrationMode;
import com.fenvera.apps.svod.widgets.UICheckbox;
import com.jalsator.media.account.common.services.errors.ErrorCode;
import com.jalsator.media.account.common.services.errors.ErrorResponse;
import com.jalsator.media.account.user.constants.SocialProvider;
import com.jalsator.media.account.user.services.params.RegisterParams;
import com.jalsator.text.CustomLinkMovementMethod;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.OSUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

public class UIRegister extends UIComponent {

    protected EditText m_uiEmailTxt;
    protected TextView m_uiEmailErrorTxt;
    protected EditText m_uiPasswordTxt;
    protected TextView m_uiPasswordErrorTxt;
    protected EditText m_uiPasswordConfirmTxt;
    protected TextView m_uiPasswordConfirmErrorTxt;
    protected UICheckbox m_uiLegalCheckbox;
    protected UICheckbox m_uiMarketingCheckbox;
    protected TextView m_uiServerErrorTxt;

    /**
     * Starts null, so the first setMode always inflates a layout.
     */
    protected RegistrationMode m_mode;
    protected Consumer<RegisterParams> m_registerConsumer;
    protected Consumer<SocialProvider> m_socialRegisterConsumer;
    /**
     * Receives submissions in FINALIZE mode; m_registerConsumer gets them in every other mode.
     */
    protected Consumer<RegisterParams> m_finalizeRegisterConsumer;
    protected Consumer<String> m_linkConsumer;

    //--------------------------------------------------------------------------
    // CONSTRUCTOR
    //--------------------------------------------------------------------------

    public UIRegister(Context context) {
        this(context, null);
    }

    public UIRegister(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIRegister(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    //--------------------------------------------------------------------------
    // PUBLIC
    //--------------------------------------------------------------------------

    public void setException(Throwable value){
        m_uiServerErrorTxt.setVisibility(View.VISIBLE);

        // Only the in-use email error gets its own message; every other error shows the generic
        // text.
        if(ErrorResponse.hasError(value, ErrorCode.IN_USE_EMAIL)){
            m_uiServerErrorTxt.setText(R.string.account_error_email_inuse);
        } else {
            m_uiServerErrorTxt.setText(R.string.account_error_generic);
        }
    }

    public void setRegisterConsumer(Consumer<RegisterParams> value){
        m_registerConsumer = value;
    }

    public void setSocialRegisterConsumer(Consumer<SocialProvider> value){
        m_socialRegisterConsumer = value;
    }

    public void setFinalizeRegisterConsumer(Consumer<RegisterParams> value){
        m_finalizeRegisterConsumer = value;
    }

    public void setLinkConsumer(Consumer<String> value){
        m_linkConsumer = value;
    }

    public void setMode(RegistrationMode value){
        // Setting the current mode again is a no-op, so typed input is not lost to a re-inflate.
        if(value == m_mode) return;

        m_mode = value;
        // Old children go before the new layout, and every view field below is re-bound because
        // the old references point at discarded views.
        removeAllViews();
        this.setContentView(value == RegistrationMode.FINALIZE ? R.layout.account_social_register : R.layout.account_register);

        m_uiEmailTxt = this.findViewById(R.id.email_txt);
        m_uiEmailErrorTxt = this.findViewById(R.id.email_error_txt);
        m_uiPasswordTxt = this.findViewById(R.id.password_txt);
        m_uiPasswordErrorTxt = this.findViewById(R.id.password_error_txt);
        m_uiPasswordConfirmTxt = this.findViewById(R.id.passwordconfirm_txt);
        m_uiPasswordConfirmErrorTxt = this.findViewById(R.id.passwordconfirm_error_txt);
        m_uiLegalCheckbox = this.findViewById(R.id.legalcheckbox);
        m_uiMarketingCheckbox = this.findViewById(R.id.marketingcheckbox);
        m_uiServerErrorTxt = this.findViewById(R.id.server_error_txt);
        // A fresh layout starts with no server error shown.
        m_uiServerErrorTxt.setVisibility(View.GONE);

        // Taps on the legalcheck and marketing_optin views toggle their checkboxes' selected
        // state, which validate and onSubmitClicked read.
        this.findViewById(R.id.legalcheck).setOnClickListener((view) -> m_uiLegalCheckbox.setSelected(!m_uiLegalCheckbox.isSelected()));
        this.findViewById(R.id.marketing_optin).setOnClickListener((view) -> m_uiMarketingCheckbox.setSelected(!m_uiMarketingCheckbox.isSelected()));
        this.findViewById(R.id.submit_btn).setOnClickListener((view) -> this.onSubmitClicked());

        TextView infoTxt = this.findViewById(R.id.info_txt);
        // The info text is HTML; tapped links go to m_linkConsumer and are dropped while none is
        // set.
        infoTxt.setText(Html.fromHtml(getContext().getString(R.string.account_register_info)));
        infoTxt.setMovementMethod(new CustomLinkMovementMethod((url) -> { if(m_linkConsumer != null) m_linkConsumer.accept(url); }));

        View googleBtn = this.findViewById(R.id.google_btn);
        // Only layouts with a google_btn get the Google handler; on Amazon devices it and the
        // social divider are hidden.
        if(googleBtn != null) {
            googleBtn.setOnClickListener((view) -> this.onGoogleSignInClicked());

            if(OSUtil.isAmazon()){
                googleBtn.setVisibility(View.GONE);
                this.findViewById(R.id.socialDivider).setVisibility(View.GONE);
            }
        }
    }

    public void reset(){
        m_uiServerErrorTxt.setVisibility(View.GONE);
    }

    //--------------------------------------------------------------------------
    // PROTECTED
    //--------------------------------------------------------------------------

    @Override
    protected void init(){
        super.init();

        // DEFAULT differs from the initial null mode, so this inflates the default layout.
        setMode(RegistrationMode.DEFAULT);
    }

    protected boolean validate(){
        // FINALIZE skips the email check; all validators run without short-circuit so every
        // field's error text updates in one pass.
        boolean isEmailValid = m_mode == RegistrationMode.FINALIZE || validateEmail();
        boolean isPassValid = validatePass();
        boolean isConfirmValid = validatePassConfirm();
        // The legal box must be ticked, and its error state mirrors that.
        m_uiLegalCheckbox.setHasErrors(!m_uiLegalCheckbox.isSelected());
        return isEmailValid && isPassValid && isConfirmValid && m_uiLegalCheckbox.isSelected();
    }

    protected boolean validateEmail(){
        String emailText = m_uiEmailTxt.getText().toString();

        // Empty and malformed emails get distinct messages; a valid one clears the error text.
        if(emailText.isEmpty()){
            m_uiEmailErrorTxt.setText(R.string.account_error_email_required);
            return false;
        } else if(!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()){
            m_uiEmailErrorTxt.setText(R.string.account_error_email_invalid);
            return false;
        } else {
            m_uiEmailErrorTxt.setText("");
            return true;
        }
    }

    protected boolean validatePass(){
        String passText = m_uiPasswordTxt.getText().toString();

        if(passText.isEmpty()){
            m_uiPasswordErrorTxt.setText(R.string.account_error_pass_required);
            return false;
        } else if(passText.length() < 8){
            m_uiPasswordErrorTxt.setText(R.string.account_error_pass_invalid);
            return false;
        } else {
            m_uiPasswordErrorTxt.setText("");
            return true;
        }
    }

    protected boolean validatePassConfirm(){
        // Exact string match with the password field; two empty fields match here, but
        // validatePass already rejects that case.
        if(!m_uiPasswordConfirmTxt.getText().toString().equals(m_uiPasswordTxt.getText().toString())){
            m_uiPasswordConfirmErrorTxt.setText(R.string.account_error_passconfirm_invalid);
            return false;
        } else {
            m_uiPasswordConfirmErrorTxt.setText("");
            return true;
        }
    }

    //--------------------------------------------------------------------------
    // HANDLERS
    //--------------------------------------------------------------------------

    protected void onGoogleSignInClicked(){
        // Without a social consumer the tap does nothing, and the server error stays visible.
        if(m_socialRegisterConsumer != null) {
            m_uiServerErrorTxt.setVisibility(View.GONE);
            m_socialRegisterConsumer.accept(SocialProvider.GOOGLE);
        }
    }

    protected void onSubmitClicked(){
        // Invalid input stops here, leaving the field errors showing and nothing sent.
        if(!validate()) return;

        m_uiServerErrorTxt.setVisibility(View.GONE);
        InputUtil.hideSoftInput(this);

        // Params hold email, password and the marketing opt-in; in FINALIZE mode they go to the
        // finalize consumer, and a missing consumer drops them.
        RegisterParams params = new RegisterParams(m_uiEmailTxt.getText().toString(), m_uiPasswordTxt.getText().toString(), m_uiMarketingCheckbox.isSelected());
        Consumer<RegisterParams> consumer = m_mode == RegistrationMode.FINALIZE ? m_finalizeRegisterConsumer : m_registerConsumer;
        if(consumer != null) consumer.accept(params);
    }
}
