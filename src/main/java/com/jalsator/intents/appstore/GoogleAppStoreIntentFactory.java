package com.jalsator.intents.appstore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GoogleAppStoreIntentFactory
{
    /**
     * Opens the app's page in the Play Store.
     */
    public static void createAndStart(Context context)
    {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
