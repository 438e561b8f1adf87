/*
 * Flattens a VideoAsset into an Android Parcel and rebuilds it, handing its source and captions to
 * the VideoSource and VideoCaptions wrappers. CREATOR and writeToParcel each start a fresh
 * IdentityCollection, which the static write and read then pass to the nested wrappers, so an
 * object met twice in one pass is written once and afterwards referenced by its id. read must
 * consume values in exactly the order write emits them: identity, duration, thumbnail, source,
 * poster, captions.
 */
package com.fenvera.video.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoAsset$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenvera.video.data.VideoAsset>
{

    private com.fenvera.video.data.VideoAsset wrappedAsset;
    public final static Parcelable.Creator<VideoAsset$$Parcelable> CREATOR = new Parcelable.Creator<VideoAsset$$Parcelable>() {


        public VideoAsset$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoAsset$$Parcelable(VideoAsset$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public VideoAsset$$Parcelable[] newArray(int size) {
            return new VideoAsset$$Parcelable[size] ;
        }

    }
    ;

    public VideoAsset$$Parcelable(com.fenvera.video.data.VideoAsset assetattr) {
        wrappedAsset = assetattr;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedAsset, parcel, flags, (new IdentityCollection()));
    }

    /**
     * When this instance was already written in this pass (getKey gives something other than -1),
     * only its identity int is written; on a first visit it is registered and then every field
     * follows.
     */
    public static void write(com.fenvera.video.data.VideoAsset assetattr, Parcel parcel, int flags, IdentityCollection identitycollection) {
        int assetattrIdentity = identitycollection.getKey(assetattr);
        if ( assetattrIdentity != -1 ) {
            parcel.writeInt(assetattrIdentity);
        } else {
            assetattrIdentity = identitycollection.put(assetattr);
            parcel.writeInt(assetattrIdentity);
            parcel.writeInt(assetattr.duration);
            String assetattrthumbnail = assetattr.thumbnail;

            if ( assetattrthumbnail != null ) {
                parcel.writeString(assetattr.thumbnail);
            } else {
                parcel.writeString(null);
            }

            // Source sits between thumbnail and poster, and read takes them in the same order;
            // reordering either side misaligns every later value.
            VideoSource$$Parcelable.write(assetattr.source, parcel, flags, (identitycollection));

            String assetattrposter = assetattr.poster;

            if ( assetattrposter != null ) {
                parcel.writeString(assetattr.poster);
            } else {
                parcel.writeString(null);
            }

            VideoCaptions$$Parcelable.write(assetattr.captions, parcel, flags, (identitycollection));
        }
    }

    public com.fenvera.video.data.VideoAsset getParcel() {
        return wrappedAsset;
    }

    /**
     * A known identity returns the instance built earlier in this read, and a reserved one means
     * that object is still being built, so the loop is refused. Otherwise the new instance is
     * registered before its fields are read, so nested reads that refer back to it can find it.
     */
    public static com.fenvera.video.data.VideoAsset read(Parcel parcel, IdentityCollection identitycollection) {
        int assetattrIdentity = parcel.readInt();
        VideoAsset assetattr$$0;
        if (identitycollection.containsKey(assetattrIdentity)) {
            if (identitycollection.isReserved(assetattrIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenvera.video.data.VideoAsset) identitycollection.get(assetattrIdentity));
        }

        int assetattr$$0Identity = identitycollection.reserve();
        assetattr$$0 = new com.fenvera.video.data.VideoAsset();
        identitycollection.put(assetattr$$0Identity, assetattr$$0);
        assetattr$$0.duration = parcel.readInt();
        assetattr$$0.thumbnail = parcel.readString();
        assetattr$$0.source = VideoSource$$Parcelable.read(parcel, (identitycollection));
        assetattr$$0.poster = parcel.readString();
        assetattr$$0.captions = VideoCaptions$$Parcelable.read(parcel, (identitycollection));
        identitycollection.put(assetattrIdentity, assetattr$$0);
        return assetattr$$0;
    }

    public int describeContents() {
        return  0;
    }

}
