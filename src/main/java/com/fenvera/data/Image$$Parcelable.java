/*
 * Writes an Image into a Parcel and rebuilds it, either standalone through CREATOR or nested
 * inside Collection and Promo, whose write and read pass in their shared IdentityCollection. The
 * four fields are written as width, type name, url and height, and are read back in that same
 * order.
 */
package com.fenvera.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.constants.DataType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Image$$Parcelable implements Parcelable, ParcelWrapper<Image> {

    private Image image$$0;

    public static final Parcelable.Creator<Image$$Parcelable> CREATOR = new Parcelable.Creator<Image$$Parcelable>() {
        @Override
        public Image$$Parcelable createFromParcel(Parcel parcel) {
            return new Image$$Parcelable(Image$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Image$$Parcelable[] newArray(int size) {
            return new Image$$Parcelable[size];
        }
    };

    public Image$$Parcelable(Image image$$1) {
        image$$0 = image$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(image$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Image image, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // An Image already written under this IdentityCollection, such as one shared by two map
        // entries, is emitted as its key alone.
        int identity = identityCollection.getKey(image);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(image));
        // Width and height go as raw ints, and the type goes as its name() or null.
        parcel.writeInt(image.width);
        parcel.writeString(image.type == null ? (String) null : image.type.name());
        parcel.writeString(image.url);
        parcel.writeInt(image.height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Image getParcel() {
        return image$$0;
    }

    public static Image read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key means the data refers back to an object still being built, which
            // cannot be resolved, so an exception is thrown.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Image) identityCollection.get(identity);
        }
        // The Image is registered before its fields are filled. It is then bound to the parcel's
        // key once complete, so later references reuse it.
        int reservation = identityCollection.reserve();
        Image image = new Image();
        identityCollection.put(reservation, image);
        image.width = parcel.readInt();
        String typeName = parcel.readString();
        image.type = typeName == null ? null : Enum.valueOf(DataType.class, typeName);
        image.url = parcel.readString();
        image.height = parcel.readInt();
        identityCollection.put(identity, image);
        return image;
    }
}
