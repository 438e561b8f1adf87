/*
 * Wraps an AdSize as a Parcelable, writing it as an identity key followed by width and height. An
 * IdentityCollection shared across one write or read lets an instance already seen be written as
 * just its key and read back as the same object.
 */
package com.jalsator.ads.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AdSize$$Parcelable implements Parcelable, ParcelWrapper<AdSize>
{

    private AdSize adSize;
    public static final Parcelable.Creator<AdSize$$Parcelable> CREATOR = new Parcelable.Creator<AdSize$$Parcelable>() {
        @Override
        public AdSize$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh identity collection.
            return new AdSize$$Parcelable(AdSize$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AdSize$$Parcelable[] newArray(int i) {
            return new AdSize$$Parcelable[i];
        }
    }
    ;

    public AdSize$$Parcelable(AdSize adSize)
    {
        this.adSize = adSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(adSize, parcel, i, new IdentityCollection());
    }

    public static void write(AdSize adSize, Parcel parcel, int i, IdentityCollection identitycollection) {
        int key = identitycollection.getKey(adSize);
        // A known instance writes only its key, so shared references are not duplicated.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        } else {
            // Key, then width, then height; read must consume them in this order.
            parcel.writeInt(identitycollection.put(adSize));
            parcel.writeInt(adSize.width);
            parcel.writeInt(adSize.height);
        }
    }

    @Override
    public AdSize getParcel() {
        return adSize;
    }

    public static AdSize read(Parcel parcel, IdentityCollection identitycollection) {
        AdSize result;
        int i = parcel.readInt();
        if (identitycollection.containsKey(Integer.valueOf(i))) {
            // A key that is reserved but not yet filled means the instance is still being built,
            // so a reference back to it cannot be resolved.
            if (identitycollection.isReserved(Integer.valueOf(i))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (AdSize)identitycollection.get(Integer.valueOf(i));
        } else {
            // Reserves a slot before reading fields, then records the finished object under the
            // key read from the parcel.
            int reserveKey = identitycollection.reserve();
            AdSize adSize = new AdSize();
            identitycollection.put(reserveKey, adSize);
            adSize.width = parcel.readInt();
            adSize.height = parcel.readInt();
            result = adSize;
            identitycollection.put(i, result);
        }
        return result;
    }

}
