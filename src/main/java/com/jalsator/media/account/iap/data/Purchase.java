/*
 * One purchase as decoded by PurchaseDecoder; expiration holds the raw JSON number, and it is 0
 * when that key is absent.
 */
package com.jalsator.media.account.iap.data;

import com.jalsator.media.account.iap.constants.Broker;
import com.jalsator.media.account.iap.constants.PurchaseState;

import org.parceler.Parcel;

@Parcel
public class Purchase{

  public String alias;

  public Broker broker;

  public long expiration;

  public PurchaseState state;
}
