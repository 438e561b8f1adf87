/*
 * Joins the Amazon purchasing layer with backend purchase services to buy, register, check and
 * cancel a subscription, posting events on its RxBus base as things change. configure must run
 * before most calls because it supplies the backend services, session cookie and the product list
 * keyed by sku alias. buy emits an Amazon purchase payload of receipt id and user id, and register
 * sends such a payload to the backend, fulfills the Amazon receipt and refetches purchases.
 * m_purchase and m_purchaseState hold the current result, and only setPurchaseState changes the
 * state and posts PurchaseStateChangedEvent.
 */
package com.jalsator.dependencies.amazon.iap;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Receipt;
import com.fenvera.apps.svod.R;
import com.jalsator.dependencies.amazon.iap.utils.PurchasesResolver;
import com.jalsator.dependencies.amazon.iap.utils.PurchasingUtil;
import com.jalsator.events.RxBus;
import com.jalsator.media.account.common.services.errors.ErrorCode;
import com.jalsator.media.account.common.services.errors.ErrorResponse;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.media.account.iap.constants.Broker;
import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.iap.data.Product;
import com.jalsator.media.account.iap.data.Purchase;
import com.jalsator.media.account.iap.events.PurchaseRequestedEvent;
import com.jalsator.media.account.iap.events.PurchaseStateChangedEvent;
import com.jalsator.media.account.iap.events.PurchaseSucceededEvent;
import com.jalsator.media.account.iap.services.AddPurchaseService;
import com.jalsator.media.account.iap.services.DeletePurchaseService;
import com.jalsator.media.account.iap.services.GetPurchaseService;
import com.jalsator.media.account.iap.services.exceptions.SubscriptionException;
import com.jalsator.media.account.iap.services.exceptions.SubscriptionException.Code;
import com.jalsator.media.account.iap.services.params.AddPurchaseParams;
import com.jalsator.media.account.iap.services.params.DeletePurchaseParams;
import com.jalsator.media.account.iap.services.params.GetPurchaseParams;
import com.jalsator.media.account.iap.services.params.payloads.AmazonPurchasePayload;
import com.jalsator.media.account.iap.utils.PurchaseUtil;
import com.jalsator.media.account.session.SessionCookie;
import com.jalsator.media.account.user.events.SessionStateChangedEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wraps together the Amazon IAP purchasing & backend subscription services
 */
public class SubscriptionManager extends RxBus implements ISubscriptionManager
{
    static protected final String TAG = SubscriptionManager.class.getName();

    public SubscriptionManager(Context p_context)
    {
        // The purchasing manager's receipt store is not opened until setActive(true).
        m_purchasingMgr = new PurchasingManager(p_context);
    }

    // PROPERTIES

    @Override
    public void setActive(boolean p_active)
    {
        // Only a real change opens or closes the store, so repeated calls with the same value do
        // nothing.
        if (p_active != m_active)
        {
            m_active = p_active;

            if (m_active)
            {
                m_purchasingMgr.open();
            }
            else
            {
                m_purchasingMgr.close();
            }
        }
    }

    @Override
    public boolean isInitialized()
    {
        return m_purchasingMgr.isInitialized();
    }

    public Product getProduct(String p_key)
    {
        // Returns null for an alias that configure did not supply.
        return m_products.get(p_key);
    }

    @Override
    public HashMap<String, Product> getProducts()
    {
        // A shallow clone; the Product objects are shared, and initProductManager updates their
        // prices in place.
        return (HashMap<String, Product>) m_products.clone();
    }

    @Override
    public Purchase getPurchase()
    {
        return m_purchase;
    }

    @Override
    public PurchaseState getPurchaseState()
    {
        return m_purchaseState;
    }

    @Override
    public boolean canPurchase(String p_alias)
    {
        // An alias is purchasable only if it is configured and Amazon returned product data for
        // its sku; until products have loaded the Amazon map is empty, so this returns false.
        if (m_products.containsKey(p_alias))
        {
            HashMap<String, com.amazon.device.iap.model.Product> amazonProducts = m_purchasingMgr.getProducts();
            Product product = this.getProduct(p_alias);

            return amazonProducts.containsKey(product.sku);
        }
        else
        {
            return false;
        }
    }

    public boolean canPurchaseAllProducts()
    {
        // Returns true when no products are configured.
        for (String p_key : m_products.keySet())
        {
            if (!this.canPurchase(p_key))
            {
                return false;
            }
        }

        return true;
    }

    // METHODS

    @Override
    public Observable<String> buy(final String p_alias)
    {
        Log.i(TAG, "buy:" + p_alias);

        // The order matters: an existing purchased state blocks buying before any product check, a
        // purchasable alias buys at once, an uninitialized manager is initialized and then buys,
        // and only an initialized manager lacking the product reports not found.
        if (m_purchaseState.isPurchased())
        {
            Log.i(TAG, "buy:already purchased");

            return throwError(Code.PURCHASE_ALREADY_PURCHASED, R.string.subscription_error_product_purchased);
        }
        else if (this.canPurchase(p_alias))
        {
            return performPurchase(p_alias);
        }
        else if (!m_purchasingMgr.isInitialized())
        {
            // init emits only on success, so an init failure surfaces as
            // PURCHASE_MANAGER_INIT_FAILED and no purchase is attempted.
            return initProductManager()
                .flatMap(success -> performPurchase(p_alias));
        }
        else
        {
            Log.i(TAG, "buy:productnotfound");

            return throwError(Code.PRODUCT_NOT_FOUND, R.string.subscription_error_product_notfound);
        }
    }

    @Override
    public Observable<Boolean> cancel()
    {
        Log.i(TAG, "cancel");

        // Cancelling needs a known purchase, set by fetchPurchases or performPurchase.
        if (m_purchase == null)
        {
            return this.throwError(Code.PURCHASE_NOT_FOUND, R.string.subscription_error_product_notfound);
        }

        // The state moves to CANCELED only when the backend reports true; a false result passes on
        // and the state stays as it was.
        return m_deletePurchaseService.send(
            new DeletePurchaseParams(m_sessionCookie.getToken(), m_purchase.alias))
            .doOnNext(success ->
            {
                if (success)
                {
                    this.setPurchaseState(m_purchase.alias, PurchaseState.CANCELED);
                }
            });
    }

    /**
     * Attach relevant subscription services
     *
     * @param p_config - the config to attach
     * @return this manager
     */
    public SubscriptionManager configure(final Config p_config)
    {
        m_checkPurchaseService = p_config.m_checkPurchaseService;
        m_deletePurchaseService = p_config.m_deletePurchaseService;

        m_products.clear();

        // Products are re-keyed by skuAlias, replacing any earlier list; every alias lookup in
        // this class uses that key.
        for (Product product : p_config.m_products)
        {
            m_products.put(product.skuAlias, product);
        }

        m_registerPurchaseService = p_config.m_registerPurchaseService;

        m_sessionCookie = p_config.m_sessionCookie;

        // Any session change resets the state to UNKNOWN, which also drops m_purchase.
        m_sessionCookie.on(SessionStateChangedEvent.class, this)
            .subscribe(e -> this.setPurchaseState(null, PurchaseState.UNKNOWN));

        return this;
    }

    @Override
    public Observable<PurchaseState> fetchPurchaseState()
    {
        return this.fetchPurchaseState(false);
    }

    @Override
    public Observable<PurchaseState> fetchPurchaseState(final boolean p_clearCache)
    {
        // The state is derived from the fetched list, and the fetch itself also updates m_purchase
        // and posts any state change.
        return this.fetchPurchases(p_clearCache)
            .map(purchases -> PurchaseUtil.getState(purchases));
    }

    @Override
    public Observable<List<Purchase>> fetchPurchases()
    {
        return this.fetchPurchases(false);
    }

    public Observable<List<Purchase>> fetchPurchases(final boolean p_clearCache)
    {
        Log.i(TAG, "fetchPurchases");

        // Without a session no backend call is made and CREDENTIALS_INVALID is returned.
        if (m_sessionCookie.hasSession())
        {
            return m_checkPurchaseService.send(new GetPurchaseParams(m_sessionCookie.getToken()))
                .map(results ->
                {
                    // Backend results are matched with the cached Amazon receipts against the
                    // configured products; before PurchasingManager is initialized that receipt
                    // list is empty.
                    List<Purchase> purchases = new PurchasesResolver(m_purchasingMgr.getReceipts())
                        .resolve(m_products.values(), results);
                    // The chosen purchase drives the shared state, or NOT_FOUND when none is
                    // chosen.
                    m_purchase = PurchaseUtil.getPurchaseToUseForState(purchases);

                    if (m_purchase == null)
                    {
                        setPurchaseState(null, PurchaseState.NOT_FOUND);
                    }
                    else
                    {
                        setPurchaseState(m_purchase.alias, m_purchase.state);
                    }

                    return purchases;
                })
                .onErrorResumeNext((Throwable e) ->
                {
                    Log.i(TAG, "fetchPurchases:failed:" + e.getMessage());

                    // An invalid token clears the session and resets to UNKNOWN; other failures
                    // set INVALID only when p_clearCache is true and leave the state alone
                    // otherwise. Every path ends in PURCHASE_STATE_REQUEST_FAILED, replacing the
                    // original error.
                    if (ErrorResponse.hasError(e, ErrorCode.INVALID_TOKEN))
                    {
                        m_sessionCookie.clear();

                        this.setPurchaseState(null, PurchaseState.UNKNOWN);
                    }
                    else if (p_clearCache)
                    {
                        this.setPurchaseState(null, PurchaseState.INVALID);
                    }

                    return throwError(Code.PURCHASE_STATE_REQUEST_FAILED, R.string.subscription_error_receipt_check_failed);
                });
        }
        else
        {
            Log.i(TAG, "fetchPurchases:credentials invalid");

            return throwError(Code.CREDENTIALS_INVALID, R.string.subscription_error_credentials_invalid);
        }
    }

    @Override
    public Observable<Boolean> init()
    {
        // Fails with a timeout error if initialization has not emitted within 15 seconds; buy
        // calls initProductManager directly, without this timeout.
        return initProductManager()
            .timeout(15, TimeUnit.SECONDS);
    }


    /**
     * Registers the purchase payload with the AddPurchaseService,
     * fulfills the matching Amazon receipt and refreshes the purchases.
     *
     * @return - an observable that emits once the purchase was registered on
     * the backend
     */
    @Override
    public Observable<Boolean> register(String p_alias, String p_payload)
    {
        Log.i(TAG, "register");

        // The alias must be configured, since broker id and alias are read from the product.
        Product product = m_products.get(p_alias);

        AddPurchaseParams params = new AddPurchaseParams();
        params.broker = product.broker.id;
        params.payload = p_payload;
        params.productId = product.alias;
        params.token = m_sessionCookie.getToken();

        // Steps run in order: backend registration, Amazon fulfillment of the receipt for the
        // parent SKU, a purchases refetch that updates the state, then the success event. Any
        // failure, including the refetch, is mapped: IN_USE_RECEIPT to
        // PURCHASE_ALREADY_REGISTERED, anything else to PURCHASE_REGISTRATION_FAILED.
        return m_registerPurchaseService.send(params)
            .doOnNext(success -> this.m_purchasingMgr.fulfill(product.skuParent, FulfillmentResult.FULFILLED))
            .flatMap(success -> this.fetchPurchases()
                .map(results -> true))
            .doOnNext(success ->
            {
                Log.i(TAG, "register:succeeded");

                this.post(new PurchaseSucceededEvent(p_alias));
            })
            .onErrorResumeNext((Throwable error) ->
            {
                if (ErrorResponse.hasError(error, ErrorCode.IN_USE_RECEIPT))
                {
                    Log.i(TAG, "register:failed:inuse");

                    return throwError(Code.PURCHASE_ALREADY_REGISTERED, R.string.subscription_error_receipt_inuse);
                }
                else
                {
                    Log.i(TAG, "register:failed:" + error.getMessage());

                    return throwError(Code.PURCHASE_REGISTRATION_FAILED, R.string.subscription_error_receipt_registration_failed);
                }
            });
    }

    @Override
    public void resolvePurchaseState()
    {
        // Only a logged-in user with no known purchase moves to NOT_FOUND; without a session the
        // state is unchanged.
        if (m_sessionCookie.hasSession() && m_purchase == null)
        {
            this.setPurchaseState(null, PurchaseState.NOT_FOUND);
        }
    }

    // INTERNAL

    protected Observable<Boolean> initProductManager()
    {
        Log.i(TAG, "initProductManager");

        // Collected into a set, so products sharing a sku request it once.
        HashSet<String> skus = new HashSet<>();

        for (Product product : m_products.values())
        {
            skus.add(product.sku);
        }

        // PurchasingManager's error is replaced by PURCHASE_MANAGER_INIT_FAILED. On success each
        // configured product whose sku Amazon returned gets Amazon's price string; the others keep
        // their configured price.
        return m_purchasingMgr.init(skus)
            .onErrorResumeNext((Throwable e) ->
            {
                Log.i(TAG, "initProductManager:failed:" + e.getMessage());

                return throwError(Code.PURCHASE_MANAGER_INIT_FAILED, R.string.subscription_error_productmanager_failed);
            })
            .doOnNext(success ->
            {
                for (Product product : m_products.values())
                {
                    com.amazon.device.iap.model.Product amazonProduct = m_purchasingMgr.getProducts().get(product.sku);

                    if (amazonProduct != null)
                    {
                        // update price
                        product.price = amazonProduct.getPrice();
                    }
                }
            });
    }

    protected Observable<String> performPurchase(String p_alias)
    {
        Log.i(TAG, "performPurchase:" + p_alias);

        // The sku is bought, but an existing receipt is looked up by skuParent, so a valid receipt
        // for the parent yields its payload without a new Amazon purchase.
        String sku = this.getProduct(p_alias).sku;
        Receipt currentReceipt = PurchasingUtil.getValidReceiptForSku(m_products.get(p_alias).skuParent, m_purchasingMgr.getReceipts());

        // Posted before any purchase is attempted, carrying the state as it was then.
        post(new PurchaseRequestedEvent(p_alias, m_purchaseState));

        if (currentReceipt != null)
        {
            // Uses the user id cached during PurchasingManager initialization.
            return Observable.just(
                new AmazonPurchasePayload(currentReceipt.getReceiptId(), m_purchasingMgr.getUserData().getUserId()).toString());
        }
        else
        {
            return m_purchasingMgr.purchase(sku)
                .flatMap(response ->
                {
                    Log.i(TAG, "performPurchase:failed:" + response.getRequestStatus());

                    // SUCCESSFUL builds the payload from the response's own receipt and user,
                    // FAILED maps to PURCHASE_CANCELLED with the empty message string, and any
                    // other status falls through to PURCHASE_FAILED below.
                    switch (response.getRequestStatus())
                    {
                        case ALREADY_PURCHASED:
                            return Observable.just(
                                new AmazonPurchasePayload(currentReceipt.getReceiptId(), m_purchasingMgr.getUserData().getUserId()).toString());

                        case FAILED:
                            return throwError(Code.PURCHASE_CANCELLED, R.string.common_empty_string);

                        case SUCCESSFUL:
                            return Observable.just(
                                new AmazonPurchasePayload(response.getReceipt().getReceiptId(), response.getUserData().getUserId()).toString());
                    }

                    return throwError(Code.PURCHASE_FAILED, R.string.subscription_error_buy_failed);
                })
                .doOnNext(response ->
                {
                    // A new Amazon purchase is recorded locally as NOT_REGISTERED with broker
                    // AMAZON without changing m_purchaseState; registration and the refetch later
                    // set the real state. The existing-receipt path leaves m_purchase as it was.
                    m_purchase = new Purchase();
                    m_purchase.alias = m_products.get(p_alias).alias;
                    m_purchase.broker = Broker.AMAZON;
                    m_purchase.state = PurchaseState.NOT_REGISTERED;
                });
        }
    }

    protected PurchaseState setPurchaseState(String p_alias, PurchaseState p_state)
    {
        // An unchanged state posts nothing, so no duplicate events. UNKNOWN drops the current
        // purchase, so its event reports broker UNKNOWN; otherwise the purchase's own state is
        // kept in step. Example: NOT_FOUND to UNKNOWN clears m_purchase and posts (p_alias,
        // UNKNOWN, UNKNOWN).
        if (p_state != m_purchaseState)
        {
            m_purchaseState = p_state;

            if (m_purchaseState == PurchaseState.UNKNOWN)
            {
                m_purchase = null;
            }

            if (m_purchase != null)
            {
                m_purchase.state = m_purchaseState;
            }

            this.post(new PurchaseStateChangedEvent(p_alias, m_purchaseState, m_purchase != null ? m_purchase.broker : Broker.UNKNOWN));
        }

        return p_state;
    }

    protected <T> Observable<T> throwError(Code p_errorCode, int p_errorMessageId)
    {
        // The type parameter lets one helper return an error observable of whatever type the
        // calling chain needs.
        return Observable.error(new SubscriptionException(p_errorCode, p_errorMessageId));
    }

    // SERVICE PROPERTIES

    protected boolean m_active;
    protected GetPurchaseService m_checkPurchaseService;
    protected DeletePurchaseService m_deletePurchaseService;
    protected HashMap<String, Product> m_products = new HashMap<>();
    protected AddPurchaseService m_registerPurchaseService;
    protected SessionCookie m_sessionCookie;
    protected Purchase m_purchase;
    /**
     * Starts at UNKNOWN, so an early reset to UNKNOWN posts no event.
     */
    protected PurchaseState m_purchaseState = PurchaseState.UNKNOWN;
    protected PurchasingManager m_purchasingMgr;

    // CONFIG

    public static class Config
    {

        /**
         * Each setter returns the config for chaining; configure reads these fields directly.
         */
        public Config setDeletePurchaseService(DeletePurchaseService p_service)
        {
            m_deletePurchaseService = p_service;

            return this;
        }

        public Config setGetPurchaseService(GetPurchaseService p_service)
        {
            m_checkPurchaseService = p_service;

            return this;
        }

        public Config setProducts(List<Product> p_products)
        {
            m_products = p_products;

            return this;
        }

        public Config setRegisterPurchaseService(AddPurchaseService p_service)
        {
            m_registerPurchaseService = p_service;

            return this;
        }

        public Config setSessionCookie(final SessionCookie p_value)
        {
            m_sessionCookie = p_value;

            return this;
        }

        public Config setActivity(Activity p_activity)
        {
            return this;
        }

        protected GetPurchaseService m_checkPurchaseService;
        protected DeletePurchaseService m_deletePurchaseService;
        /**
         * Stored as given; configure iterates it, so it must be set before configure is called.
         */
        protected List<Product> m_products;
        protected AddPurchaseService m_registerPurchaseService;
        protected SessionCookie m_sessionCookie;

    }
}
