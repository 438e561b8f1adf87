/*
 * Lets a Purchase travel through an Android Parcel by writing alias, expiration, state and broker
 * in that order and reading them back in the same order. An IdentityCollection shared across one
 * pass writes a repeat object as only its key and returns the first instance on reading. Enums go
 * out by name() and come back through Enum.valueOf, with null kept as null.
 */
package com.jalsator.media.account.iap.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.media.account.iap.constants.Broker;
import com.jalsator.media.account.iap.constants.PurchaseState;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Purchase$$Parcelable implements Parcelable, ParcelWrapper<Purchase> {

    private Purchase purchase;

    public Purchase$$Parcelable(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public Purchase getParcel() {
        return purchase;
    }

    public static final Creator<Purchase$$Parcelable> CREATOR = new Creator<Purchase$$Parcelable>() {
        @Override
        public Purchase$$Parcelable createFromParcel(Parcel parcel) {
            return new Purchase$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Purchase$$Parcelable[] newArray(int size) {
            return new Purchase$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(purchase, parcel, flags, new IdentityCollection());
    }

    /**
     * Field order must stay identical to read, because the Parcel stores values only by position.
     */
    public static void write(Purchase purchase, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(purchase);
        // Already written in this pass, so only its key goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(purchase));
            parcel.writeString(purchase.alias);
            parcel.writeLong(purchase.expiration);
            parcel.writeString(purchase.state == null ? null : purchase.state.name());
            parcel.writeString(purchase.broker != null ? purchase.broker.name() : null);
        }
    }

    /**
     * A key seen earlier returns the stored instance without consuming field data.
     */
    public static Purchase read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key marks an object still being read, so a loop is reported instead of
            // returning that object.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Purchase) identityCollection.get(identity);
        }
        Purchase purchase;
        // The object is held under a reservation while its fields are read, then stored under the
        // stream's key at the end.
        int reservation = identityCollection.reserve();
        purchase = new Purchase();
        identityCollection.put(reservation, purchase);
        purchase.alias = parcel.readString();
        purchase.expiration = parcel.readLong();
        String stateName = parcel.readString();
        // An unknown state name makes Enum.valueOf throw IllegalArgumentException.
        purchase.state = (stateName == null ? null : (PurchaseState) Enum.valueOf(PurchaseState.class, stateName));
        String brokerName = parcel.readString();
        purchase.broker = brokerName != null ? (Broker) Enum.valueOf(Broker.class, brokerName) : null;
        identityCollection.put(identity, purchase);
        return purchase;
    }
}
