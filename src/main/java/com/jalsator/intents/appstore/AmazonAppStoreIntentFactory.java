package com.jalsator.intents.appstore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AmazonAppStoreIntentFactory
{
    /**
     * Opens the app's page in the Amazon Appstore.
     */
    public static void createAndStart(Context context)
    {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + context.getPackageName())));
    }
}
