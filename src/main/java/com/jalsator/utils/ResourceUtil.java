/*
 * Thin wrappers that read colors, dimensions and integers from the context's resources and convert
 * between dp and px.
 */
package com.jalsator.utils;

import android.content.Context;
import android.content.res.ColorStateList;

public class ResourceUtil {

    public static int getColor(int id, Context context) {

        return context.getResources().getColor(id);

    }

    public static ColorStateList getColorStateList(int id, Context context) {

        return context.getResources().getColorStateList(id);

    }

    public static float getDimenAsFloat(int id, Context context) {

        return context.getResources().getDimension(id);

    }

    public static int getDimenAsInt(int id, Context context) {

        // The dimension in pixels, with the fraction cut off by the int cast.
        return (int) context.getResources().getDimension(id);

    }

    public static float getDpFromPxAsFloat(Context context, float px) {

        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getInteger(int id, Context context) {

        return context.getResources().getInteger(id);
    }

    public static float getPxFromDpAsFloat(Context context, float dp) {

        // Multiplies by the display density, so 10 dp at density 2.0 gives 20 px.
        // getDpFromPxAsFloat divides by the same factor.
        return dp * context.getResources().getDisplayMetrics().density;
    }

}
