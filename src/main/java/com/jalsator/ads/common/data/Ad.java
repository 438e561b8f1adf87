/*
 * Holds one ad: an ID, a Bundle of params and a list of sizes; the constructor starts params and
 * sizes empty rather than null.
 */
package com.jalsator.ads.common.data;

import android.os.Bundle;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class Ad
{
    public String ID;
    public Bundle params;
    public ArrayList<AdSize> sizes;

    public Ad()
    {
        this.params = new Bundle();
        this.sizes = new ArrayList<AdSize>();
    }

    public Ad clone()
    {
        Ad ad = new Ad();

        ad.ID = this.ID;
        ad.params = new Bundle(this.params);
        // The Bundle and the list are copied, but ArrayList.clone is shallow, so both Ads share
        // the same AdSize objects.
        ad.sizes = (ArrayList<AdSize>)this.sizes.clone();

        return ad;
    }
}
