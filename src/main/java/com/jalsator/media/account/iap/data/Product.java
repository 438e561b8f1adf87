/*
 * Product record filled by ProductDecoder from JSON and carried between Android components by its
 * Parceler wrapper, which copies every public field shown here.
 */
package com.jalsator.media.account.iap.data;

import com.jalsator.media.account.iap.constants.BillingPeriod;
import com.jalsator.media.account.iap.constants.Broker;

import org.parceler.Parcel;

@Parcel
public class Product{

  //region Properties

  public String alias;

  public String currencyCode;

  public BillingPeriod billingPeriod;

  public Broker broker;

  public String price;

  public long priceInMicros;

  public String sku;

  public String skuAlias;

  public String skuParent;

  //endregion Properties
}
