package com.jalsator.intents;

import android.content.Context;
import android.content.Intent;

public class ShareIntentFactory
{
    /**
     * Opens the share chooser for a plain-text message; the title is also the subject.
     */
    public static void createAndStart(Context context, String title, String message)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The chooser lists only apps that accept plain text.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message);

        context.startActivity(Intent.createChooser(intent, title));
    }
}
