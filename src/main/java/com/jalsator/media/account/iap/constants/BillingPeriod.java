/*
 * Billing intervals that ProductDecoder matches against the upper-cased billingPeriod JSON string.
 */
package com.jalsator.media.account.iap.constants;

public enum BillingPeriod{
  DAILY,
  MONTHLY,
  WEEKLY,
  YEARLY
}
