/*
 * Builds a Product from one JSON object. String fields come from optString, which yields an empty
 * string for missing keys. billingPeriod and broker are converted to enums.
 */
package com.jalsator.media.account.iap.data.decoders;

import com.jalsator.media.account.iap.constants.BillingPeriod;
import com.jalsator.media.account.iap.data.Product;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

import java.util.Locale;

public class ProductDecoder extends AbstractJSONDecoder<Product>{

  //region Constants

  protected static BrokerDecoder k_BROKER_DECODER = new BrokerDecoder();

  //endregion Constants

  //region Public methods

  @Override
  public Product decode(JSONObject json) throws Throwable{
    final Product product = new Product();
    product.alias = json.optString("alias");
    // Upper-casing with Locale.ROOT lets "monthly" match MONTHLY on any device locale; a missing
    // or unmatched value makes valueOf throw IllegalArgumentException out of decode.
    product.billingPeriod = BillingPeriod.valueOf(json.optString("billingPeriod", "").toUpperCase(Locale.ROOT));
    product.broker = k_BROKER_DECODER.decode(json.optString("broker", ""));
    product.sku = json.optString("sku");
    product.skuAlias = json.optString("skuAlias");
    product.skuParent = json.optString("skuParent");
    return product;
  }

  //endregion Public methods
}
