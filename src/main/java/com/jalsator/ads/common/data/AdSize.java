/*
 * Ad dimensions as a mutable width and height with common presets; the no-argument constructor
 * lets the Parcelable wrapper create one and then set the fields.
 */
package com.jalsator.ads.common.data;

import org.parceler.Parcel;

@Parcel
public class AdSize
{
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);

    public int width;
    public int height;

    public AdSize()
    {
    }

    public AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
