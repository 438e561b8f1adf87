/*
 * Two modes of the registration view, each paired with the title string resource its matching
 * AccountSection also uses.
 */
package com.fenvera.apps.svod.account.account.constants;

import com.fenvera.apps.svod.R;

public enum RegistrationMode {
    DEFAULT(R.string.account_register_title),
    FINALIZE(R.string.account_register_finalize_title);

    public final int titleResourceID;
    RegistrationMode(int titleResourceID){
        this.titleResourceID = titleResourceID;
    }
}
