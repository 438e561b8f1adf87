/*
 * Wraps a MediaState so Android can pass it through a Parcel using Parceler's runtime.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call the static write and
 * read, which must handle the fields in the same order: contentId, position, updatedAt. An
 * identity number is written first, so an object already seen in the same collection is sent as
 * that number instead of again.
 */
package com.jalsator.media.account.mediastates.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaState$$Parcelable
    implements Parcelable, ParcelWrapper<MediaState>
{

    private MediaState mediaState$$0;
    public static final Creator<MediaState$$Parcelable> CREATOR = new Creator<MediaState$$Parcelable>() {


        @Override
        public MediaState$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaState$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MediaState$$Parcelable[] newArray(int size) {
            return new MediaState$$Parcelable[size] ;
        }
    }
    ;

    public MediaState$$Parcelable(MediaState mediaState$$2) {
        mediaState$$0 = mediaState$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaState$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(MediaState mediaState$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet recorded. In that case a new key is stored and
        // written ahead of the fields. Otherwise only the existing key is written.
        int identity = identityMap.getKey(mediaState$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(mediaState$$1));
            parcel.writeString(mediaState$$1 .contentId);
            parcel.writeInt(mediaState$$1 .position);
            parcel.writeLong(mediaState$$1 .updatedAt);
        }
    }

    @Override
    public MediaState getParcel() {
        return mediaState$$0;
    }

    public static MediaState read(Parcel parcel, IdentityCollection identityMap) {
        MediaState mediaState$$2;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object whose fields are still being read. Meeting it
            // again means a reference cycle, so reading stops with an error.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MediaState) identityMap.get(identity);
        } else {
            // The key is reserved before the fields are read. The object is then registered under
            // both that key and the identity read from the parcel, so later references resolve to
            // this same instance.
            int key = identityMap.reserve();
            MediaState mediaState$$1 = new MediaState();
            identityMap.put(key, mediaState$$1);
            mediaState$$1 .contentId  = parcel.readString();
            mediaState$$1 .position  = parcel.readInt();
            mediaState$$1 .updatedAt  = parcel.readLong();
            mediaState$$2 = mediaState$$1;
            identityMap.put(identity, mediaState$$2);
        }
        return mediaState$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
