/*
 * Builds a Purchase from one JSON object. Broker and status text become enums, productId fills
 * alias, and expiration is read as a long.
 */
package com.jalsator.media.account.iap.data.decoders;

import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.iap.data.Purchase;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class PurchaseDecoder extends AbstractJSONDecoder<Purchase>{

  //region Constants

  protected static BrokerDecoder k_BROKER_DECODER = new BrokerDecoder();

  //endregion Constants

  //region Public methods

  @Override
  public Purchase decode(JSONObject json) throws Throwable{
    final Purchase purchase = new Purchase();
    purchase.broker = k_BROKER_DECODER.decode(json.optString("broker", ""));
    // optLong gives 0 when the key is absent or not numeric.
    purchase.expiration = json.optLong("expiration");
    purchase.alias = json.optString("productId");
    purchase.state = getState(json.optString("status", ""));

    return purchase;
  }

  //endregion Public methods

  //region Protected methods

  protected PurchaseState getState(String state){
    // Matches case-insensitively, so "Canceled" gives CANCELED. Any other text, including empty,
    // gives UNKNOWN, which means this decoder never yields NOT_FOUND or NOT_REGISTERED.
    final String lowered = state.toLowerCase();
    switch (lowered){
      case "expired": return PurchaseState.EXPIRED;
      case "canceled": return PurchaseState.CANCELED;
      case "valid": return PurchaseState.VALID;
      case "invalid": return PurchaseState.INVALID;
      default: return PurchaseState.UNKNOWN;
    }
  }

  //endregion Protected methods
}
