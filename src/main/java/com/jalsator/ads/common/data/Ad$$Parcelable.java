/*
 * Wraps an Ad so it can travel through an Android Parcel, writing its sizes list, ID and params
 * Bundle in a fixed order. write and read share an IdentityCollection. The first time an object is
 * seen, it gets a new key and its fields follow. A later reference writes only that key, so a
 * shared object is restored as a single instance. read must consume values in exactly the order
 * write produced them: key, size count (-1 for null), each AdSize, ID, then the Bundle. CREATOR is
 * what Android calls to rebuild the wrapper from a parcel.
 */
package com.jalsator.ads.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Ad$$Parcelable implements Parcelable, ParcelWrapper<Ad>
{

    private Ad ad;
    public static final Parcelable.Creator<Ad$$Parcelable> CREATOR = new Parcelable.Creator<Ad$$Parcelable>() {
        @Override
        public Ad$$Parcelable createFromParcel(Parcel parcel) {
            return new Ad$$Parcelable(Ad$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Ad$$Parcelable[] newArray(int i) {
            return new Ad$$Parcelable[i];
        }
    }
    ;

    public Ad$$Parcelable(Ad ad)
    {
        this.ad = ad;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(ad, parcel, i, new IdentityCollection());
    }

    public static void write(Ad ad, Parcel parcel, int i, IdentityCollection identitycollection) {
        // getKey returns -1 for an object not yet recorded; any other key means this Ad was
        // already written into this parcel, so only that key is emitted.
        int key = identitycollection.getKey(ad);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        } else {
            parcel.writeInt(identitycollection.put(ad));
            if (ad.sizes == null) {
                // -1 marks a null list, so read restores null rather than an empty list.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt((int)ad.sizes.size());
                java.util.Iterator iterator = ad.sizes.iterator();
                while (iterator.hasNext()) {
                    AdSize size = (AdSize)iterator.next();
                    // AdSize entries use the same identity collection, so a size shared between
                    // ads is written in full once.
                    AdSize$$Parcelable.write(size, parcel, i, identitycollection);
                }
            }
            parcel.writeString(ad.ID);
            parcel.writeBundle(ad.params);
        }
    }

    @Override
    public Ad getParcel() {
        return ad;
    }

    public static Ad read(Parcel parcel, IdentityCollection identitycollection) {
        Ad result;
        int i = parcel.readInt();
        // A key already present means this Ad was read earlier in the same parcel and the stored
        // instance is reused.
        if (identitycollection.containsKey(Integer.valueOf(i))) {
            // A key that is still reserved refers to an Ad whose own reading has not finished, so
            // no complete instance exists to return.
            if (identitycollection.isReserved(Integer.valueOf(i))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (Ad)identitycollection.get(Integer.valueOf(i));
        } else {
            // The new Ad is registered under a reserved key before its fields are read; it is
            // stored under the parcel key i only once complete, at the end of this branch.
            int reserveKey = identitycollection.reserve();
            Ad ad = new Ad();
            identitycollection.put(reserveKey, ad);
            // switch (0) always takes case 0, so the block runs exactly once.
            switch (0) {
                case 0:
                    int sizesCount = parcel.readInt();
                    ArrayList<AdSize> sizes = null;
                    // A negative count, as written for a null list, leaves sizes null.
                    if (sizesCount >= 0)
                    {
                        sizes = new ArrayList<AdSize>(sizesCount);
                        for (int i1 = 0; i1 < sizesCount; i1++)
                        {
                            AdSize adSize = AdSize$$Parcelable.read(parcel, identitycollection);
                            sizes.add(adSize);
                        }
                    }

                    ad.sizes = sizes;
                    String ID = parcel.readString();
                    ad.ID = ID;
                    // readBundle needs a class loader to rebuild the values inside the Bundle;
                    // this class's loader is used.
                    Bundle params = parcel.readBundle(Ad$$Parcelable.class.getClassLoader());
                    ad.params = params;
                    break;
            }
            result = ad;
            identitycollection.put(i, result);
        }
        return result;
    }

}
