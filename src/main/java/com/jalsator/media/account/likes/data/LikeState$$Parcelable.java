/*
 * Wraps a LikeState so it can travel in an Android Parcel. Serialization goes through the static
 * write and read pair, which share an IdentityCollection. The first time an instance is written,
 * its identity key goes out followed by its four fields. Later writes of the same instance within
 * one collection send only the key, and read hands back the instance it already built. Because
 * write and read must visit the fields in exactly the same order, any added or reordered field has
 * to change in both places.
 */
package com.jalsator.media.account.likes.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LikeState$$Parcelable implements Parcelable, ParcelWrapper<LikeState> {

  public static final Parcelable.Creator<LikeState$$Parcelable> CREATOR = new Parcelable.Creator<LikeState$$Parcelable>() {
    public LikeState$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection means identities are shared only within this one top-level
      // read.
      return new LikeState$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public LikeState$$Parcelable[] newArray(int size) {
      return new LikeState$$Parcelable[size];
    }
  };
  private LikeState likeState$$0;

  public LikeState$$Parcelable(LikeState likeState$$2) {
    likeState$$0 = likeState$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(likeState$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(LikeState likeState$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // -1 means this instance has not been seen in this collection yet.
    int identity$$0 = identityCollection$$0.getKey(likeState$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns the new key, and that key is written before the fields so read can tell which
      // instance to register. The fields then follow in the order contentId, id, type, updatedAt.
      parcel$$1.writeInt(identityCollection$$0.put(likeState$$1));
      parcel$$1.writeString(likeState$$1.contentId);
      parcel$$1.writeString(likeState$$1.id);
      parcel$$1.writeString(likeState$$1.type);
      parcel$$1.writeLong(likeState$$1.updatedAt);
    }
  }

  @Override
  public LikeState getParcel() {
    return likeState$$0;
  }

  public static LikeState read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A known key is either an instance already built, which is returned shared, or a reserved key
    // that is still under construction. A reserved key means a reference cycle, so the code throws
    // rather than returning a partial object.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LikeState) identityCollection$$1.get(identity$$1);
    }
    // Reserving and storing a key before the fields are read lets a repeat of this instance be
    // detected during construction.
    int key$$2 = identityCollection$$1.reserve();
    LikeState likeState$$3 = new LikeState();
    identityCollection$$1.put(key$$2, likeState$$3);
    likeState$$3.contentId = parcel$$2.readString();
    likeState$$3.id = parcel$$2.readString();
    likeState$$3.type = parcel$$2.readString();
    likeState$$3.updatedAt = parcel$$2.readLong();
    // Registering under the key read from the parcel lets later occurrences of that key resolve to
    // this same object.
    identityCollection$$1.put(identity$$1, likeState$$3);
    return likeState$$3;
  }

  @Override
  public int describeContents() {
    // Zero declares that no file descriptors are among the contents.
    return 0;
  }
}
