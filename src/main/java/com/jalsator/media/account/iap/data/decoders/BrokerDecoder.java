/*
 * Maps broker text to a Broker regardless of case, so "Google" gives GOOGLE; unmatched or empty
 * text gives UNKNOWN.
 */
package com.jalsator.media.account.iap.data.decoders;

import com.jalsator.media.account.iap.constants.Broker;

public class BrokerDecoder{

  protected Broker decode(String broker){
    final String lowered = broker.toLowerCase();

    switch(lowered){
      case "amazon": return Broker.AMAZON;
      case "apple": return Broker.APPLE;
      case "google": return Broker.GOOGLE;
      case "roku": return Broker.ROKU;
      case "stripe": return Broker.STRIPE;
    }

    return Broker.UNKNOWN;
  }
}
