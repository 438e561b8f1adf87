/*
 * Login form: email and password fields with their own error labels, a submit button, a password
 * reset link, a Google sign-in button and a label for server errors. Input is checked on every
 * change and again on submit, and only when both fields pass is a LoginParams passed to the login
 * consumer; the Google button hands over SocialProvider.GOOGLE without checking fields. The owner
 * sets the consumers and the reset action and reports failures through setException, while reset
 * only hides the server error.
 */
package com.fenvera.apps.svod.account.account.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.media.account.common.services.errors.ErrorCode;
import com.jalsator.media.account.common.services.errors.ErrorResponse;
import com.jalsator.media.account.user.constants.SocialProvider;
import com.jalsator.media.account.user.services.params.LoginParams;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.OSUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

public class UILogin extends UIComponent {

    protected EditText m_uiEmailTxt;
    protected TextView m_uiEmailErrorTxt;
    protected EditText m_uiPasswordTxt;
    protected TextView m_uiPasswordErrorTxt;
    protected View m_uiPasswordResetBtn;
    protected View m_uiSubmitBtn;
    protected GoogleSignInButton m_uiGoogleSignInBtn;
    protected TextView m_uiServerErrorTxt;

    protected Consumer<LoginParams> m_loginConsumer;
    protected Consumer<SocialProvider> m_socialLoginConsumer;

    //--------------------------------------------------------------------------
    // CONSTRUCTOR
    //--------------------------------------------------------------------------

    public UILogin(Context context) {
        this(context, null);
    }

    public UILogin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UILogin(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    //--------------------------------------------------------------------------
    // PUBLIC
    //--------------------------------------------------------------------------

    public void setException(Throwable value){
        // The label is made visible first; INVALID_CREDENTIALS gets its own message and every
        // other failure the generic one.
        m_uiServerErrorTxt.setVisibility(View.VISIBLE);

        if(ErrorResponse.hasError(value, ErrorCode.INVALID_CREDENTIALS)){
            m_uiServerErrorTxt.setText(R.string.account_error_credentials_invalid);
        } else {
            m_uiServerErrorTxt.setText(R.string.account_error_generic);
        }
    }

    public void setLoginConsumer(Consumer<LoginParams> value){
        m_loginConsumer = value;
    }

    public void setSocialLoginConsumer(Consumer<SocialProvider> value){
        m_socialLoginConsumer = value;
    }

    public void setPasswordResetAction(Action value){
        // Needs init to have found the button; the given action runs on each click.
        m_uiPasswordResetBtn.setOnClickListener((view) -> value.perform());
    }

    public void reset(){
        m_uiServerErrorTxt.setVisibility(View.GONE);
    }

    //--------------------------------------------------------------------------
    // PROTECTED
    //--------------------------------------------------------------------------

    @Override
    protected void init(){
        // Base setup runs before this view's layout is loaded and its children looked up.
        super.init();

        this.setContentView(R.layout.account_login);

        m_uiEmailErrorTxt = this.findViewById(R.id.email_error_txt);
        m_uiEmailTxt = this.findViewById(R.id.email_txt);
        m_uiEmailTxt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Checks on every change, so the error label follows the typing, e.g. "a" shows the
            // invalid-email message until a full address is typed.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { validateEmail(); }
            @Override public void afterTextChanged(Editable s) {}
        });

        m_uiPasswordErrorTxt = this.findViewById(R.id.password_error_txt);
        m_uiPasswordTxt = this.findViewById(R.id.password_txt);
        m_uiPasswordTxt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { validatePass(); }
            @Override public void afterTextChanged(Editable s) {}
        });

        m_uiPasswordResetBtn = this.findViewById(R.id.passwordreset_btn);
        m_uiServerErrorTxt = this.findViewById(R.id.server_error_txt);
        // Hidden until setException reports a failure.
        m_uiServerErrorTxt.setVisibility(View.GONE);

        m_uiGoogleSignInBtn = this.findViewById(R.id.google_btn);
        m_uiGoogleSignInBtn.setOnClickListener((view) -> this.onGoogleSignInClicked());

        m_uiSubmitBtn = this.findViewById(R.id.submit_btn);
        m_uiSubmitBtn.setOnClickListener((view) -> this.onSubmitClicked());

        // When OSUtil.isAmazon() returns true, the Google button and its divider are hidden.
        if(OSUtil.isAmazon()){
            m_uiGoogleSignInBtn.setVisibility(View.GONE);
            this.findViewById(R.id.social_divider).setVisibility(View.GONE);
        }
    }

    protected boolean validate(){
        // Both checks run into separate variables rather than one && so both error labels update
        // even when the email fails.
        boolean isEmailValid = validateEmail();
        boolean isPassValid = validatePass();
        return isEmailValid && isPassValid;
    }

    protected boolean validateEmail(){
        String emailText = m_uiEmailTxt.getText().toString();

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

    //--------------------------------------------------------------------------
    // HANDLERS
    //--------------------------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();

        // Focus starts on the Google button each time the view resumes.
        m_uiGoogleSignInBtn.requestFocus();
    }

    protected void onGoogleSignInClicked(){
        // Clicks are ignored until a consumer is set; the old server error is hidden before the
        // new attempt.
        if(m_socialLoginConsumer != null) {
            m_uiServerErrorTxt.setVisibility(View.GONE);
            m_socialLoginConsumer.accept(SocialProvider.GOOGLE);
        }
    }

    protected void onSubmitClicked(){
        // validate runs first, so error labels update even without a consumer; the keyboard is
        // hidden before the credentials are handed over.
        if(validate() && m_loginConsumer != null) {
            m_uiServerErrorTxt.setVisibility(View.GONE);
            InputUtil.hideSoftInput(this);
            m_loginConsumer.accept(new LoginParams(m_uiEmailTxt.getText().toString(), m_uiPasswordTxt.getText().toString()));
        }
    }
}
