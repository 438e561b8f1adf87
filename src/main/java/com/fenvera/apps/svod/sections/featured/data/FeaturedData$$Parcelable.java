/*
 * Converts a FeaturedData to and from an Android Parcel. write and read must mirror each other
 * exactly: an identity int, then the last-viewed Title, then the playlist count and items, then
 * the promo count and items, with -1 marking a null list. One IdentityCollection is shared through
 * a whole write or a whole read. An object met again is written only as its key and read back as
 * the same instance. The Creator starts each read with a fresh IdentityCollection, as
 * writeToParcel does for each write.
 */
package com.fenvera.apps.svod.sections.featured.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.Collection;
import com.fenvera.data.Collection$$Parcelable;
import com.fenvera.data.Promo;
import com.fenvera.data.Promo$$Parcelable;
import com.fenvera.data.Title$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeaturedData$$Parcelable
implements Parcelable,
ParcelWrapper<FeaturedData>
{
    private FeaturedData featuredData;
    /**
     * Android looks up this field by name to rebuild the wrapper, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<FeaturedData$$Parcelable> CREATOR = new Parcelable.Creator<FeaturedData$$Parcelable>(){

        @Override
        public FeaturedData$$Parcelable createFromParcel(Parcel parcel) {
            return new FeaturedData$$Parcelable(FeaturedData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FeaturedData$$Parcelable[] newArray(int size) {
            return new FeaturedData$$Parcelable[size];
        }
    };

    public FeaturedData$$Parcelable(FeaturedData data) {
        this.featuredData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FeaturedData$$Parcelable.write(this.featuredData, parcel, flags, new IdentityCollection());
    }

    /**
     * Nested Titles, Collections and Promos go through the same identityMap, so one shared between
     * several places is written only once.
     */
    public static void write(FeaturedData data, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the object is not in the map yet; any other key means it was already written,
        // and only that key goes out.
        int key = identityMap.getKey(data);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(data));
            Title$$Parcelable.write(data.lastViewed, parcel, flags, identityMap);
            // Writing -1 keeps a null list distinct from an empty one, which writes 0 and no
            // items.
            if (data.playlists == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(data.playlists.size());
                Iterator<Collection> iterator = data.playlists.iterator();
                while (iterator.hasNext()) {
                    Collection$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
                }
            }
            if (data.promos == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(data.promos.size());
                Iterator<Promo> iterator = data.promos.iterator();
                while (iterator.hasNext()) {
                    Promo$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FeaturedData getParcel() {
        return this.featuredData;
    }

    /**
     * Fields must be consumed in exactly the order write produced them, or every later value is
     * misread.
     */
    public static FeaturedData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object still being built further up this same read, so
            // its fields are not available yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FeaturedData)identityMap.get(identity);
        }
        // Reserving a key before reading the nested fields holds that object's place in the map
        // while they are read.
        int reservation = identityMap.reserve();
        FeaturedData featuredData = new FeaturedData();
        identityMap.put(reservation, featuredData);
        featuredData.lastViewed = Title$$Parcelable.read(parcel, identityMap);
        int playlistCount = parcel.readInt();
        ArrayList<Collection> playlists = null;
        // The -1 that write uses for a null list comes back as a null list, not an empty one.
        if (playlistCount < 0) {
            playlists = null;
        } else {
            playlists = new ArrayList<>(playlistCount);
            for (int i = 0; i < playlistCount; ++i) {
                playlists.add(Collection$$Parcelable.read(parcel, identityMap));
            }
        }
        featuredData.playlists = playlists;
        int promoCount = parcel.readInt();
        ArrayList<Promo> promos = null;
        if (promoCount < 0) {
            promos = null;
        } else {
            promos = new ArrayList<>(promoCount);
            for (int i = 0; i < promoCount; ++i) {
                promos.add(Promo$$Parcelable.read(parcel, identityMap));
            }
        }
        featuredData.promos = promos;
        // Storing the object under the key read from the stream lets later references to that key
        // in the same parcel return this instance.
        identityMap.put(identity, featuredData);
        return featuredData;
    }
}
