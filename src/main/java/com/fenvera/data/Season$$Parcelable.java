/*
 * Writes a Season as its key, number and type name, and reads those three values back in the same
 * order. It shares an IdentityCollection with any enclosing write or read. CREATOR and
 * writeToParcel each start a fresh one, which is how a standalone Season is parcelled.
 */
package com.fenvera.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.constants.DataType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Season$$Parcelable implements Parcelable, ParcelWrapper<Season> {

    private Season season$$0;

    public static final Parcelable.Creator<Season$$Parcelable> CREATOR = new Parcelable.Creator<Season$$Parcelable>() {
        @Override
        public Season$$Parcelable createFromParcel(Parcel parcel) {
            return new Season$$Parcelable(Season$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Season$$Parcelable[] newArray(int size) {
            return new Season$$Parcelable[size];
        }
    };

    public Season$$Parcelable(Season season$$1) {
        season$$0 = season$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(season$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Season season, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A Season already written in this pass is emitted as just its key.
        int identity = identityCollection.getKey(season);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(season));
        parcel.writeInt(season.number);
        // The type goes as its name() or null, and read restores it with Enum.valueOf, which
        // rejects unknown names.
        parcel.writeString(season.type == null ? (String) null : season.type.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Season getParcel() {
        return season$$0;
    }

    public static Season read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // A reserved key means a reference back into a Season still being built, so
                // reading stops with ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Season) identityCollection.get(identity);
        }
        // The new Season is registered before its fields are read, and is bound to the parcel's
        // key at the end.
        int reservation = identityCollection.reserve();
        Season season = new Season();
        identityCollection.put(reservation, season);
        season.number = parcel.readInt();
        String typeName = parcel.readString();
        season.type = typeName == null ? null : Enum.valueOf(DataType.class, typeName);
        identityCollection.put(identity, season);
        return season;
    }
}
