/*
 * Wraps a Title so Android can pass it through a Parcel, writing and reading its fields in one
 * fixed order. write and read share an IdentityCollection that maps each object already seen to an
 * integer id, so a Title or Image reached twice is written once and afterwards appears only as its
 * id. writeToParcel and CREATOR each start a fresh collection, and the nested Image and StringSet
 * writers and readers receive that same one, which keeps ids consistent across the whole object
 * graph. read must consume values in exactly the order write emits them, so a field added to one
 * must be added at the same position in the other.
 */
package com.fenvera.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.constants.ContentType;
import com.fenvera.data.constants.DataType;
import com.fenvera.data.parcelers.ContentListParceler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Title$$Parcelable implements Parcelable, ParcelWrapper<Title> {

    /**
     * The wrapped instance; getParcel hands it back unchanged.
     */
    private Title title;

    public Title$$Parcelable(Title title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel parcel$, int flags) {
        write(this.title, parcel$, flags, new IdentityCollection());
    }

    public static void write(Title title, Parcel parcel$, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this parcel; any other value means the
        // Title already appears earlier, so only its id is written and all fields are skipped.
        int id = identityMap.getKey(title);
        if (id != -1) {
            parcel$.writeInt(id);
        } else {
            // The id is assigned before the fields are written, so a nested reference back to this
            // Title resolves to the id instead of recursing.
            parcel$.writeInt(identityMap.put(title));
            if (title.images == null) {
                // A size of -1 marks a null map, distinct from an empty map written as 0; read
                // depends on size < 0 to restore null.
                parcel$.writeInt(-1);
            } else {
                parcel$.writeInt(title.images.size());
                for (Map.Entry<String, Image> element$ : title.images.entrySet()) {
                    parcel$.writeString(element$.getKey());
                    com.fenvera.data.Image$$Parcelable.write(element$.getValue(), parcel$, flags, identityMap);
                }
            }
            
            parcel$.writeString(title.seriesPrefix);
            
            parcel$.writeLong(title.dateExpired);
            
            parcel$.writeInt(title.yearReleased);
            
            parcel$.writeString(title.adURL);
            
            parcel$.writeString(title.description);
            
            parcel$.writeLong(title.lastSaveTime);
            
            parcel$.writeInt(title.seasonNumber);
            
            parcel$.writeString(title.title);
            
            // Enums travel as their constant name and null as a null string; read turns the name
            // back with Enum.valueOf, so it must match a DataType constant at read time.
            parcel$.writeString(title.type == null ? null : title.type.name());
            
            parcel$.writeInt(title.episodeNumber);
            
            new ContentListParceler().toParcel(title.content, parcel$);
            
            parcel$.writeInt(title.lastProgressTime);
            
            parcel$.writeString(title.seriesTitle);
            
            com.jalsator.data.StringSet$$Parcelable.write(title.tags, parcel$, flags, identityMap);
            
            parcel$.writeLong(title.datePublished);
            
            parcel$.writeInt(title.duration);
            
            parcel$.writeString(title.playbackID);
            
            parcel$.writeString(title.credits);
            
            parcel$.writeString(title.franchiseTag);
            
            // Booleans are written as 1 or 0; read treats only 1 as true.
            parcel$.writeInt(title.likable ? 1 : 0);
            
            parcel$.writeString(title.contentRating);
            
            parcel$.writeString(title.ID);
            
            parcel$.writeString(title.contentType == null ? null : title.contentType.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Title getParcel() {
        return title;
    }

    public static final Creator<Title$$Parcelable> CREATOR = new Creator<Title$$Parcelable>() {
        @Override
        public Title$$Parcelable createFromParcel(Parcel parcel$) {
            return new Title$$Parcelable(read(parcel$, new IdentityCollection()));
        }

        @Override
        public Title$$Parcelable[] newArray(int size) {
            return new Title$$Parcelable[size];
        }
    };

    public static Title read(Parcel parcel$, IdentityCollection identityMap) {
        int id = parcel$.readInt();
        // An id already in the map is either a finished object, returned as is so shared
        // references stay shared, or one still reserved because its reading is in progress, which
        // means a cycle that cannot be resolved.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Title) identityMap.get(id);
            }
        } else {
            // Reserving an id and storing the empty Title before reading any field lets nested
            // reads that point back to this Title get the same instance.
            int key = identityMap.reserve();
            Title title;
            title = new Title();
            identityMap.put(key, title);
            int size;
            size = parcel$.readInt();
            java.util.HashMap<String, Image> hashMap;
            if (size < 0) {
                hashMap = null;
            } else {
                hashMap = new HashMap<String, Image>(MapsUtil.initialHashMapCapacity(size));
                for (int i = 0; i < size; i++) {
                    hashMap.put(parcel$.readString(), com.fenvera.data.Image$$Parcelable.read(parcel$, identityMap));
                }
            }
            title.images = hashMap;
            title.seriesPrefix = parcel$.readString();
            title.dateExpired = parcel$.readLong();
            title.yearReleased = parcel$.readInt();
            title.adURL = parcel$.readString();
            title.description = parcel$.readString();
            title.lastSaveTime = parcel$.readLong();
            title.seasonNumber = parcel$.readInt();
            title.title = parcel$.readString();
            String type;
            type = parcel$.readString();
            // Enum.valueOf throws IllegalArgumentException if the string names no DataType
            // constant.
            title.type = type == null ? null : (DataType) Enum.valueOf(DataType.class, type);
            title.episodeNumber = parcel$.readInt();
            title.content = (ArrayList<IContent>) new ContentListParceler().fromParcel(parcel$);
            title.lastProgressTime = parcel$.readInt();
            title.seriesTitle = parcel$.readString();
            title.tags = com.jalsator.data.StringSet$$Parcelable.read(parcel$, identityMap);
            title.datePublished = parcel$.readLong();
            title.duration = parcel$.readInt();
            title.playbackID = parcel$.readString();
            title.credits = parcel$.readString();
            title.franchiseTag = parcel$.readString();
            title.likable = parcel$.readInt() == 1;
            title.contentRating = parcel$.readString();
            title.ID = parcel$.readString();
            String contentType;
            contentType = parcel$.readString();
            title.contentType = contentType == null ? null : (ContentType) Enum.valueOf(ContentType.class, contentType);
            // Records the finished instance under the id read from the parcel, so later
            // back-references carrying that id return it.
            identityMap.put(id, title);
            return title;
        }
    }

}
