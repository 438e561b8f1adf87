/*
 * Writes a VideoKey to an Android Parcel and rebuilds it, either alone via CREATOR or inside a
 * VideoSource key map with that wrapper's IdentityCollection. After the identity int come
 * licenseURL and then the type's constant name, and read takes them in the same order. Because
 * identities are shared, one VideoKey stored under two map keys comes back as a single instance.
 */
package com.fenvera.video.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.video.constants.VideoKeyType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenvera.video.data.VideoKey>
{

    private com.fenvera.video.data.VideoKey wrappedKey;
    public final static Parcelable.Creator<VideoKey$$Parcelable> CREATOR = new Parcelable.Creator<VideoKey$$Parcelable>() {


        public VideoKey$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoKey$$Parcelable(VideoKey$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public VideoKey$$Parcelable[] newArray(int size) {
            return new VideoKey$$Parcelable[size] ;
        }

    }
    ;

    public VideoKey$$Parcelable(com.fenvera.video.data.VideoKey keyattr) {
        wrappedKey = keyattr;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedKey, parcel, flags, (new IdentityCollection()));
    }

    /**
     * An instance already written costs one int; a new one is registered and its fields follow.
     */
    public static void write(com.fenvera.video.data.VideoKey keyattr, Parcel parcel, int flags, IdentityCollection identitycollection) {
        int keyattrIdentity = identitycollection.getKey(keyattr);
        if ( keyattrIdentity != -1 ) {
            parcel.writeInt(keyattrIdentity);
        } else {
            keyattrIdentity = identitycollection.put(keyattr);
            parcel.writeInt(keyattrIdentity);
            String keyattrlicenseURL = keyattr.licenseURL;

            if ( keyattrlicenseURL != null ) {
                parcel.writeString(keyattr.licenseURL);
            } else {
                parcel.writeString(null);
            }

            VideoKeyType type = keyattr.type;
            // Stores name(), e.g. "WIDEVINE", not the system identifier from toString().
            parcel.writeString((type == null)?null:type.name());
        }
    }

    public com.fenvera.video.data.VideoKey getParcel() {
        return wrappedKey;
    }

    /**
     * Resolves a known identity to the instance built earlier and throws on one still reserved.
     * Otherwise it registers a fresh VideoKey before reading its fields.
     */
    public static com.fenvera.video.data.VideoKey read(Parcel parcel, IdentityCollection identitycollection) {
        int keyattrIdentity = parcel.readInt();
        VideoKey keyattr$$0;
        if (identitycollection.containsKey(keyattrIdentity)) {
            if (identitycollection.isReserved(keyattrIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenvera.video.data.VideoKey) identitycollection.get(keyattrIdentity));
        }

        int keyattr$$0Identity = identitycollection.reserve();
        keyattr$$0 = new com.fenvera.video.data.VideoKey();
        identitycollection.put(keyattr$$0Identity, keyattr$$0);
        keyattr$$0.licenseURL = parcel.readString();
        String s0 = parcel.readString();
        // A null string restores a null type; any other string must be a constant name for
        // valueOf.
        keyattr$$0.type = (s0 == null)?(null):(VideoKeyType.valueOf(s0));
        identitycollection.put(keyattrIdentity, keyattr$$0);
        return keyattr$$0;
    }

    public int describeContents() {
        return  0;
    }

}
