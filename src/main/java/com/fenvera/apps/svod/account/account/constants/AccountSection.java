/*
 * Lists the account dialog's sections, each with the string resource ID that
 * UIAccountDialog.drawTitleBar shows as title text; REGISTER and FINALIZE_REGISTRATION carry the
 * same titles as RegistrationMode's DEFAULT and FINALIZE.
 */
package com.fenvera.apps.svod.account.account.constants;

import com.fenvera.apps.svod.R;

public enum AccountSection {
    LOGIN(R.string.account_login_title),
    PASSWORD(R.string.account_passwordreset_title),
    PRIVACY(R.string.account_privacy_title),
    PLANS(R.string.account_plans_title),
    REGISTER(R.string.account_register_title),
    FINALIZE_REGISTRATION(R.string.account_register_finalize_title),
    TERMS(R.string.account_terms_title);
    public final int titleResourceID;
    AccountSection(int titleResourceID){
        this.titleResourceID = titleResourceID;
    }
}
