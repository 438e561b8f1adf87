/*
 * Wraps a RollbarConfig so it can be written to and read from an Android Parcel. CREATOR rebuilds
 * an instance through read, and writeToParcel delegates to write. Each passes a new
 * IdentityCollection that maps every instance to an integer key, so an instance already seen is
 * written as just its key. write and read must keep the same layout: a leading identity int, then
 * the flags and strings in the sequence shown.
 */
package com.jalsator.dependencies.rollbar;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RollbarConfig$$Parcelable
    implements Parcelable, ParcelWrapper<RollbarConfig>
{

    private RollbarConfig rollbarConfig;
    public static final Creator<RollbarConfig$$Parcelable> CREATOR = new Creator<RollbarConfig$$Parcelable>() {


        public RollbarConfig$$Parcelable createFromParcel(Parcel parcel) {
            return new RollbarConfig$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RollbarConfig$$Parcelable[] newArray(int size) {
            return new RollbarConfig$$Parcelable[size];
        }

    }
    ;

    public RollbarConfig$$Parcelable(RollbarConfig rollbarConfig$$0) {
        rollbarConfig = rollbarConfig$$0;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(rollbarConfig, parcel, flags, new IdentityCollection());
    }

    public static void write(RollbarConfig rollbarConfig$$1, Parcel parcel$$0, int flags$$0, IdentityCollection identityCollection$$0) {
        // A key of -1 means this instance is not yet recorded. A known instance is written as its
        // key alone, with no fields after it.
        int identity$$0 = identityCollection$$0 .getKey(rollbarConfig$$1);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            // put records the instance and returns its new key. The key is written ahead of the
            // fields so read can register the rebuilt object under the same key.
            parcel$$0 .writeInt(identityCollection$$0 .put(rollbarConfig$$1));
            // Booleans are stored as ints, 1 for true and 0 for false, and read treats only 1 as
            // true.
            parcel$$0 .writeInt(((rollbarConfig$$1 .sendOnUncaughtException)? 1 : 0));
            parcel$$0 .writeString(rollbarConfig$$1 .endpoint);
            parcel$$0 .writeString(rollbarConfig$$1 .environment);
            parcel$$0 .writeString(rollbarConfig$$1 .defaultCaughtExceptionLevel);
            parcel$$0 .writeInt(((rollbarConfig$$1 .includeLogCat)? 1 : 0));
            parcel$$0 .writeString(rollbarConfig$$1 .accessToken);
            parcel$$0 .writeString(rollbarConfig$$1 .uncaughtExceptionLevel);
            parcel$$0 .writeInt(((rollbarConfig$$1 .enabled)? 1 : 0));
            parcel$$0 .writeInt(((rollbarConfig$$1 .reportUncaughtExceptions)? 1 : 0));
        }
    }

    public RollbarConfig getParcel() {
        return rollbarConfig;
    }

    public static RollbarConfig read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$1 .readInt();
        // A key already in the collection means this instance was read earlier from the same
        // parcel, so the stored object is returned as is.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A reserved key marks an instance still being built. Reaching it again would loop
            // forever, so it throws instead.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RollbarConfig) identityCollection$$1 .get(identity$$1);
        }
        // The empty instance is stored under a reserved key before its fields are filled. It is
        // then also stored under the identity read from the parcel, so later references to that
        // identity return this same object.
        int key$$2 = identityCollection$$1 .reserve();
        RollbarConfig rollbarConfig$$2 = new RollbarConfig();
        identityCollection$$1 .put(key$$2, rollbarConfig$$2);
        // Fields are read in exactly the order write emitted them. Reordering either side would
        // shift every later value into the wrong field.
        rollbarConfig$$2 .sendOnUncaughtException = (parcel$$1 .readInt() == 1);
        rollbarConfig$$2 .endpoint = parcel$$1 .readString();
        rollbarConfig$$2 .environment = parcel$$1 .readString();
        rollbarConfig$$2 .defaultCaughtExceptionLevel = parcel$$1 .readString();
        rollbarConfig$$2 .includeLogCat = (parcel$$1 .readInt() == 1);
        rollbarConfig$$2 .accessToken = parcel$$1 .readString();
        rollbarConfig$$2 .uncaughtExceptionLevel = parcel$$1 .readString();
        rollbarConfig$$2 .enabled = (parcel$$1 .readInt() == 1);
        rollbarConfig$$2 .reportUncaughtExceptions = (parcel$$1 .readInt() == 1);
        identityCollection$$1 .put(identity$$1, rollbarConfig$$2);
        return rollbarConfig$$2;
    }

}
