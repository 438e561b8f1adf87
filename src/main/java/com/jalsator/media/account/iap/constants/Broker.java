/*
 * Product sellers; id holds the lower-case text that BrokerDecoder matches, while parcels store
 * name().
 */
package com.jalsator.media.account.iap.constants;

public enum Broker{
  AMAZON("amazon"),
  APPLE("apple"),
  GOOGLE("google"),
  ROKU("roku"),
  STRIPE("stripe"),
  UNKNOWN("unknown");

  public final String id;

  Broker(String id){
    this.id = id;
  }
}
