/*
 * Reads a whole asset file into a UTF-8 string by copying it in 4 KB chunks.
 */
package com.jalsator.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    public static String getFileAsString(Context context, String path) throws IOException {

        // try-with-resources closes the asset stream even when reading throws; the IOException
        // still reaches the caller.
        try (InputStream input = context.getAssets().open(path)) {

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;

            while ((length = input.read(buffer)) != -1) {

                output.write(buffer, 0, length);
            }

            // Decoding once at the end keeps multi-byte characters that straddle two chunks
            // intact.
            return output.toString("UTF-8");

        }

    }

}
