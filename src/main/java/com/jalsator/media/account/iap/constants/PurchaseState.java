package com.jalsator.media.account.iap.constants;

public enum PurchaseState{
  /**
   * Subscription has been canceled
   */
  CANCELED,
  /**
   * Subscription has expired
   */
  EXPIRED,
  /**
   * Subscription is invalid
   */
  INVALID,
  /**
   * No subscription was found
   */
  NOT_FOUND,
  /**
   * User is not registered
   */
  NOT_REGISTERED,
  /**
   * Subscription is active
   */
  VALID,
  /**
   * State could not be determined
   */
  UNKNOWN;

  /**
   * CANCELED counts as purchased alongside VALID, so callers should use this rather than comparing
   * with VALID.
   */
  public boolean isPurchased(){
    return this == CANCELED|| this == VALID;
  }
}
