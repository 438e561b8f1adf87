/*
 * Writes an Error into an Android Parcel and reads it back, and wraps one instance so it can
 * travel as a Parcelable. Writing and reading share an IdentityCollection. The first time an
 * object is met, its new key is written, then the code name, detail and title. A repeat writes
 * only the existing key. Reading follows the same order, so the three strings must stay in the
 * same sequence on both sides.
 */
package com.jalsator.media.account.common.services.errors;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Error$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalsator.media.account.common.services.errors.Error> {

  private com.jalsator.media.account.common.services.errors.Error error$$2;

  public Error$$Parcelable(com.jalsator.media.account.common.services.errors.Error error$$3) {
    error$$2 = error$$3;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(error$$2, parcel, flags, new IdentityCollection());
  }

  public static void write(
      com.jalsator.media.account.common.services.errors.Error error$$4, Parcel parcel, int flags,
      IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written in this pass; any other value is a
    // back-reference, so only that int is emitted.
    int identity$$0 = identityMap$$0.getKey(error$$4);
    if (identity$$0 != -1) {
      parcel.writeInt(identity$$0);
    } else {
      parcel.writeInt(identityMap$$0.put(error$$4));
      // The enum travels as its constant name, and a null code is kept as a null string.
      parcel.writeString(error$$4.code == null ? null : error$$4.code.name());
      parcel.writeString(error$$4.detail);
      parcel.writeString(error$$4.title);
    }
  }

  @Override
  public com.jalsator.media.account.common.services.errors.Error getParcel() {
    return error$$2;
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Error$$Parcelable> CREATOR =
      new Creator<Error$$Parcelable>() {
        @Override public Error$$Parcelable createFromParcel(Parcel parcel) {
          return new Error$$Parcelable(
              read(parcel, new IdentityCollection()));
        }

        @Override public Error$$Parcelable[] newArray(int size) {
          return new Error$$Parcelable[size];
        }
      };

  public static com.jalsator.media.account.common.services.errors.Error read(Parcel parcel,
      IdentityCollection identityMap$$0) {
    int identity$$0 = parcel.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      // A key that is still reserved signals an instance loop, which ends reading with an
      // exception; otherwise the earlier instance is returned and shared.
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable"
            + " and deseralization cannot continue.  This error is most likely due to using"
            + " @ParcelConstructor or @ParcelFactory.");
      }
      return (com.jalsator.media.account.common.services.errors.Error) identityMap$$0.get(identity$$0);
    } else {
      int key$$2 = identityMap$$0.reserve();
      com.jalsator.media.account.common.services.errors.Error error$$1 =
          new com.jalsator.media.account.common.services.errors.Error();
      // The new instance is registered before its fields are read, then stored again under the key
      // read from the parcel, so later back-references resolve to this same object.
      identityMap$$0.put(key$$2, error$$1);
      String s$$0 = parcel.readString();
      // Enum.valueOf throws IllegalArgumentException when the name matches no ErrorCode constant.
      error$$1.code = s$$0 == null ? null : (ErrorCode) Enum.valueOf(ErrorCode.class, s$$0);
      error$$1.detail = parcel.readString();
      error$$1.title = parcel.readString();
      identityMap$$0.put(identity$$0, error$$1);
      return error$$1;
    }
  }
}
