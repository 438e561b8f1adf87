/*
 * Writes a Time to an Android Parcel and reads it back, as an identity key followed by hour and
 * minutes. One IdentityCollection is shared across a whole write or read pass. That lets an
 * instance seen twice be written once and restored as the same object. CREATOR rebuilds the
 * wrapper on the receiving side, and getParcel returns the wrapped Time.
 */
package com.jalsator.time;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Time$$Parcelable
    implements Parcelable, ParcelWrapper<Time>
{

    private Time time$$0;
    public static final Creator<Time$$Parcelable> CREATOR = new Creator<Time$$Parcelable>() {


        public Time$$Parcelable createFromParcel(Parcel parcel$$6)
        {
            return new Time$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public Time$$Parcelable[] newArray(int size)
        {
            return new Time$$Parcelable[size];
        }

    }
    ;

    public Time$$Parcelable(Time time$$2)
    {
        time$$0 = time$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(time$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Time time$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0)
    {
        int identity$$0 = identityMap$$0 .getKey(time$$1);
        // If this pass has already recorded the object, only its key is written, with no fields
        // after it.
        if(identity$$0 != -1)
        {
            parcel$$2.writeInt(identity$$0);
            return;
        }
        int key$$0 = identityMap$$0 .put(time$$1);
        parcel$$2.writeInt(key$$0);
        parcel$$2.writeInt(time$$1.hour);
        parcel$$2.writeInt(time$$1.minutes);
    }

    public Time getParcel()
    {
        return time$$0;
    }

    public static Time read(Parcel parcel$$3, IdentityCollection identityMap$$1)
    {
        // Values must be read in the same order write produced them. A key already known returns
        // the instance built earlier, unless the collection marks it reserved, which raises an
        // error instead.
        int key$$1 = parcel$$3.readInt();
        if(identityMap$$1 .containsKey(key$$1))
        {
            if(identityMap$$1 .isReserved(key$$1))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Time)identityMap$$1 .get(key$$1);
        }
        Time time$$3 = new Time();
        int key$$2 = identityMap$$1 .reserve();
        identityMap$$1 .put(key$$2, time$$3);
        time$$3.hour = parcel$$3.readInt();
        time$$3.minutes = parcel$$3.readInt();
        identityMap$$1 .put(key$$1, time$$3);
        return time$$3;
    }

}
