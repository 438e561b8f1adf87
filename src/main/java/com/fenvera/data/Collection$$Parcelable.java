/*
 * Turns a Collection into an Android Parcel and back, and wraps it as a Parcelable whose getParcel
 * returns the wrapped object. The static write and read methods do the work. They call the Image
 * and StringSet helpers for nested values and share one IdentityCollection, so an object met twice
 * is written once and then referenced by its key. Fields are read in exactly the order they are
 * written, so any change needs the same change on both sides.
 */
package com.fenvera.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.constants.ContentType;
import com.fenvera.data.constants.DataType;
import com.fenvera.data.parcelers.ContentListParceler;
import com.jalsator.data.StringSet$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Collection$$Parcelable implements Parcelable, ParcelWrapper<Collection> {

    private Collection collection$$0;

    /**
     * Android looks up this static field to rebuild the wrapper. Each top-level read starts with
     * an empty IdentityCollection, so back-references never cross separate parcels.
     */
    public static final Parcelable.Creator<Collection$$Parcelable> CREATOR = new Parcelable.Creator<Collection$$Parcelable>() {
        @Override
        public Collection$$Parcelable createFromParcel(Parcel parcel) {
            return new Collection$$Parcelable(Collection$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Collection$$Parcelable[] newArray(int size) {
            return new Collection$$Parcelable[size];
        }
    };

    public Collection$$Parcelable(Collection collection$$1) {
        collection$$0 = collection$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(collection$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Collection collection, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet written. Otherwise only its key is emitted, and
        // read hands back the instance it built earlier.
        int identity = identityCollection.getKey(collection);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put records the object and returns its new key, which read consumes as identity before
        // any fields.
        parcel.writeInt(identityCollection.put(collection));
        // A size of -1 marks a null map, so read restores null rather than an empty map. For two
        // entries the stream holds 2, then key, image, key, image.
        if (collection.images == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(collection.images.size());
            for (Map.Entry<String, Image> entry : collection.images.entrySet()) {
                parcel.writeString(entry.getKey());
                Image$$Parcelable.write(entry.getValue(), parcel, flags, identityCollection);
            }
        }
        parcel.writeLong(collection.dateExpired);
        parcel.writeString(collection.description);
        parcel.writeString(collection.title);
        // Enums travel as their name() string, or null for a null value, and read turns the name
        // back with Enum.valueOf.
        parcel.writeString(collection.type == null ? (String) null : collection.type.name());
        // The content list goes to ContentListParceler, matching the converter declared on the
        // field. Its fromParcel must consume exactly what toParcel writes.
        new ContentListParceler().toParcel(collection.content, parcel);
        // Booleans go as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(collection.liked ? 1 : 0);
        StringSet$$Parcelable.write(collection.tags, parcel, flags, identityCollection);
        parcel.writeLong(collection.datePublished);
        parcel.writeString(collection.cast);
        parcel.writeString(collection.franchiseTag);
        parcel.writeString(collection.contentRating);
        parcel.writeString(collection.ID);
        parcel.writeString(collection.contentType == null ? (String) null : collection.contentType.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Collection getParcel() {
        return collection$$0;
    }

    public static Collection read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key still marked reserved means the parcel loops back into an object under
            // construction, so reading stops with ParcelerRuntimeException.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Collection) identityCollection.get(identity);
        }
        // The new Collection is registered before its fields are read, so nested reads that point
        // back to it resolve to this instance.
        int reservation = identityCollection.reserve();
        Collection collection = new Collection();
        identityCollection.put(reservation, collection);
        HashMap<String, Image> images = null;
        int images_size = parcel.readInt();
        if (images_size >= 0) {
            images = new HashMap<String, Image>(MapsUtil.initialHashMapCapacity(images_size));
            for (int i = 0; i < images_size; i++) {
                String key = parcel.readString();
                images.put(key, Image$$Parcelable.read(parcel, identityCollection));
            }
        }
        collection.images = images;
        collection.dateExpired = parcel.readLong();
        collection.description = parcel.readString();
        collection.title = parcel.readString();
        String typeName = parcel.readString();
        // An unknown name makes Enum.valueOf throw IllegalArgumentException.
        collection.type = typeName == null ? null : Enum.valueOf(DataType.class, typeName);
        collection.content = (ArrayList) new ContentListParceler().fromParcel(parcel);
        collection.liked = parcel.readInt() == 1;
        collection.tags = StringSet$$Parcelable.read(parcel, identityCollection);
        collection.datePublished = parcel.readLong();
        collection.cast = parcel.readString();
        collection.franchiseTag = parcel.readString();
        collection.contentRating = parcel.readString();
        collection.ID = parcel.readString();
        String contentTypeName = parcel.readString();
        collection.contentType = contentTypeName == null ? null : Enum.valueOf(ContentType.class, contentTypeName);
        identityCollection.put(identity, collection);
        return collection;
    }
}
