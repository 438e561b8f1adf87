/*
 * Looks up Google-type accounts on the device and returns the name of the first one, or null.
 */
package com.jalsator.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

public class AccountUtil {

    public static String getNameForPrimaryGoogleAccount(Context context) {

        AccountManager accountManager = AccountManager.get(context);

        Account[] accountList = accountManager.getAccountsByType("com.google");

        List<String> emails = new LinkedList<>();

        for (Account account : accountList) {

            emails.add(account.name);
        }

        // Returns null both when there are no accounts and when the first account has a null name.
        // Later accounts are never consulted.
        if (emails.isEmpty() || emails.get(0) == null) {

            return null;

        }

        return emails.get(0);

    }

}
