/*
 * Writes a VideoCaptions to an Android Parcel and rebuilds it, either on its own through CREATOR
 * or nested inside the VideoAsset wrapper with that wrapper's IdentityCollection. The record is
 * the identity int followed by language, type and url as strings, and read consumes them in that
 * order. The type is stored by constant name, so VideoCaptionType.create plays no part here.
 */
package com.fenvera.video.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.video.constants.VideoCaptionType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoCaptions$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenvera.video.data.VideoCaptions>
{

    private com.fenvera.video.data.VideoCaptions wrappedCaptions;
    public final static Parcelable.Creator<VideoCaptions$$Parcelable> CREATOR = new Parcelable.Creator<VideoCaptions$$Parcelable>() {


        public VideoCaptions$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoCaptions$$Parcelable(VideoCaptions$$Parcelable.read(parcel, (new IdentityCollection())));
        }

        public VideoCaptions$$Parcelable[] newArray(int size) {
            return new VideoCaptions$$Parcelable[size] ;
        }

    }
    ;

    public VideoCaptions$$Parcelable(com.fenvera.video.data.VideoCaptions captionsattr) {
        wrappedCaptions = captionsattr;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedCaptions, parcel, flags, (new IdentityCollection()));
    }

    /**
     * A repeat instance in the same pass emits only its identity; a first one is registered and
     * its fields follow.
     */
    public static void write(com.fenvera.video.data.VideoCaptions captionsattr, Parcel parcel, int flags, IdentityCollection identitycollection) {
        int captionsattrIdentity = identitycollection.getKey(captionsattr);
        if ( captionsattrIdentity != -1 ) {
            parcel.writeInt(captionsattrIdentity);
        } else {
            captionsattrIdentity = identitycollection.put(captionsattr);
            parcel.writeInt(captionsattrIdentity);
            String captionsattrlanguage = captionsattr.language;

            if ( captionsattrlanguage != null ) {
                parcel.writeString(captionsattr.language);
            } else {
                parcel.writeString(null);
            }

            VideoCaptionType type = captionsattr.type;
            // Stores name(), e.g. "VTT", not toString()'s "text/vtt"; a null type is written as a
            // null string.
            parcel.writeString((type == null)?null:type.name());
            String captionsattrurl = captionsattr.url;

            if ( captionsattrurl != null ) {
                parcel.writeString(captionsattr.url);
            } else {
                parcel.writeString(null);
            }
        }
    }

    public com.fenvera.video.data.VideoCaptions getParcel() {
        return wrappedCaptions;
    }

    /**
     * Returns the already built instance for a known identity and refuses one still reserved as an
     * instance loop. Otherwise it registers the new object before filling its fields.
     */
    public static com.fenvera.video.data.VideoCaptions read(Parcel parcel, IdentityCollection identitycollection) {
        int captionsattrIdentity = parcel.readInt();
        VideoCaptions captionsattr$$0;
        if (identitycollection.containsKey(captionsattrIdentity)) {
            if (identitycollection.isReserved(captionsattrIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenvera.video.data.VideoCaptions) identitycollection.get(captionsattrIdentity));
        }

        int captionsattr$$0Identity = identitycollection.reserve();
        captionsattr$$0 = new com.fenvera.video.data.VideoCaptions();
        identitycollection.put(captionsattr$$0Identity, captionsattr$$0);
        captionsattr$$0.language = parcel.readString();
        String s0 = parcel.readString();
        // valueOf needs the exact constant name that write stored; a null string restores a null
        // type.
        captionsattr$$0.type = (s0 == null)?(null):(VideoCaptionType.valueOf(s0));
        captionsattr$$0.url = parcel.readString();
        // Records the result under the identity read from the parcel, so later references to it
        // resolve to this object.
        identitycollection.put(captionsattrIdentity, captionsattr$$0);
        return captionsattr$$0;
    }

    public int describeContents() {
        return  0;
    }

}
