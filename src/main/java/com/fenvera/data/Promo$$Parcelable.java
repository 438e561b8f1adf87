/*
 * Moves a Promo into a Parcel and back using the same scheme as the Collection wrapper: a key per
 * object, a size of -1 for a null images map, enum names as strings, and Image entries passed to
 * Image$$Parcelable with the shared IdentityCollection. The order is images, heading, detail, ID,
 * title, type, contentType, url, callToAction, and read must consume them in that order.
 */
package com.fenvera.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.constants.ContentType;
import com.fenvera.data.constants.DataType;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Promo$$Parcelable implements Parcelable, ParcelWrapper<Promo> {

    private Promo promo$$0;

    public static final Parcelable.Creator<Promo$$Parcelable> CREATOR = new Parcelable.Creator<Promo$$Parcelable>() {
        @Override
        public Promo$$Parcelable createFromParcel(Parcel parcel) {
            // Each standalone read starts a new IdentityCollection, so keys only link objects
            // within one parcel.
            return new Promo$$Parcelable(Promo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Promo$$Parcelable[] newArray(int size) {
            return new Promo$$Parcelable[size];
        }
    };

    public Promo$$Parcelable(Promo promo$$1) {
        promo$$0 = promo$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(promo$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Promo promo, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(promo);
        // An already-written Promo is emitted as its key only, and read returns the instance built
        // earlier.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(promo));
        // A fresh Promo has no images map, which writes -1 and reads back as null. An empty map
        // writes 0 and reads back empty.
        if (promo.images == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(promo.images.size());
            for (Map.Entry<String, Image> entry : promo.images.entrySet()) {
                parcel.writeString(entry.getKey());
                Image$$Parcelable.write(entry.getValue(), parcel, flags, identityCollection);
            }
        }
        parcel.writeString(promo.heading);
        parcel.writeString(promo.detail);
        parcel.writeString(promo.ID);
        parcel.writeString(promo.title);
        parcel.writeString(promo.type == null ? (String) null : promo.type.name());
        parcel.writeString(promo.contentType == null ? (String) null : promo.contentType.name());
        parcel.writeString(promo.url);
        parcel.writeString(promo.callToAction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Promo getParcel() {
        return promo$$0;
    }

    public static Promo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key signals a loop through an object still under construction, which this
            // reader cannot finish.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Promo) identityCollection.get(identity);
        }
        // Registering the new Promo before its fields lets nested reads that refer back to it get
        // this instance.
        int reservation = identityCollection.reserve();
        Promo promo = new Promo();
        identityCollection.put(reservation, promo);
        HashMap<String, Image> images = null;
        int images_size = parcel.readInt();
        if (images_size >= 0) {
            images = new HashMap<String, Image>(MapsUtil.initialHashMapCapacity(images_size));
            for (int i = 0; i < images_size; i++) {
                String key = parcel.readString();
                images.put(key, Image$$Parcelable.read(parcel, identityCollection));
            }
        }
        promo.images = images;
        promo.heading = parcel.readString();
        promo.detail = parcel.readString();
        promo.ID = parcel.readString();
        promo.title = parcel.readString();
        String typeName = parcel.readString();
        promo.type = typeName == null ? null : Enum.valueOf(DataType.class, typeName);
        String contentTypeName = parcel.readString();
        // Read overwrites the PROMO that new Promo() set with the parcelled value, including null.
        // Unknown names throw IllegalArgumentException.
        promo.contentType = contentTypeName == null ? null : Enum.valueOf(ContentType.class, contentTypeName);
        promo.url = parcel.readString();
        promo.callToAction = parcel.readString();
        identityCollection.put(identity, promo);
        return promo;
    }
}
