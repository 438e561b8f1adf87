/*
 * Caches Typefaces loaded from app assets in a static table keyed by name. On a first request, get
 * uses the name itself as the asset path.
 */
package com.jalsator.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class FontRegistry
{
    protected static Hashtable<String, Typeface> k_fonts = new Hashtable<String, Typeface>();

    /**
     * If loading fails, this logs, returns false and leaves the table unchanged. A repeated name
     * replaces the earlier font.
     */
    public static boolean register(Context context, String fontName, String fontPath) {
        try {
            var font = Typeface.createFromAsset(context.getAssets(), fontPath);

            k_fonts.put(fontName, font);

        } catch (Exception e) {
            Log.e("FontRegistry", "error in registering font ("+fontName+"): "+e.getMessage());

            return false;
        }

        return true;
    }

    public static Typeface get(Context context, String fontName) {

        // A null name skips loading and returns null without logging.
        if (fontName != null && !k_fonts.containsKey(fontName)) FontRegistry.register(context, fontName, fontName);

        if (fontName == null || !k_fonts.containsKey(fontName)) {

            if (fontName != null) Log.e("FontRegistry", "Could not get typeface: " + fontName);

            return null;
        }

        return k_fonts.get(fontName);
    }
}
