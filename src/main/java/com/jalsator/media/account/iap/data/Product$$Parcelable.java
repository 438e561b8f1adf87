/*
 * Lets a Product travel through an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order. Both directions keep an IdentityCollection. An object seen
 * before is written as just its integer key, and on reading, that key returns the instance already
 * built, so repeated references stay one object. Enum fields are written with name() and read back
 * through Enum.valueOf, and a null enum stays null.
 */
package com.jalsator.media.account.iap.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.media.account.iap.constants.BillingPeriod;
import com.jalsator.media.account.iap.constants.Broker;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable implements Parcelable, ParcelWrapper<Product> {

    private Product product;

    public Product$$Parcelable(Product product) {
        this.product = product;
    }

    @Override
    public Product getParcel() {
        return product;
    }

    public static final Creator<Product$$Parcelable> CREATOR = new Creator<Product$$Parcelable>() {
        @Override
        public Product$$Parcelable createFromParcel(Parcel parcel) {
            return new Product$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(product, parcel, flags, new IdentityCollection());
    }

    /**
     * A Parcel holds no field names, so any field added here must be written at the same position
     * that read consumes it.
     */
    public static void write(Product product, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(product);
        // This product was already written in this pass, so only its earlier key is emitted and
        // the reader reuses that instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the product and returns its new key, which comes ahead of the field
            // data.
            parcel.writeInt(identityCollection.put(product));
            parcel.writeString(product.skuParent);
            parcel.writeString(product.billingPeriod == null ? null : product.billingPeriod.name());
            parcel.writeString(product.price);
            parcel.writeString(product.alias);
            parcel.writeString(product.broker != null ? product.broker.name() : null);
            parcel.writeLong(product.priceInMicros);
            parcel.writeString(product.sku);
            parcel.writeString(product.skuAlias);
            parcel.writeString(product.currencyCode);
        }
    }

    /**
     * Consumes one Product as written by write; a key seen earlier returns the stored instance and
     * reads no field data.
     */
    public static Product read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key still marked reserved belongs to an object whose reading has not finished, so
            // a loop is reported instead of returning that object.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Product) identityCollection.get(identity);
        }
        Product product;
        // The new object is held under a reservation while its fields are read, then stored under
        // the stream's key once reading ends.
        int reservation = identityCollection.reserve();
        product = new Product();
        identityCollection.put(reservation, product);
        product.skuParent = parcel.readString();
        String billingPeriodName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no BillingPeriod
        // constant.
        product.billingPeriod = (billingPeriodName == null ? null : (BillingPeriod) Enum.valueOf(BillingPeriod.class, billingPeriodName));
        product.price = parcel.readString();
        product.alias = parcel.readString();
        String brokerName = parcel.readString();
        product.broker = brokerName != null ? (Broker) Enum.valueOf(Broker.class, brokerName) : null;
        product.priceInMicros = parcel.readLong();
        product.sku = parcel.readString();
        product.skuAlias = parcel.readString();
        product.currencyCode = parcel.readString();
        identityCollection.put(identity, product);
        return product;
    }
}
