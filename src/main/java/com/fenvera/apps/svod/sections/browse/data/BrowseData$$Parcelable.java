/*
 * Writes a BrowseData into an Android Parcel and rebuilds it from one. writeToParcel and CREATOR
 * each start a fresh IdentityCollection. The static write and read then walk the movies list and
 * then the shows list, passing each element to Title$$Parcelable or Collection$$Parcelable with
 * that same collection. The collection maps each instance to an integer key, so an instance met
 * twice is written once and later referred to by key. write and read must keep the same field
 * order, or every later value is read out of place.
 */
package com.fenvera.apps.svod.sections.browse.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.Collection;
import com.fenvera.data.Collection$$Parcelable;
import com.fenvera.data.Title;
import com.fenvera.data.Title$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BrowseData$$Parcelable
    implements Parcelable, ParcelWrapper<BrowseData>
{

    /**
     * The wrapped object; writeToParcel serialises it and getParcel returns it.
     */
    private BrowseData browseData$$0;
    /**
     * Each rebuilt wrapper uses a new IdentityCollection, so keys never carry over between
     * parcels.
     */
    public static final android.os.Parcelable.Creator<BrowseData$$Parcelable> CREATOR = new Creator<BrowseData$$Parcelable>() {


        public BrowseData$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new BrowseData$$Parcelable(BrowseData$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public BrowseData$$Parcelable[] newArray(int size) {
            return new BrowseData$$Parcelable[size] ;
        }

    }
    ;

    public BrowseData$$Parcelable(BrowseData browseData$$2) {
        browseData$$0 = browseData$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(browseData$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(BrowseData browseData$$4, Parcel parcel$$2, int flags, IdentityCollection identity$$0) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key is written and its fields are skipped.
        int identity$$1 = identity$$0 .getKey(browseData$$4);
        if (identity$$1  != -1) {
            parcel$$2 .writeInt(identity$$1) ;
            return;
        }
        // The instance is registered before its lists are written, so nested records that refer
        // back to it can be written as a key.
        parcel$$2 .writeInt(identity$$0 .put(browseData$$4));
        // A null list is written as -1 and an empty one as 0, so read can tell them apart; two
        // movies write 2 followed by both Title records.
        if (browseData$$4 .movies == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(browseData$$4 .movies.size());
            for (Title title$$0 : browseData$$4 .movies) {
                Title$$Parcelable.write(title$$0, parcel$$2, flags, identity$$0);
            }
        }
        if (browseData$$4 .shows == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(browseData$$4 .shows.size());
            for (Collection collection$$0 : browseData$$4 .shows) {
                Collection$$Parcelable.write(collection$$0, parcel$$2, flags, identity$$0);
            }
        }
    }

    public BrowseData getParcel() {
        return browseData$$0;
    }

    public static BrowseData read(Parcel parcel$$3, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$3 .readInt();
        // A known key is a back-reference and returns the earlier object; a key that is only
        // reserved means that object is still being read, so reading stops.
        if (identity$$2 .containsKey(identity$$3)) {
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
            }
            return ((BrowseData) identity$$2 .get(identity$$3));
        }
        // The empty object sits under a reserved key while its lists are read, so children that
        // point back to it resolve to this instance.
        int identity$$4 = identity$$2 .reserve();
        BrowseData browseData$$1 = new BrowseData();
        identity$$2 .put(identity$$4, browseData$$1);
        ArrayList<Title> arrayList$$0;
        int int$$0 = parcel$$3 .readInt();
        // A negative count restores null, replacing the empty list set by BrowseData's field
        // initializer.
        if (int$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<Title>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1 ++ ) {
                Title title$$1 = Title$$Parcelable.read(parcel$$3, identity$$2);
                arrayList$$0 .add(title$$1);
            }
        }
        browseData$$1 .movies = arrayList$$0;
        ArrayList<Collection> arrayList$$1;
        int int$$2 = parcel$$3 .readInt();
        if (int$$2 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new ArrayList<Collection>(int$$2);
            for (int int$$3 = 0; int$$3 < int$$2; int$$3 ++ ) {
                Collection collection$$1 = Collection$$Parcelable.read(parcel$$3, identity$$2);
                arrayList$$1 .add(collection$$1);
            }
        }
        browseData$$1 .shows = arrayList$$1;
        // Stores the finished object under the key read from the parcel, so later references in
        // the same parcel return it.
        identity$$2 .put(identity$$3, browseData$$1);
        return browseData$$1;
    }

    public int describeContents() {
        return 0;
    }

}
