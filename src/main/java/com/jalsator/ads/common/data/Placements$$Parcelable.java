/*
 * Wraps Placements for Android Parcel transfer by writing its display map as an entry count
 * followed by key/Ad pairs. It uses the same identity scheme as the Ad wrapper: each object
 * written gets a key, and a repeat writes only that key. An Ad reused under several placement
 * names is therefore restored as one shared instance. Ads are handed to Ad$$Parcelable.write and
 * read with the same IdentityCollection, so keys stay consistent across the whole object tree.
 * read must mirror the order of write exactly.
 */
package com.jalsator.ads.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Placements$$Parcelable implements Parcelable, ParcelWrapper<Placements>
{

    private Placements placements;
    public static final Parcelable.Creator<Placements$$Parcelable> CREATOR = new Parcelable.Creator<Placements$$Parcelable>() {
        @Override
        public Placements$$Parcelable createFromParcel(Parcel parcel) {
            return new Placements$$Parcelable(Placements$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Placements$$Parcelable[] newArray(int i) {
            return new Placements$$Parcelable[i];
        }
    }
    ;

    public Placements$$Parcelable(Placements placements)
    {
        this.placements = placements;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(placements, parcel, i, new IdentityCollection());
    }

    public static void write(Placements placements, Parcel parcel, int i, IdentityCollection identitycollection) {
        // -1 means these Placements have not been written yet; a known key is written alone and
        // ends the call.
        int key = identitycollection.getKey(placements);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        } else {
            parcel.writeInt(identitycollection.put(placements));
            if (placements.display == null) {
                // -1 marks a null map, so read restores null rather than an empty map.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt((int)placements.display.size());
                java.util.Iterator it=placements.display.entrySet().iterator();
                while(it.hasNext()) {
                   Map.Entry entry = (Map.Entry)it.next();
                   // Each key string is written just before its Ad, so read can pair them back up
                   // in the same order.
                   parcel.writeString((String)((Map.Entry)entry).getKey());
                   Ad ad = (Ad)((Map.Entry)entry).getValue();
                   Ad$$Parcelable.write(ad, parcel, i, identitycollection);
                }
            }
        }
    }

    @Override
    public Placements getParcel() {
        return placements;
    }

    public static Placements read(Parcel parcel, IdentityCollection identitycollection) {
        Placements result;
        int i = parcel.readInt();
        if (identitycollection.containsKey(Integer.valueOf(i))) {
            // A reserved key belongs to Placements whose reading has not finished, so no complete
            // instance exists to return.
            if (identitycollection.isReserved(Integer.valueOf(i))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (Placements)identitycollection.get(Integer.valueOf(i));
        } else {
            // The new object is registered under a reserved key before its map is read, and stored
            // under the parcel key i once complete.
            int reserveKey = identitycollection.reserve();
            Placements placements = new Placements();
            identitycollection.put(reserveKey, placements);
            switch (0) {
                case 0:
                    int displayCount = parcel.readInt();
                    HashMap<String, Ad> display = null;
                    // A negative count, as written for a null map, leaves display null.
                    if (displayCount >= 0)
                    {
                        // The map's initial capacity is computed from the entry count read from
                        // the parcel.
                        display = new HashMap<String, Ad>(MapsUtil.initialHashMapCapacity(displayCount));
                        for (int i1 = 0; i1 < displayCount; i1++)
                        {
                            String key = parcel.readString();

                            Ad ad = Ad$$Parcelable.read(parcel, identitycollection);
                            display.put(key, ad);
                        }
                    }

                    placements.display = display;
                    break;
            }
            result = placements;
            identitycollection.put(i, result);
        }
        return result;
    }

}
