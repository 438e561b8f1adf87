/*
 * Writes a TimeBlock to an Android Parcel and reads it back as its identity key, offset, time
 * zone, start Time, end Time and ID, in that order. Start and end go through Time$$Parcelable
 * using the same IdentityCollection. A Time object shared by both fields, or by other objects in
 * the same pass, is therefore written once and read back as one instance. CREATOR lets the
 * platform rebuild the wrapper from a parcel.
 */
package com.jalsator.time;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TimeZone;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class TimeBlock$$Parcelable
    implements Parcelable, ParcelWrapper<TimeBlock>
{

    private TimeBlock timeBlock$$0;
    public static final Creator<TimeBlock$$Parcelable> CREATOR = new Creator<TimeBlock$$Parcelable>() {


        public TimeBlock$$Parcelable createFromParcel(Parcel parcel$$6)
        {
            return new TimeBlock$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public TimeBlock$$Parcelable[] newArray(int size)
        {
            return new TimeBlock$$Parcelable[size];
        }

    }
    ;

    public TimeBlock$$Parcelable(TimeBlock timeBlock$$2)
    {
        timeBlock$$0 = timeBlock$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(timeBlock$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TimeBlock timeBlock$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0)
    {
        int identity$$0 = identityMap$$0 .getKey(timeBlock$$1);
        if(identity$$0 != -1)
        {
            parcel$$2.writeInt(identity$$0);
            return;
        }
        int key$$0 = identityMap$$0 .put(timeBlock$$1);
        parcel$$2.writeInt(key$$0);
        parcel$$2.writeLong(timeBlock$$1.offset);
        // The TimeZone travels as a Java-serialized object, and a null zone reads back as null.
        parcel$$2.writeSerializable(timeBlock$$1.timezone);
        Time$$Parcelable.write(timeBlock$$1.start, parcel$$2, flags, identityMap$$0);
        Time$$Parcelable.write(timeBlock$$1.end, parcel$$2, flags, identityMap$$0);
        parcel$$2.writeString(timeBlock$$1.ID);
    }

    public TimeBlock getParcel()
    {
        return timeBlock$$0;
    }

    public static TimeBlock read(Parcel parcel$$3, IdentityCollection identityMap$$1)
    {
        int key$$1 = parcel$$3.readInt();
        if(identityMap$$1 .containsKey(key$$1))
        {
            if(identityMap$$1 .isReserved(key$$1))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (TimeBlock)identityMap$$1 .get(key$$1);
        }
        TimeBlock timeBlock$$3 = new TimeBlock();
        // The new block is registered under a reserved key before its fields are read. That way
        // the nested Time reads find it already in the collection.
        int key$$2 = identityMap$$1 .reserve();
        identityMap$$1 .put(key$$2, timeBlock$$3);
        timeBlock$$3.offset = parcel$$3.readLong();
        timeBlock$$3.timezone = (TimeZone)parcel$$3.readSerializable();
        timeBlock$$3.start = Time$$Parcelable.read(parcel$$3, identityMap$$1);
        timeBlock$$3.end = Time$$Parcelable.read(parcel$$3, identityMap$$1);
        timeBlock$$3.ID = parcel$$3.readString();
        // The block is then recorded under the key read from the stream, so later references to
        // that key return this same block.
        identityMap$$1 .put(key$$1, timeBlock$$3);
        return timeBlock$$3;
    }

}
