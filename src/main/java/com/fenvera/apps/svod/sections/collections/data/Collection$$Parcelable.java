/*
 * Writes a Collection into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so an object reached twice is written once and read back as the same
 * instance. write and read must agree on the field order: identity key, show, extras, relateds,
 * episodes. The Title lists go out as a size followed by each Title, while relateds goes through
 * Java serialization as a whole. writeToParcel and CREATOR each start a fresh identity map, so
 * keys are scoped to one top-level parcel.
 */
package com.fenvera.apps.svod.sections.collections.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvera.data.Title;
import com.fenvera.data.Title$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Collection$$Parcelable implements Parcelable, ParcelWrapper<Collection> {

  private Collection collection$$0;

  public Collection$$Parcelable(Collection collection$$2) {
    collection$$0 = collection$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(collection$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Collection collection$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written; for a known one only its key goes out and
    // read resolves it from the map.
    int identity$$0 = identityMap$$0.getKey(collection$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(collection$$1));
      com.fenvera.data.Collection$$Parcelable.write(collection$$1.show, parcel$$1, flags$$0, identityMap$$0);
      if (collection$$1.extras == null) {
        // -1 keeps null apart from an empty list, which writes 0 and reads back as an empty
        // ArrayList.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(collection$$1.extras.size());
        for (Title title$$0 : collection$$1.extras) {
          Title$$Parcelable.write(title$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      if (collection$$1.relateds == null) {
        // writeSerializable needs every IContent in the list to be Serializable, or the write
        // throws a runtime exception.
        parcel$$1.writeSerializable(null);
      } else {
        parcel$$1.writeSerializable(collection$$1.relateds);
      }
      if (collection$$1.episodes == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(collection$$1.episodes.size());
        for (Title title$$1 : collection$$1.episodes) {
          Title$$Parcelable.write(title$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Collection getParcel() {
    return collection$$0;
  }

  public static final Parcelable.Creator<Collection$$Parcelable> CREATOR = new Creator<Collection$$Parcelable>() {
    @Override
    public Collection$$Parcelable[] newArray(int size) {
      return new Collection$$Parcelable[size];
    }

    @Override
    public Collection$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Collection$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  };

  public static Collection read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key whose slot is still reserved means the object is needed while it is still being
    // built; otherwise the earlier instance is returned and shared.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Collection) identityMap$$1.get(identity$$1);
    }
    // The new instance is stored under a reserved key before its fields are read, so a nested
    // reference carrying that key resolves to this object.
    int key$$2 = identityMap$$1.reserve();
    Collection collection$$2 = new Collection();
    identityMap$$1.put(key$$2, collection$$2);
    collection$$2.show = com.fenvera.data.Collection$$Parcelable.read(parcel$$3, identityMap$$1);
    int size = parcel$$3.readInt();
    ArrayList<Title> list;
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<Title>(size);
      for (int i = 0; i < size; i++) {
        list . add((Title) Title$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    collection$$2.extras = list;
    collection$$2.relateds = (ArrayList<com.fenvera.data.IContent>) parcel$$3.readSerializable();
    int size_$_1 = parcel$$3.readInt();
    ArrayList<Title> list_$_1;
    if (size_$_1 < 0) {
      list_$_1 = null;
    } else {
      list_$_1 = new ArrayList<Title>(size_$_1);
      for (int i_$_1 = 0; i_$_1 < size_$_1; i_$_1++) {
        list_$_1 . add((Title) Title$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    collection$$2.episodes = list_$_1;
    identityMap$$1.put(identity$$1, collection$$2);
    return collection$$2;
  }
}
