/*
 * Hosts the account flow in a full-screen dialog. A view stack holds the login, password reset,
 * registration and plans views and the two info pages, and a title bar shows the current section's
 * title with back and close controls. setSection pushes the view for a section, creating each
 * controller on first use and wiring its callbacks back into the dialog, so controllers ask the
 * dialog to navigate instead of switching views themselves. m_section tracks the view on top of
 * the stack: onBackPressed steps back and maps the exposed view to its section again, and close
 * empties everything. Purchase requests from the controllers go to the action given to
 * setPurchaseAction.
 */
package com.fenvera.apps.svod.account.account;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.account.account.constants.AccountSection;
import com.fenvera.apps.svod.account.account.constants.RegistrationMode;
import com.fenvera.apps.svod.account.account.login.LoginController;
import com.fenvera.apps.svod.account.account.password.PasswordController;
import com.fenvera.apps.svod.account.account.plan.PlanController;
import com.fenvera.apps.svod.account.account.register.RegisterController;
import com.fenvera.apps.svod.account.account.titlebar.UITitlebar;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.apps.svod.sections.info.sections.UIInfoSection;
import com.jalsator.ioc.Injection;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIViewStack;

import javax.inject.Inject;

public class UIAccountDialog extends Dialog {

    /**
     * Set by Injection.inject in init; the privacy and terms pages read their URLs from its
     * config, so it must be filled before either page is built.
     */
    @Inject protected Model m_model;

    /**
     * Section whose title is on the title bar; null before the first setSection and after close,
     * so the next setSection runs even for the section shown before.
     */
    protected AccountSection m_section;
    protected UIViewStack m_uiViewStack;
    protected UITitlebar m_uiTitleBar;
    protected UIStatus m_uiStatus;

    protected UIInfoSection m_uiPrivacy;
    protected UIInfoSection m_uiTerms;
    protected LoginController m_uiLogin;
    protected PasswordController m_uiPasswordReset;
    protected RegisterController m_uiRegister;
    protected PlanController m_uiPlans;

    /**
     * Optional; onPurchaseRequested does nothing while it is null.
     */
    protected Action m_purchaseAction;

    public UIAccountDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Views and injected fields are ready once the constructor returns, before any setter is
        // called.
        init();
    }

    //--------------------------------------------------------------------------
    // PUBLIC
    //--------------------------------------------------------------------------

    public UIAccountDialog setPurchaseAction(Action value){
        m_purchaseAction = value;
        return this;
    }

    public UIAccountDialog setSection(AccountSection value){
        // Asking for the section already shown does nothing, so repeated calls do not push the
        // same view twice.
        if(value != m_section) {
            m_section = value;
            switch (m_section) {
                case FINALIZE_REGISTRATION:
                    // Mode is set before the view is pushed; both register sections share one
                    // controller and differ only by this mode.
                    getRegisterUI().setMode(RegistrationMode.FINALIZE);
                    m_uiViewStack.add(getRegisterUI(), true);
                    // m_uiRegister is non-null here because getRegisterUI on the lines above
                    // creates it when needed.
                    m_uiRegister.reset();
                    break;
                case LOGIN:
                    m_uiViewStack.add(getLoginUI(), true);
                    // Removes any status overlay and hides the server error left from an earlier
                    // attempt; the typed text stays.
                    m_uiLogin.reset();
                    break;
                case PASSWORD:
                    m_uiViewStack.add(getPasswordResetUI(), true);
                    m_uiPasswordReset.reset();
                    break;
                case PLANS:
                    // Plans empties the stack first, so earlier views are dropped and back from
                    // plans has nothing to return to and closes the dialog.
                    m_uiViewStack.clear();
                    m_uiViewStack.add(getPlansUI(), true);
                    break;
                case PRIVACY:
                    m_uiViewStack.add(getPrivacyUI(), true);
                    break;
                case REGISTER:
                    getRegisterUI().setMode(RegistrationMode.DEFAULT);
                    m_uiViewStack.add(getRegisterUI(), true);
                    m_uiRegister.reset();
                    break;
                case TERMS:
                    m_uiViewStack.add(getTermsUI(), true);
                    break;
            }

            // Redrawn after the push so the back button matches the new stack length.
            drawTitleBar();
        }
        return this;
    }

    //--------------------------------------------------------------------------
    // PROTECTED
    //--------------------------------------------------------------------------

    protected UIAccountDialog close(){
        // Hides the keyboard of the focused view before the dialog goes away.
        InputUtil.hideSoftInput(getCurrentFocus());

        // Clearing section, stack and title makes the next setSection start from an empty dialog.
        m_section = null;
        m_uiViewStack.clear();
        m_uiTitleBar.setBackVisible(false).setTitle(R.string.common_empty_string);

        this.cancel();

        return this;
    }

    protected void drawTitleBar(){
        // Back shows only when there is a view to return to, e.g. login then password reset gives
        // length 2 and a visible back button; m_section must be non-null because its title
        // resource is read.
        m_uiTitleBar
            .setBackVisible(m_uiViewStack.length() > 1)
            .setTitle(m_section.titleResourceID);
    }

    //--------------------------------------------------------------------------
    // PROTECTED :: UI
    //--------------------------------------------------------------------------

    protected LoginController getLoginUI(){
        // Created once, with its callbacks wired at creation, so later calls return the same wired
        // controller.
        if(m_uiLogin == null){
            m_uiLogin = new LoginController(getContext());
            m_uiLogin.setFinalizeRegistrationAction(this::onFinializeRegistrationRequested);
            // Password reset goes through setSection, so it is pushed above login and back returns
            // to login.
            m_uiLogin.setPasswordResetAction(() -> setSection(AccountSection.PASSWORD));
            m_uiLogin.setPurchaseAction(this::onPurchaseRequested);
        }
        return m_uiLogin;
    }

    protected PasswordController getPasswordResetUI(){
        if(m_uiPasswordReset == null){
            m_uiPasswordReset = new PasswordController(getContext());
        }
        return m_uiPasswordReset;
    }

    protected PlanController getPlansUI(){
        if(m_uiPlans == null){
            m_uiPlans = new PlanController(getContext());
        }
        return m_uiPlans;
    }

    protected UIInfoSection getPrivacyUI(){
        if(m_uiPrivacy == null){
            m_uiPrivacy = new UIInfoSection(getContext());
            m_uiPrivacy.setup(m_model.config.info.privacyPolicy, null);
        }
        return m_uiPrivacy;
    }

    protected RegisterController getRegisterUI(){
        if(m_uiRegister == null){
            m_uiRegister = new RegisterController(getContext());
            m_uiRegister.setChangeModeConsumer(this::onRegistrationModeChange);
            m_uiRegister.setPurchaseAction(this::onPurchaseRequested);
            m_uiRegister.setLinkConsumer(this::onLinkClicked);
        }
        return m_uiRegister;
    }

    /**
     * Maps a view on the stack back to its section for onBackPressed; any other object gives null.
     */
    protected AccountSection getSectionForController(Object value){
        if(value instanceof LoginController){
            return AccountSection.LOGIN;
        } else if(value instanceof PasswordController){
            return AccountSection.PASSWORD;
        } else if(value instanceof PlanController){
            return AccountSection.PLANS;
        } else if(value instanceof UIInfoSection){
            // An info page whose URL is the configured privacy policy maps to PRIVACY, and any
            // other info page to TERMS.
            return ((UIInfoSection)value).getURL() == m_model.config.info.privacyPolicy ? AccountSection.PRIVACY : AccountSection.TERMS;
        } else if(value instanceof RegisterController){
            // A register view always maps to REGISTER, never FINALIZE_REGISTRATION; onBackPressed
            // then puts its mode back to DEFAULT to match.
            return AccountSection.REGISTER;
        } else {
            return null;
        }
    }

    protected UIInfoSection getTermsUI(){
        if(m_uiTerms == null){
            m_uiTerms = new UIInfoSection(getContext());
            m_uiTerms.setup(m_model.config.info.terms, null);
        }
        return m_uiTerms;
    }

    protected void init(){
        Context context = getContext();

        // Injection comes first so m_model is available to anything built afterwards.
        Injection.inject(context, this);
        setContentView(R.layout.account);

        m_uiViewStack = this.findViewById(R.id.content);
        m_uiViewStack.setOnKeyListener((v, keyCode, e) ->
            {
                // Only key-up is handled, so one press acts once; key-down passes through
                // unhandled.
                if (e.getAction() != KeyEvent.ACTION_UP) return false;

                // Back is consumed only when there is a view to return to; with a single view it
                // returns false and the dialog's normal key handling applies.
                if (keyCode == KeyEvent.KEYCODE_BACK && m_uiViewStack.length() > 1 ) {
                    onBackPressed();
                    return true;
                }

                return false;
            }
        );

        m_uiStatus = new UIStatus(context);

        m_uiTitleBar = this.findViewById(R.id.titlebar);
        // The title bar's back and close buttons route to the same methods as the hardware back
        // key and close.
        m_uiTitleBar.setBackAction(this::onBackPressed);
        m_uiTitleBar.setBackVisible(false);
        m_uiTitleBar.setCloseAction(this::close);
    }

    @Override
    public void onBackPressed() {

        // Measured before prev() changes the stack: with a single view the dialog closes after the
        // step back.
        boolean closeDialog = m_uiViewStack.length() < 2;

        // Steps the stack back one view and reads the view now on top.
        View currentView = m_uiViewStack.prev().current();
        AccountSection section = getSectionForController(currentView);

        // For a view with no section, m_section and the title bar stay as they were.
        if(section != null) {
            m_section = section;

            this.drawTitleBar();

            // Leaving a register view in FINALIZE mode would show it under the REGISTER title, so
            // its mode goes back to DEFAULT.
            if(currentView instanceof RegisterController) {
                ((RegisterController)currentView).setMode(RegistrationMode.DEFAULT);
            }
        }

        if(closeDialog) {
            super.onBackPressed();
        };
    }

    protected void onFinializeRegistrationRequested(){
        this.setSection(AccountSection.FINALIZE_REGISTRATION);
    }

    protected void onLinkClicked(String value){
        // Only "privacy" and "terms" change the section; any other link value is ignored.
        switch (value) {
            case "privacy":
                this.setSection(AccountSection.PRIVACY);
                break;
            case "terms":
                this.setSection(AccountSection.TERMS);
                break;
        }
    }

    protected void onPurchaseRequested(){
        if(m_purchaseAction != null){
            m_purchaseAction.perform();
        }
    }

    protected void onRegistrationModeChange(RegistrationMode value){
        // Only a switch to FINALIZE changes the section; DEFAULT reports are ignored.
        if(value == RegistrationMode.FINALIZE){
            this.setSection(AccountSection.FINALIZE_REGISTRATION);
        }
    }
}
