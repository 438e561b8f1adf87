/*
 * Opens a URL by starting an ACTION_VIEW activity from the given context; the system picks the app
 * that handles the link.
 */
package com.jalsator.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class URLIntentFactory
{
    /**
     * Opens the url in a browser.
     */
    public static void createAndStart(Context context, String url)
    {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
