/*
 * Wraps a CastRequest so it can be sent through an Android Parcel, writing and reading its asset,
 * title and token in a fixed order. During one pass, an IdentityCollection keeps track of the
 * instances already handled. An instance seen before is written as just its identity key and is
 * read back as the same object.
 */
package com.fenvera.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.Title$$Parcelable;
import com.fenvera.video.data.VideoAsset$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CastRequest$$Parcelable implements Parcelable, ParcelWrapper<com.fenvera.cast.CastRequest> {

  public static final CastRequest$$Parcelable.Creator<CastRequest$$Parcelable> CREATOR = new Creator<CastRequest$$Parcelable>() {
    @Override
    public CastRequest$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with a new identity collection, so identities never carry over
      // between parcels.
      return new CastRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CastRequest$$Parcelable[] newArray(int size) {
      return new CastRequest$$Parcelable[size];
    }
  };
  private CastRequest castRequest$$0;

  public CastRequest$$Parcelable(CastRequest castRequest$$2) {
    castRequest$$0 = castRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(castRequest$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(CastRequest castRequest, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey returns -1 for an instance not yet seen; for one already written, only its existing
    // key goes into the parcel.
    int identity = identityCollection.getKey(castRequest);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new key is written first, then asset, title and token; read must consume them in
      // exactly this order.
      parcel.writeInt(identityCollection.put(castRequest));
      VideoAsset$$Parcelable.write(castRequest.asset, parcel, flags, identityCollection);
      Title$$Parcelable.write(castRequest.title, parcel, flags, identityCollection);
      parcel.writeString(castRequest.token);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.fenvera.cast.CastRequest getParcel() {
    return castRequest$$0;
  }

  public static com.fenvera.cast.CastRequest read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A key that is already present means the object was read earlier in this pass; a reserved key
    // means that object is still being built, so it cannot be returned.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) { throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
      return (CastRequest) identityCollection.get(identity);
    }
    CastRequest castRequest;
    // The empty instance is reserved and registered before its fields are read, so that nested
    // reads can find it.
    int reservation = identityCollection.reserve();
    castRequest = new CastRequest();
    identityCollection.put(reservation, castRequest);
    castRequest.asset = VideoAsset$$Parcelable.read(parcel, identityCollection);
    castRequest.title = Title$$Parcelable.read(parcel, identityCollection);
    castRequest.token = parcel.readString();
    // The instance is also stored under the key that write produced, so later references with that
    // key resolve to this same object.
    identityCollection.put(identity, castRequest);
    return castRequest;
  }

}
