/*
 * Writes a Movie into an Android Parcel and rebuilds it. An IdentityCollection keeps shared object
 * references shared. Each movie is written as an identity key followed by its fields: the extras
 * count (-1 for null) and each extra Title, the relateds list as a Serializable, then the main
 * Title. read() must consume those values in exactly the same order. A movie already written in
 * the same pass is written as just its key, and read() hands back the same instance for it.
 */
package com.fenvera.apps.svod.sections.movies.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.Title$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Movie$$Parcelable implements Parcelable, ParcelWrapper<com.fenvera.apps.svod.sections.movies.data.Movie> {

    private com.fenvera.apps.svod.sections.movies.data.Movie movie$$0;

    public Movie$$Parcelable(com.fenvera.apps.svod.sections.movies.data.Movie movie$$2) {
        movie$$0 = movie$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(movie$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The same identity map is passed on to the Title writes, so a Title shared between a movie's
     * extras and its main title is written in full only once.
     */
    public static void write(com.fenvera.apps.svod.sections.movies.data.Movie movie$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(movie$$1);
        // This movie was already written in this pass, so only its key is written and read() will
        // return the existing instance.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(movie$$1));
            if (movie$$1.extras == null) {
                // Writing -1 instead of 0 lets read() tell a null list apart from an empty one.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(movie$$1.extras.size());
                for (com.fenvera.data.Title title$$0 : movie$$1.extras) {
                    Title$$Parcelable.write(title$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            // relateds holds IContent values, so the whole list goes through Java serialization.
            // Every element must therefore be Serializable or the write fails.
            parcel$$1.writeSerializable(movie$$1.relateds);
            Title$$Parcelable.write(movie$$1.title, parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenvera.apps.svod.sections.movies.data.Movie getParcel() {
        return movie$$0;
    }

    /**
     * Used by Android to rebuild the wrapper. Each createFromParcel call starts a fresh identity
     * map, so shared references only hold within one parcel.
     */
    public static final Parcelable.Creator<com.fenvera.apps.svod.sections.movies.data.Movie$$Parcelable> CREATOR = new Parcelable.Creator<com.fenvera.apps.svod.sections.movies.data.Movie$$Parcelable>() {
        @Override
        public com.fenvera.apps.svod.sections.movies.data.Movie$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.fenvera.apps.svod.sections.movies.data.Movie$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.fenvera.apps.svod.sections.movies.data.Movie$$Parcelable[] newArray(int size) {
            return new com.fenvera.apps.svod.sections.movies.data.Movie$$Parcelable[size];
        }
    };

    /**
     * Mirrors write(): the first int is either a key already seen, which returns that instance, or
     * the key of a new movie whose fields follow.
     */
    public static com.fenvera.apps.svod.sections.movies.data.Movie read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key belongs to an object still being built higher up this same read.
            // Returning it would hand out a half-built instance, so the read stops with an
            // exception.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenvera.apps.svod.sections.movies.data.Movie) identityMap$$1.get(identity$$1);
        }
        // The new movie is registered before its fields are read, so a nested read that refers
        // back to it gets this same object.
        int key$$0 = identityMap$$1.reserve();
        com.fenvera.apps.svod.sections.movies.data.Movie movie$$3 = new com.fenvera.apps.svod.sections.movies.data.Movie();
        identityMap$$1.put(key$$0, movie$$3);
        java.util.ArrayList<com.fenvera.data.Title> arrayList$$0;
        int int$$1 = parcel$$3.readInt();
        // A negative count is the -1 marker from write(), so extras is restored as null rather
        // than as an empty list.
        if (int$$1 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new java.util.ArrayList<com.fenvera.data.Title>(int$$1);
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                com.fenvera.data.Title title$$1 = Title$$Parcelable.read(parcel$$3, identityMap$$1);
                arrayList$$0 .add(title$$1);
            }
        }
        movie$$3.extras = arrayList$$0;
        movie$$3.relateds = (java.util.ArrayList<com.fenvera.data.IContent>) parcel$$3.readSerializable();
        com.fenvera.data.Title title$$2;
        title$$2 = Title$$Parcelable.read(parcel$$3, identityMap$$1);
        movie$$3.title = title$$2;
        // The movie is stored again under the key read from the parcel, so later references to
        // that key in this parcel resolve to it.
        identityMap$$1.put(identity$$1, movie$$3);
        return movie$$3;
    }
}
