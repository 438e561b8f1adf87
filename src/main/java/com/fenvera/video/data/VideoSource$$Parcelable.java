/*
 * Writes a VideoSource to an Android Parcel and rebuilds it. The VideoAsset wrapper calls write
 * and read with its IdentityCollection, while CREATOR and writeToParcel start a fresh one. The
 * record is the identity int, the keys map, then id, the MIME type's constant name and url, and
 * read consumes them in that order. Each map value goes through the VideoKey wrapper with the same
 * collection, so the map's size prefix is read before any entry.
 */
package com.fenvera.video.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.video.constants.VideoKeyType;
import com.fenvera.video.constants.VideoMIMEType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoSource$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenvera.video.data.VideoSource>
{

    private com.fenvera.video.data.VideoSource wrappedSource;
    public final static Parcelable.Creator<VideoSource$$Parcelable> CREATOR = new Parcelable.Creator<VideoSource$$Parcelable>() {


        public VideoSource$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoSource$$Parcelable(VideoSource$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public VideoSource$$Parcelable[] newArray(int size) {
            return new VideoSource$$Parcelable[size] ;
        }

    }
    ;

    public VideoSource$$Parcelable(com.fenvera.video.data.VideoSource sourceattr) {
        wrappedSource = sourceattr;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedSource, parcel, flags, (new IdentityCollection()));
    }

    /**
     * A source already written in this pass is emitted as its identity alone; otherwise it is
     * registered and its fields follow.
     */
    public static void write(com.fenvera.video.data.VideoSource sourceattr, Parcel parcel, int flags, IdentityCollection identitycollection) {
        int sourceattrIdentity = identitycollection.getKey(sourceattr);
        if ( sourceattrIdentity != -1 ) {
            parcel.writeInt(sourceattrIdentity);
        } else {
            sourceattrIdentity = identitycollection.put(sourceattr);
            parcel.writeInt(sourceattrIdentity);
            HashMap<VideoKeyType, VideoKey> $$keysC = sourceattr.keys;
            // The map is prefixed by its size, and -1 marks a null map; an empty map writes 0 and
            // reads back as an empty map, not null.
            if ( $$keysC != null ) {
                parcel.writeInt($$keysC.size());

                HashMap<VideoKeyType, VideoKey> $$keysC_0 = sourceattr.keys;
                for ( Iterator<Map.Entry<VideoKeyType, VideoKey>> $$keysC_0Iterator = $$keysC_0 .entrySet().iterator(); $$keysC_0Iterator.hasNext(); ) {
                    Map.Entry<VideoKeyType, VideoKey> collectionElement$$1 = $$keysC_0Iterator.next();
                    // Each entry is the key's constant name (a null key is allowed) followed by
                    // the VideoKey record. Example: a single WIDEVINE entry writes 1, "WIDEVINE",
                    // then that key's identity, licenseURL and type.
                    VideoKeyType keysKey$$1 = collectionElement$$1 .getKey();
                    parcel.writeString((keysKey$$1 == null)?null:keysKey$$1 .name());
                    VideoKey$$Parcelable.write(collectionElement$$1 .getValue(), parcel, flags, (identitycollection));
                }

            } else {
                parcel.writeInt(-1);
            }

            String sourceattrid = sourceattr.id;

            if ( sourceattrid != null ) {
                parcel.writeString(sourceattr.id);
            } else {
                parcel.writeString(null);
            }

            VideoMIMEType mimeType = sourceattr.mimeType;
            // Stores name(), e.g. "HLS", not the MIME string, so read can use valueOf.
            parcel.writeString((mimeType == null)?null:mimeType.name());
            String sourceattrurl = sourceattr.url;

            if ( sourceattrurl != null ) {
                parcel.writeString(sourceattr.url);
            } else {
                parcel.writeString(null);
            }
        }
    }

    public com.fenvera.video.data.VideoSource getParcel() {
        return wrappedSource;
    }

    /**
     * A known identity returns the instance already built in this read, and a reserved one is
     * refused as a loop. Otherwise a new VideoSource is registered before its map and fields are
     * read.
     */
    public static com.fenvera.video.data.VideoSource read(Parcel parcel, IdentityCollection identitycollection) {
        int sourceattrIdentity = parcel.readInt();
        VideoSource sourceattr$$0;
        if (identitycollection.containsKey(sourceattrIdentity)) {
            if (identitycollection.isReserved(sourceattrIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenvera.video.data.VideoSource) identitycollection.get(sourceattrIdentity));
        }

        int sourceattr$$0Identity = identitycollection.reserve();
        sourceattr$$0 = new com.fenvera.video.data.VideoSource();
        identitycollection.put(sourceattr$$0Identity, sourceattr$$0);
        HashMap<VideoKeyType, VideoKey> $$keys0;
        int _siz$$1 = parcel.readInt();
        // Any negative size restores a null keys field, replacing the field's default empty map.
        if ( _siz$$1 < 0 ) {
            $$keys0 = null;
        } else {
            HashMap<VideoKeyType, VideoKey> _map$$1 = (new HashMap<VideoKeyType, VideoKey>(MapsUtil.initialHashMapCapacity(_siz$$1)));
            for ( int $$keys0_$$0_cursor = 0; $$keys0_$$0_cursor < _siz$$1; $$keys0_$$0_cursor += 1 ) {
                // Entries are read as key name then VideoKey record, mirroring write; valueOf
                // rejects any string that is not a constant name.
                String key$$1$$0 = parcel.readString();
                VideoKey value$$1$$0 = VideoKey$$Parcelable.read(parcel, (identitycollection));
                _map$$1 .put(((key$$1$$0 == null)?(null):(VideoKeyType.valueOf(key$$1$$0))), value$$1$$0);
            }
            $$keys0 = _map$$1;
        }
        sourceattr$$0.keys = $$keys0;
        sourceattr$$0.id = parcel.readString();
        String s0 = parcel.readString();
        sourceattr$$0.mimeType = (s0 == null)?(null):(VideoMIMEType.valueOf(s0));
        sourceattr$$0.url = parcel.readString();
        identitycollection.put(sourceattrIdentity, sourceattr$$0);
        return sourceattr$$0;
    }

    public int describeContents() {
        return  0;
    }

}
