/*
 * Maps placement names to Ads in display, which starts as an empty map.
 */
package com.jalsator.ads.common.data;

import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class Placements
{
    public HashMap<String, Ad> display;

    public Placements()
    {
        this.display = new HashMap<String, Ad>();
    }

    public Placements clone()
    {
        Placements placements = new Placements();

        // The copy shares the same HashMap, so changes to one object's map appear in the other.
        placements.display = this.display;

        return placements;
    }
}
