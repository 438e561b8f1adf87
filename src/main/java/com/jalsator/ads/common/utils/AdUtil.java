/*
 * Parses ad size text. A comma-separated list is split, and each piece becomes an AdSize, either a
 * named constant or a width-by-height pair. Pieces that match neither form are dropped from the
 * result.
 */
package com.jalsator.ads.common.utils;

import com.jalsator.ads.common.data.AdSize;

import java.util.ArrayList;

public class AdUtil
{
    public static ArrayList<AdSize> createSizesFromString(String value)
    {
        ArrayList<AdSize> sizes = new ArrayList<AdSize>();

        // null input gives an empty list, not null.
        if (value == null)
            return sizes;

        // Pieces are not trimmed, so a space beside a name stops it matching a constant.
        String[] rawSizes = value.split(",");

        for (String rawSize : rawSizes)
        {
            AdSize size = AdUtil.createSizeFromString(rawSize);
            if (size != null)
            {
                sizes.add(size);
            }
        }

        return sizes;
    }

    public static AdSize createSizeFromString(String value)
    {
        if (value == null)
            return null;

        // Names are matched case-insensitively, so "banner" and "BANNER" both give AdSize.BANNER.
        if (value.equalsIgnoreCase("BANNER"))
            return AdSize.BANNER;

        else if (value.equalsIgnoreCase("FULL_BANNER"))
            return AdSize.FULL_BANNER;

        else if (value.equalsIgnoreCase("LARGE_BANNER"))
            return AdSize.LARGE_BANNER;

        else if (value.equalsIgnoreCase("LEADERBOARD"))
            return AdSize.LEADERBOARD;

        else if (value.equalsIgnoreCase("MEDIUM_RECTANGLE"))
            return AdSize.MEDIUM_RECTANGLE;

        else if (value.equalsIgnoreCase("WIDE_SKYSCRAPER"))
            return AdSize.WIDE_SKYSCRAPER;

        else if (value.toLowerCase().contains("x"))
        {
            // For example, "300X250" is lowercased to "300x250", splits into "300" and "250", and
            // gives an AdSize of 300 by 250.
            String[] byIndividualValue = value.toLowerCase().split("x");

            // Any other number of parts, as with "300x250x1", falls through to null.
            if (byIndividualValue.length == 2)
            {
                // Non-numeric parts make parseInt throw NumberFormatException, which is not caught
                // here.
                int width = Integer.parseInt(byIndividualValue[0]);
                int height = Integer.parseInt(byIndividualValue[1]);

                // A zero width or height returns null, so createSizesFromString leaves that piece
                // out.
                if (width != 0 && height != 0)
                    return new AdSize(width, height);
            }
        }

        return null;
    }
}
