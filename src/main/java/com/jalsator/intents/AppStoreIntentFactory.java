/*
 * Opens the device's app store by choosing a store-specific factory at run time.
 */
package com.jalsator.intents;

import android.content.Context;

import com.jalsator.intents.appstore.AmazonAppStoreIntentFactory;
import com.jalsator.intents.appstore.GoogleAppStoreIntentFactory;
import com.jalsator.utils.OSUtil;

public class AppStoreIntentFactory
{
    public static void createAndStart(Context context)
    {
        // Amazon devices go to the Amazon store, and every other device falls back to the Google
        // factory.
        if(OSUtil.isAmazon())
        {
            AmazonAppStoreIntentFactory.createAndStart(context);
        }
        else
        {
            GoogleAppStoreIntentFactory.createAndStart(context);
        }
    }
}
