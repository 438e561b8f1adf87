/*
 * Converts IContent list items to and from an Android Parcel for Parceler, writing each item as a
 * Parcels.wrap result and reading it back through Parcels.unwrap.
 */
package com.fenvera.data.parcelers;

import android.os.Parcel;

import com.fenvera.data.IContent;

import org.parceler.Parcels;
import org.parceler.converter.ArrayListParcelConverter;

public class ContentListParceler extends ArrayListParcelConverter<IContent>
{
    @Override
    public IContent itemFromParcel(Parcel parcel)
    {
        return Parcels.unwrap(parcel.readParcelable(IContent.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(IContent content, Parcel destination)
    {
        destination.writeParcelable(Parcels.wrap(content), 0);
    }
}
