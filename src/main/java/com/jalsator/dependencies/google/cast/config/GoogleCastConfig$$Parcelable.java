/*
 * Wraps a GoogleCastConfig so it can travel in an Android Parcel. Parceler's IdentityCollection
 * makes each instance get written once and then referenced by its handle. write emits the handle,
 * then the customData map as a size followed by key and value string pairs, with -1 standing for a
 * null map. read consumes the same sequence in the same order. CREATOR rebuilds the wrapper using
 * a fresh identity collection.
 */
package com.jalsator.dependencies.google.cast.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GoogleCastConfig$$Parcelable implements Parcelable, ParcelWrapper<GoogleCastConfig>
{

    private GoogleCastConfig config;

    public GoogleCastConfig$$Parcelable(GoogleCastConfig value) {
        config = value;
    }

    @Override
    public GoogleCastConfig getParcel() {
        return config;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        GoogleCastConfig$$Parcelable.write(config, parcel, flags, new IdentityCollection());
    }

    public static void write(GoogleCastConfig value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written is emitted only as its handle; on the read side, a known
        // handle returns the earlier object.
        int handle = identityMap.getKey(value);
        if (handle != -1) {
            parcel.writeInt(handle);
            return;
        }
        // The new handle comes before the contents, so read can register the object under it.
        parcel.writeInt(identityMap.put(value));
        Map<String,String> map = value.customData;
        if (map == null) {
            // -1 marks a null map so read can tell it apart from an empty map, which is written as
            // size 0.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(map.size());
            for (Map.Entry<String,String> entry : map.entrySet()) {
                // Pairs follow the map's iteration order; read puts them into a HashMap, so that
                // order does not matter.
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    public static GoogleCastConfig read(Parcel parcel, IdentityCollection identityMap) {
        HashMap<String,String> map = null;
        int handle = parcel.readInt();
        // A known handle that is only reserved means its object is still being built, which is
        // reported as an instance loop. Otherwise the shared instance is returned.
        if (identityMap.containsKey(handle)) {
            if (identityMap.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((GoogleCastConfig) identityMap.get(handle));
        }
        // The slot is reserved and the config registered before its contents are read, so a
        // reference back to it resolves to this object.
        int reservation = identityMap.reserve();
        // The constructor's empty map is replaced at assignment below, so a map written as null is
        // read back as null.
        GoogleCastConfig config = new GoogleCastConfig();
        identityMap.put(reservation, config);
        int size = parcel.readInt();
        if (size < 0) {
            map = null;
        } else {
            // The capacity hint is derived from size, for example 3 entries, so the map holds them
            // without rehashing.
            map = new HashMap<>(MapsUtil.initialHashMapCapacity(size));
            int i = 0;
            while (i < size) {
                String key = parcel.readString();
                String entryValue = parcel.readString();
                map.put(key, entryValue);
                i++;
            }
        }
        config.customData = map;
        // The config is also stored under the handle read from the parcel, so later references
        // with that handle resolve to it.
        identityMap.put(handle, config);
        return config;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors or other special objects.
        return 0;
    }

    public static final Creator<GoogleCastConfig$$Parcelable> CREATOR = new Creator<GoogleCastConfig$$Parcelable>() {

        @Override
        public GoogleCastConfig$$Parcelable createFromParcel(Parcel parcel) {
            return new GoogleCastConfig$$Parcelable(GoogleCastConfig$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GoogleCastConfig$$Parcelable[] newArray(int size) {
            return new GoogleCastConfig$$Parcelable[size];
        }
    };
}
