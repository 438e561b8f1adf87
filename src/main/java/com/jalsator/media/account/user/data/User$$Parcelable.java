/*
 * Lets a User travel in an Android Parcel: write serialises each field in a fixed order and read
 * rebuilds a User in that same order. A Parceler IdentityCollection tracks instances, so a User
 * already written is sent as its key only. CREATOR is the entry point Android uses to unmarshal a
 * wrapper.
 */
package com.jalsator.media.account.user.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalsator.media.account.user.data.User>
{
  private com.jalsator.media.account.user.data.User user$$0;

  public User$$Parcelable(com.jalsator.media.account.user.data.User user$$2) {
    user$$0 = user$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(user$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.jalsator.media.account.user.data.User user$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    // A key of -1 means this User has not been written to this parcel yet; a known instance writes
    // just its key and nothing else.
    int identityKey$$0 = identity$$0.getKey(user$$1);
    if (identityKey$$0 != -1) {
      parcel$$1.writeInt(identityKey$$0);
    } else {
      identityKey$$0 = identity$$0.put(user$$1);
      parcel$$1.writeInt(identityKey$$0);
      // Order is key, marketing as 1 or 0, password, unsetFields count then each string, id,
      // email; read must consume exactly this order. For example, unsetFields ["email"] writes 1
      // then "email".
      parcel$$1.writeInt(user$$1.marketing ? 1 : 0);
      parcel$$1.writeString(user$$1.password);
      if (user$$1.unsetFields == null) {
        // -1 marks a null list, distinct from 0 for an empty one.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(user$$1.unsetFields.size());
        for (java.lang.String str$$0 : user$$1.unsetFields) {
          parcel$$1.writeString(str$$0);
        }
      }
      parcel$$1.writeString(user$$1.id);
      parcel$$1.writeString(user$$1.email);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.jalsator.media.account.user.data.User getParcel() {
    return user$$0;
  }

  public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {
    @Override
    public User$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each unmarshal starts a fresh IdentityCollection, so shared instances are matched only
      // within one parcel.
      return new User$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size) {
      return new User$$Parcelable[size];
    }
  };

  public static com.jalsator.media.account.user.data.User read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identityKey$$1 = parcel$$3.readInt();
    if (identity$$1.containsKey(identityKey$$1)) {
      // A reserved key means this User is still being built, so meeting it again is a cycle and
      // reading stops with an exception.
      if (identity$$1.isReserved(identityKey$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.jalsator.media.account.user.data.User) identity$$1.get(identityKey$$1);
    }
    // A placeholder key is reserved and the new User registered under it before its fields are
    // read; it is stored under the parcel's key once complete.
    int tempKey$$2 = identity$$1.reserve();
    com.jalsator.media.account.user.data.User user$$3 = new com.jalsator.media.account.user.data.User();
    identity$$1.put(tempKey$$2, user$$3);
    // Any value other than 1 reads as false.
    user$$3.marketing = parcel$$3.readInt() == 1;
    user$$3.password = parcel$$3.readString();
    int count$$2 = parcel$$3.readInt();
    if (count$$2 < 0) {
      user$$3.unsetFields = null;
    } else {
      java.util.ArrayList<java.lang.String> arrayList$$1 = new java.util.ArrayList<java.lang.String>(count$$2);
      for (int i$$1 = 0; i$$1 < count$$2; i$$1++) {
        java.lang.String str$$1 = parcel$$3.readString();
        arrayList$$1.add(str$$1);
      }
      user$$3.unsetFields = arrayList$$1;
    }
    user$$3.id = parcel$$3.readString();
    user$$3.email = parcel$$3.readString();
    identity$$1.put(identityKey$$1, user$$3);
    return user$$3;
  }
}
