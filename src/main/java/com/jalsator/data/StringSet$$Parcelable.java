/*
 * Writes a StringSet into an Android Parcel and rebuilds it. Instance identity is tracked, so an
 * object written twice in one parcel is stored once and read back as the same object. write and
 * read must keep the same order: an identity key, then the tag count (-1 for a null set), then
 * each tag.
 */
package com.jalsator.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StringSet$$Parcelable implements android.os.Parcelable, ParcelWrapper<StringSet> {

    private StringSet stringSet;

    public static final Parcelable.Creator<StringSet$$Parcelable> CREATOR = new Parcelable.Creator<StringSet$$Parcelable>() {
        @Override
        public StringSet$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a fresh identity collection, so keys match only within one
            // parcel.
            return new StringSet$$Parcelable(StringSet$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StringSet$$Parcelable[] newArray(int size) {
            return new StringSet$$Parcelable[size];
        }
    };

    public StringSet$$Parcelable(StringSet wrapped) {
        this.stringSet = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(stringSet, parcel, flags, new IdentityCollection());
    }

    public static void write(StringSet value, Parcel parcel, int i, IdentityCollection identityCollection) {
        // -1 here means this instance has not been written yet.
        int identity = identityCollection.getKey(value);
        if (identity != -1) {
            // Already written, so only its key goes out; the second time the same set appears it
            // costs one int.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(value));
            if (value.m_tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(value.m_tags.size());
                for (String s : value.m_tags) {
                    parcel.writeString(s);
                }
            }
        }
    }

    @Override
    public StringSet getParcel() {
        return stringSet;
    }

    public static StringSet read(Parcel parcel, IdentityCollection identityCollection) {
        HashSet<String> tags;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an object that is still being read, which means a
            // reference loop.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StringSet) identityCollection.get(identity);
        }
        StringSet result = new StringSet();
        // The new object is registered under a reservation before its fields are read, and under
        // the parcel's own key once it is complete.
        int nextReservation = identityCollection.reserve();
        identityCollection.put(nextReservation, result);
        int size = parcel.readInt();
        if (size < 0) {
            tags = null;
        } else {
            tags = new HashSet<>(size);
            for (int i = 0; i < size; i++) {
                tags.add(parcel.readString());
            }
        }
        result.m_tags = tags;
        identityCollection.put(identity, result);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
