package com.jalsator.media.account.iap;

import com.jalsator.events.IRxBus;
import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.iap.data.Product;
import com.jalsator.media.account.iap.data.Purchase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for subscription state and the purchase flow. As an IRxBus it also acts as an event
 * bus.
 */
public interface ISubscriptionManager extends IRxBus{

  //region Public methods

  /**
   * Resolve purchase state
   */
  void resolvePurchaseState();

  /**
   * Fetch state for subscription
   * @return {@link Observable} emitting the {@link PurchaseState}
   */
  Observable<PurchaseState> fetchPurchaseState();

  /**
   * Fetch state for subscription
   * @param force (Force) Force a new state check on current account
   * @return {@link Observable} emitting the {@link PurchaseState}
   */
  Observable<PurchaseState> fetchPurchaseState(boolean force);

  /**
   * Fetch purchase(s) for subscription
   * @return {@link Observable} emitting the purchases
   */
  Observable<List<Purchase>> fetchPurchases();

  /**
   * Get all known products
   * @return {@link HashMap} of product data
   */
  HashMap<String, Product> getProducts();

  /**
   * Get current purchase
   * @return {@link Purchase}
   */
  Purchase getPurchase();

  /**
   * Active purchase state of user
   * @return {@link PurchaseState}
   */
  PurchaseState getPurchaseState();

  /**
   * Initialize
   * @return {@link Observable} <code>true</code> if initialization was successful otherwise <code>false</code>
   */
  Observable<Boolean> init();

  /**
   * Initialized state
   * @return <code>true</code> if initialized
   */
  boolean isInitialized();

  /**
   * Register user with partner backend
   * @param accessToken (String) Current user authentication token
   * @param id (String) Partner ID for registration
   * @return {@link Observable} emitting <code>true</code> when a user has been registered
   */
  Observable<Boolean> register(String accessToken, String id);

  /**
   * Generate purchase for <code>skuAlias</code>
   * @param skuAlias (String) Partner SKU Alias for purchase flow
   * @return {@link Observable} with the response from the purchase flow
   */
  Observable<String> buy(String skuAlias);

  /**
   * Cancel active subscription
   * @return {@link Observable} confirming <code>true</code> when canceled
   */
  Observable<Boolean> cancel();

  /**
   * Check whether an alias represents a purchasable product
   * @param alias (String) Alias or SKU to check purchase eligiblity
   * @return <code>true</code> if it can be purchased, otherwise <code>false</code>
   */
  boolean canPurchase(String alias);

  /**
   * Set active state
   * @param active (boolean)
   */
  void setActive(boolean active);

  //endregion Public methods
}
