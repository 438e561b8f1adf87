/*
 * Manages subscription purchases by combining the device billing client, reached through
 * PurchasingManager, with server services that list, register and delete purchases for the current
 * session. configure must run first: it copies a Config's services and products, keys products by
 * skuAlias, and subscribes to session changes. buy runs the billing flow and emits a signed
 * payload string, register sends a payload to the server and fetches again, and fetchPurchases
 * merges server and device purchases into one current Purchase. State changes made through
 * setPurchaseState post a PurchaseStateChangedEvent on this RxBus, but only when the state
 * actually differs.
 */
package com.jalsator.dependencies.google.iap;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.fenvera.apps.svod.R;
import com.jalsator.dependencies.google.iap.exceptions.BillingRequestException;
import com.jalsator.dependencies.google.iap.utils.PurchasesResolver;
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
import com.jalsator.media.account.iap.services.params.AddPurchaseParams;
import com.jalsator.media.account.iap.services.params.DeletePurchaseParams;
import com.jalsator.media.account.iap.services.params.GetPurchaseParams;
import com.jalsator.media.account.iap.services.params.payloads.GooglePurchasePayload;
import com.jalsator.media.account.iap.utils.PurchaseUtil;
import com.jalsator.media.account.session.SessionCookie;
import com.jalsator.media.account.user.events.SessionStateChangedEvent;
import com.jalsator.utils.AccountUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Extends RxBus so the requested, state-changed and succeeded events it posts reach its
 * subscribers; m_purchase and m_purchaseState are mutable state shared by the Rx callbacks below.
 */
public class SubscriptionManager extends RxBus implements ISubscriptionManager
{
    //region Static
    protected static final String TAG = SubscriptionManager.class.getName();
    //endregion

    //region Classes
    public static class Config
    {
        //region Properties
        protected WeakReference<Activity> m_activity;

        protected GetPurchaseService m_checkPurchaseService;
        protected DeletePurchaseService m_deletePurchaseService;

        /**
         * configure keys each product by its skuAlias, so a later product with the same skuAlias
         * replaces an earlier one.
         */
        protected List<Product> m_products;
        protected PurchasingManager m_productMgr;

        protected AddPurchaseService m_registerPurchaseService;
        protected SessionCookie m_sessionCookie;
        //endregion

        //region Methods
        public Config setActivity(final Activity a)
        {
            // Wrapped in a WeakReference so the builder does not keep the Activity from being
            // garbage collected; configure copies this reference, not the Activity.
            this.m_activity = new WeakReference<Activity>(a);
            return this;
        }

        public Config setDeletePurchaseService(DeletePurchaseService svc)
        {
            this.m_deletePurchaseService = svc;
            return this;
        }

        public Config setGetPurchaseService(final GetPurchaseService svc)
        {
            this.m_checkPurchaseService = svc;
            return this;
        }

        public Config setProducts(final List<Product> products)
        {
            this.m_products = products;
            return this;
        }

        public Config setProductManager(final PurchasingManager mgr)
        {
            this.m_productMgr = mgr;
            return this;
        }

        public Config setRegisterPurchaseService(final AddPurchaseService svc)
        {
            this.m_registerPurchaseService = svc;
            return this;
        }

        public Config setSessionCookie(final SessionCookie cookie)
        {
            this.m_sessionCookie = cookie;
            return this;
        }
        //endregion
    }
    //endregion

    //region Properties
    protected String m_accountName;

    /**
     * get() returns null once the Activity has been collected; configure and performPurchase pass
     * its result straight on.
     */
    protected WeakReference<Activity> m_activity;

    protected GetPurchaseService m_checkPurchaseService;
    protected DeletePurchaseService m_deletePurchaseService;

    /**
     * Keyed by Product.skuAlias, not alias or sku; that key is what buy, canPurchase and register
     * take. For example, a product with skuAlias "monthly" and sku "sub_monthly" is bought with
     * buy("monthly"), and canPurchase then checks hasSku("sub_monthly").
     */
    protected HashMap<String, Product> m_products = new HashMap<>();
    protected PurchasingManager m_productMgr;

    /**
     * The purchase that currently decides the state: chosen from the resolved list in
     * fetchPurchases, created as NOT_REGISTERED in performPurchase, and set to null when the state
     * becomes UNKNOWN.
     */
    protected Purchase m_purchase;
    /**
     * Starts as UNKNOWN and is assigned only inside setPurchaseState, so each change is also
     * posted as an event.
     */
    protected PurchaseState m_purchaseState = PurchaseState.UNKNOWN;

    protected AddPurchaseService m_registerPurchaseService;
    protected SessionCookie m_sessionCookie;
    //endregion

    //region Methods
    // <editor-fold desc="ISubscriptionManager Implementation">
    @Override
    public boolean isInitialized()
    {
        // Like most members, this needs configure to have set m_productMgr first.
        return this.m_productMgr.isInitialized();
    }

    public Product getProduct(String key)
    {
        return this.m_products.get(key);
    }

    @Override
    public HashMap<String, Product> getProducts()
    {
        // HashMap.clone is shallow: callers get their own map, but the Product objects are the
        // same ones initProductManager fills with prices.
        return (HashMap<String, Product>) this.m_products.clone();
    }

    @Override
    public Purchase getPurchase()
    {
        return this.m_purchase;
    }

    @Override
    public PurchaseState getPurchaseState()
    {
        return this.m_purchaseState;
    }

    @Override
    public boolean canPurchase(String key)
    {
        // The && chain short-circuits, so m_products.get(key) is only dereferenced after
        // containsKey has confirmed the key.
        return (
            /// Requires manager is initialized
            this.m_productMgr.isInitialized() &&

            /// Requires subs are supported
            this.m_productMgr.areSubscriptionsSupported() &&

            /// Requires product exists
            this.m_products.containsKey(key) &&

            /// Require product has sku
            this.m_productMgr.hasSku(this.m_products.get(key).sku)
        );
    }

    public boolean canPurchaseAllProducts()
    {
        if(!this.m_productMgr.isInitialized() || !this.m_productMgr.areSubscriptionsSupported())
            return false;

        // With an empty product map the loop never runs and the result is true as soon as the
        // manager is initialized and supports subscriptions.
        Set<String> keys = this.m_products.keySet();

        for(String key : keys)
        {
            Product p = this.m_products.get(key);

            if(!this.m_productMgr.hasSku(p.sku))
                return false;
        }

        return true;
    }

    @Override
    public Observable<String> buy(String key)
    {
        Log.i(TAG, "buy:" + key);

        // Checked before anything else, so an existing purchase blocks a new one even if the
        // product manager is not yet initialized.
        if(this.m_purchaseState.isPurchased())
        {
            Log.i(TAG, "buy:already purchased");
            return this.<String>throwError(SubscriptionException.Code.PURCHASE_ALREADY_PURCHASED, R.string.subscription_error_product_purchased);
        }

        if(this.canPurchase(key))
        {
            return this.performPurchase(key);
        }

        // canPurchase failed; these branches find the cause in the same order canPurchase tests
        // it. An uninitialized manager is initialized here and the purchase starts once init
        // emits; an init failure surfaces as PURCHASE_MANAGER_INIT_FAILED.
        if(!this.m_productMgr.isInitialized())
        {
            return this.initProductManager()
                .flatMap(ok -> this.performPurchase(key));
        }

        else if(!this.m_productMgr.areSubscriptionsSupported())
        {
            Log.i(TAG, "buy:subsnotsupported");
            return
                this.<String>throwError(SubscriptionException.Code.PURCHASE_UNSUPPORTED, R.string.subscription_error_buy_unsupported);

        }

        else
        {
            Log.i(TAG, "buy:productnotfound");
            return this.<String>throwError(SubscriptionException.Code.PRODUCT_NOT_FOUND, R.string.subscription_error_product_notfound);
        }
    }

    @Override
    public Observable<Boolean> cancel()
    {
        Log.i(TAG, "cancel");
        // Only a purchase recorded in m_purchase, by fetchPurchases or performPurchase, can be
        // cancelled.
        if(this.m_purchase == null)
        {
            return this.<Boolean>throwError(SubscriptionException.Code.PURCHASE_NOT_FOUND, R.string.subscription_error_product_notfound);
        }

        final DeletePurchaseParams args = new DeletePurchaseParams(
            this.m_sessionCookie.getToken(),
            this.m_purchase.alias);

        return this.m_deletePurchaseService.send(args)
            .doOnNext(result ->
            {
                // A false result leaves both the state and m_purchase as they were.
                if(result)
                    this.setPurchaseState(this.m_purchase.alias, PurchaseState.CANCELED);
            });
    }

    public SubscriptionManager configure(final Config opts)
    {
        // opts.m_activity must be set, since get() is called on it here.
        this.m_accountName = AccountUtil.getNameForPrimaryGoogleAccount(opts.m_activity.get());
        this.m_activity = opts.m_activity;
        this.m_checkPurchaseService = opts.m_checkPurchaseService;
        this.m_deletePurchaseService = opts.m_deletePurchaseService;

        // Cleared first so a second configure replaces the product set instead of merging with it.
        this.m_products.clear();

        for(Product p : opts.m_products)
            this.m_products.put(p.skuAlias, p);

        this.m_productMgr = opts.m_productMgr;

        this.m_registerPurchaseService = opts.m_registerPurchaseService;
        this.m_sessionCookie = opts.m_sessionCookie;

        // Any session change resets the state to UNKNOWN, which also drops m_purchase inside
        // setPurchaseState, so purchase data from the previous session is not kept.
        this.m_sessionCookie.on(SessionStateChangedEvent.class, this)
            .subscribe(e -> SubscriptionManager.this.setPurchaseState(null, PurchaseState.UNKNOWN));

        return this;
    }

    @Override
    public Observable<PurchaseState> fetchPurchaseState()
    {
        return this.fetchPurchaseState(false);
    }

    @Override
    public Observable<PurchaseState> fetchPurchaseState(final boolean reportInvalid)
    {
        // The state is derived from the same resolved list fetchPurchases emits, after that call
        // has already updated m_purchase and m_purchaseState.
        return this
            .fetchPurchases(reportInvalid)
            .map(PurchaseUtil::getState);
    }

    @Override
    public Observable<List<Purchase>> fetchPurchases()
    {
        return this.fetchPurchases(false);
    }

    public Observable<List<Purchase>> fetchPurchases(final boolean reportInvalid)
    {
        Log.i(TAG, "fetchPurchases");

        // Without a session the server is not contacted and the state is left unchanged.
        if(!this.m_sessionCookie.hasSession())
        {
            Log.i(TAG, "fetchPurchases:credentials invalid");

            return this.<List<Purchase>>throwError(
                SubscriptionException.Code.CREDENTIALS_INVALID,
                R.string.subscription_error_credentials_invalid);
        }

        final GetPurchaseParams args = new GetPurchaseParams(this.m_sessionCookie.getToken());

        return this.m_checkPurchaseService.send(args)
            .map(p ->
            {
                // Built fresh for each response so it sees the purchases the billing client holds
                // at that moment, which the resolver combines with the server list p for the
                // configured products.
                final PurchasesResolver resolver = new PurchasesResolver(this.m_productMgr.getPurchases());
                final List<Purchase> resolved = resolver.resolve(this.m_products.values(), p);

                // m_purchase is assigned before setPurchaseState so the posted event carries this
                // purchase's broker. Because setPurchaseState posts only on a change, a different
                // purchase with the same state posts no event.
                this.m_purchase = PurchaseUtil.getPurchaseToUseForState(resolved);

                if(this.m_purchase == null)
                    this.setPurchaseState(null, PurchaseState.NOT_FOUND);

                else
                    this.setPurchaseState(this.m_purchase.alias, this.m_purchase.state);

                return resolved;
            })
            .onErrorResumeNext(e ->
            {
                Log.i(TAG, "fetchPurchases:failed:" + e.getMessage());

                // An invalid token ends the session locally: the cookie is cleared and the state
                // reset to UNKNOWN, whatever reportInvalid says.
                if(ErrorResponse.hasError(e, ErrorCode.INVALID_TOKEN))
                {
                    this.m_sessionCookie
                        .clear();

                    this.setPurchaseState(null, PurchaseState.UNKNOWN);
                }

                else if(reportInvalid)
                {
                    this.setPurchaseState(null, PurchaseState.INVALID);
                }

                // Whatever the cause, callers see one error code; the original error reaches only
                // the log.
                return this.<List<Purchase>>throwError(SubscriptionException.Code.PURCHASE_STATE_REQUEST_FAILED, R.string.subscription_error_receipt_check_failed);
            });
    }

    @Override
    public Observable<Boolean> init()
    {
        return this.initProductManager();
    }

    @Override
    public Observable<Boolean> register(String key, String payload)
    {
        Log.i(TAG, "register");

        // key is the skuAlias map key, while the server receives the product's alias as productId.
        Product p = this.m_products.get(key);

        final AddPurchaseParams args = new AddPurchaseParams();
        args.broker = p.broker.id;
        args.payload = payload;
        args.productId = p.alias;
        args.token = this.m_sessionCookie.getToken();

        // After the server accepts the payload, purchases are fetched again so m_purchaseState
        // reflects the registration before success is reported; the emitted value is always true.
        return this.m_registerPurchaseService.send(args)
            .flatMap(ok -> this.fetchPurchases()
                .map(purchases -> true))
            .doOnNext(ok ->
            {
                Log.i(TAG, "register:succeeded");

                // The success event is posted only if the refetch yields a purchased state;
                // registration can succeed without it.
                if(this.m_purchaseState.isPurchased())
                    this.post(new PurchaseSucceededEvent(key));
            })
            .onErrorResumeNext(e ->
            {
                // This handler also receives errors from the follow-up fetchPurchases; anything
                // other than an in-use receipt becomes PURCHASE_REGISTRATION_FAILED.
                if(ErrorResponse.hasError(e, ErrorCode.IN_USE_RECEIPT))
                {
                    Log.i(TAG, "register:failed:inuse");
                    return this.<Boolean>throwError(SubscriptionException.Code.PURCHASE_ALREADY_REGISTERED, R.string.subscription_error_receipt_inuse);
                }

                Log.i(TAG, "register:failed:" + e.getMessage());

                return this.<Boolean>throwError(SubscriptionException.Code.PURCHASE_REGISTRATION_FAILED, R.string.subscription_error_receipt_registration_failed);
            });
    }

    @Override
    public void resolvePurchaseState()
    {
        // Moves only a signed-in user with no known purchase to NOT_FOUND; otherwise the state is
        // left as is.
        if(this.m_sessionCookie.hasSession() && this.m_purchase == null)
            this.setPurchaseState(null, PurchaseState.NOT_FOUND);
    }

    @Override
    public void setActive(boolean isActive)
    {

    }
    // </editor-fold>

    protected Observable<Boolean> initProductManager()
    {
        Log.i(TAG, "initProductManager");

        // Stays empty, so only the products' SKUs are passed, as the second list.
        List<String> legacyIABSkus = new ArrayList<>();
        List<String> skus = new ArrayList<>();

        // Product.sku, not the skuAlias key, is what the billing client knows.
        for(Product p : this.m_products.values())
            skus.add(p.sku);

        // onErrorResumeNext comes before map, so prices are filled in only when init succeeds.
        return this.m_productMgr.init(legacyIABSkus, skus)
            .onErrorResumeNext(e ->
            {
                Log.i(TAG, "initProductManager:failed:" + e.getMessage());

                return this.<Boolean>throwError(SubscriptionException.Code.PURCHASE_MANAGER_INIT_FAILED, R.string.subscription_error_productmanager_failed);
            })
            .map(b ->
            {
                /// Populate products w/ sku details
                for(final Product p : this.m_products.values())
                {
                    final SkuDetails details = this.m_productMgr.getSkuDetails(p.sku);

                    // Products whose SKU has no details keep any prices they already had.
                    if(details != null)
                    {
                        p.currencyCode = details.getPriceCurrencyCode();
                        p.price = details.getPrice();
                        p.priceInMicros = details.getPriceAmountMicros();
                    }
                }

                return b;
            });
    }

    protected Observable<String> performPurchase(String key)
    {
        Log.i(TAG, "performPurchase:" + key);

        // The billing flow is started with the sku, while key is kept for the event and for the
        // alias recorded below.
        final String sku = this.m_products.get(key).sku;

        // Posted before the billing flow starts, carrying the state held at that moment.
        this.post(new PurchaseRequestedEvent(key, this.m_purchaseState));

        // Emits a GooglePurchasePayload string built from the billing purchase's original JSON and
        // signature.
        return this.m_productMgr.purchase(this.m_activity.get(), sku)
            .onErrorResumeNext(e ->
            {
                // Billing response codes other than the two handled below are rethrown unchanged,
                // while non-billing errors become PURCHASE_FAILED.
                if(e instanceof BillingRequestException)
                {
                    final int code = ((BillingRequestException) e)
                        .getResult()
                        .getResponseCode();

                    /// 1: user cancelled
                    if(code == 1)
                    {
                        // Reported with its own code, PURCHASE_CANCELLED, so callers can tell a
                        // cancellation apart from a failure.
                        return this.<com.android.billingclient.api.Purchase>throwError(
                            SubscriptionException.Code.PURCHASE_CANCELLED,
                            R.string.common_empty_string);
                    }

                    /// 7: item already owned
                    else if(code == 7)
                    {
                        Log.i(TAG, "performPurchase:failed:already owned");
                        // Treated as success: the purchase the billing client already holds for
                        // this sku goes through the same payload mapping as a new one.
                        return Observable.just(this.m_productMgr.getPurchase(sku));
                    }

                    else
                        return Observable.error(e);
                }

                Log.i(TAG, "performPurchase:failed:" + e.getMessage());
                Log.i(TAG, "performPurchase:failed:root:" + e.getMessage());

                return this.<com.android.billingclient.api.Purchase>throwError(
                    SubscriptionException.Code.PURCHASE_FAILED,
                    R.string.subscription_error_buy_failed);
            })
            .map(p -> new GooglePurchasePayload(p.getOriginalJson(), p.getSignature())
                .toString())
            .doOnNext(res ->
            {
                // Marked NOT_REGISTERED directly on the record, not through setPurchaseState, so
                // m_purchaseState stays unchanged and no event is posted here.
                this.m_purchase = new Purchase();
                this.m_purchase.alias = this.m_products.get(key).alias;
                this.m_purchase.broker = Broker.GOOGLE;
                this.m_purchase.state = PurchaseState.NOT_REGISTERED;
            });
    }

    protected PurchaseState setPurchaseState(String key, final PurchaseState state)
    {
        // A call with the current state does nothing, so it posts no event and leaves m_purchase
        // untouched.
        if(state != this.m_purchaseState)
        {
            this.m_purchaseState = state;

            // Clearing m_purchase here makes the event below report Broker.UNKNOWN.
            if(state == PurchaseState.UNKNOWN)
                this.m_purchase = null;

            // Keeps the stored purchase's own state equal to m_purchaseState.
            if(this.m_purchase != null)
                this.m_purchase.state = state;

            this.post(new PurchaseStateChangedEvent(key,
                this.m_purchaseState,
                this.m_purchase != null ? this.m_purchase.broker : Broker.UNKNOWN));
        }

        // Returns the requested state, which after this call is always the current one.
        return state;
    }

    protected <T> Observable<T> throwError(final SubscriptionException.Code code, final int messageId)
    {
        // Returns an error Observable rather than throwing, so it can be returned from methods and
        // from onErrorResumeNext; T lets it match any stream type.
        return Observable.error(new SubscriptionException(code, messageId));
    }
    //endregion
}
