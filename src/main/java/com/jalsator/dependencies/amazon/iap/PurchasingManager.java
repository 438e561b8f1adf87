/*
 * Wraps the Amazon in-app purchasing service in RxJava observables and caches the user, product
 * catalogue and receipts it returns. The constructor registers one RequestEmitter as the
 * purchasing listener, and all four service objects (user data, products, purchase updates,
 * purchase) are built on that same emitter. init runs user data, then products, then purchase
 * updates, and marks the manager initialized only after all three succeed. Receipts live in a
 * ReceiptDataStore that open and close bracket, and purchase and fulfill write to or delete from
 * it.
 */
package com.jalsator.dependencies.amazon.iap;

import android.content.Context;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;
import com.jalsator.dependencies.amazon.iap.services.GetProducts;
import com.jalsator.dependencies.amazon.iap.services.GetPurchases;
import com.jalsator.dependencies.amazon.iap.services.GetUserData;
import com.jalsator.dependencies.amazon.iap.services.PerformPurchase;
import com.jalsator.dependencies.amazon.iap.services.RequestEmitter;
import com.jalsator.dependencies.amazon.iap.stores.ReceiptDataStore;
import com.jalsator.dependencies.amazon.iap.utils.PurchasingUtil;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Manages fetching products/receipts/etc and performing
 * purchases.
 */
public class PurchasingManager
{
    /**
     * Field initialisers have already run, so the emitter registered here is the same instance the
     * four services were given.
     */
    public PurchasingManager(Context p_context)
    {
        m_receiptsStore = new ReceiptDataStore(p_context);

        PurchasingService.registerListener(p_context, m_requestEmitter);
    }

    public boolean isInitialized()
    {
        // Becomes true only in dispatchSuccess, and no method here sets it back to false.
        return m_initialized;
    }

    // PROPERTIES

    public HashMap<String, Product> getProducts()
    {
        // A shallow clone, so callers can't alter the cached map, though the Product objects
        // inside are shared.
        return (HashMap<String, Product>) m_products.clone();
    }

    public UserData getUserData()
    {
        // Null until loadUserData has emitted during init.
        return m_userData;
    }

    public HashSet<String> getUnavailableSkus()
    {
        return (HashSet<String>) m_unavailableSkus.clone();
    }

    public List<Receipt> getReceipts()
    {
        // Before initialization the store is not read and an empty list is returned, so fulfill
        // and receipt lookups find nothing until init has finished.
        return m_initialized ? m_receiptsStore.get() : new ArrayList<>();
    }

    // METHODS

    public void close()
    {
        m_receiptsStore.close();
    }

    public void fulfill(String p_sku, FulfillmentResult p_result)
    {
        try
        {
            // If no valid receipt exists for the SKU, nothing is sent to Amazon.
            Receipt receipt = PurchasingUtil.getValidReceiptForSku(p_sku, this.getReceipts());

            if (receipt != null)
            {
                PurchasingService.notifyFulfillment(receipt.getReceiptId(), p_result);

                // Only consumable receipts are removed locally after fulfillment; other product
                // types stay cached.
                if (receipt.getProductType() == ProductType.CONSUMABLE)
                {
                    this.m_receiptsStore.delete(receipt);
                }
            }
        }
        catch (Throwable e)
        {

        }
    }

    public Observable<Boolean> init(Set<String> p_skus)
    {
        // Defaults to continuing from the cached receipts rather than a forced refresh.
        return init(p_skus, false);
    }

    public Observable<Boolean> init(Set<String> p_skus, final boolean p_forceRefresh)
    {
        // Only one initialization runs at a time: while the processor is non-null, later calls
        // share it instead of starting another chain, and dispatchSuccess or dispatchError clear
        // it so the next call starts fresh.
        if (m_initializeSubject == null)
        {
            // The processor is created before the chain is subscribed so the dispatch methods can
            // find it. User data loads first so the receipt store has the user id before any
            // receipts are added.
            m_initializeSubject = PublishProcessor.create();

            // get user
            // get products
            // get purchases
            this.loadUserData()
                .flatMap(response -> this.loadProducts(p_skus))
                .flatMap(response -> this.loadPurchases(p_forceRefresh))
                .subscribe(response -> this.dispatchSuccess(), this::dispatchError);
        }

        // A PublishProcessor only delivers to subscribers already attached when it emits.
        return m_initializeSubject.toObservable();
    }

    public void open()
    {
        m_receiptsStore.open();
    }

    public Observable<PurchaseResponse> purchase(String p_sku)
    {
        // Successful receipts are saved to the store as they pass; other statuses pass through for
        // the caller to handle.
        return m_performPurchaseService.execute(p_sku)
            .doOnNext(response ->
            {
                if (response.getRequestStatus() == PurchaseResponse.RequestStatus.SUCCESSFUL)
                {
                    m_receiptsStore.set(response.getReceipt());
                }
            });
    }

    // INTERNAL

    protected void dispatchError(Throwable p_throwable)
    {
        PublishProcessor<Boolean> p = m_initializeSubject;

        if (p != null)
        {
            // Cleared before onError so a subscriber that reacts by calling init again starts a
            // new chain instead of receiving this finished processor.
            m_initializeSubject = null;
            p.onError(p_throwable);
        }
    }

    protected void dispatchSuccess()
    {
        PublishProcessor<Boolean> p = m_initializeSubject;

        if (p != null)
        {
            // The flag is set and the field cleared before emitting, so subscribers already see
            // isInitialized() as true.
            m_initialized = true;
            m_initializeSubject = null;

            p.onNext(true);
            p.onComplete();
        }
    }

    protected Observable<ProductDataResponse> loadProducts(Set<String> p_skus)
    {
        return m_productsService.execute(p_skus)
            .doOnNext(response ->
            {
                // Each response replaces the earlier catalogue and unavailable set rather than
                // merging with them.
                m_unavailableSkus.clear();
                m_unavailableSkus.addAll(response.getUnavailableSkus());

                m_products.clear();
                m_products.putAll(response.getProductData());
            });
    }

    protected Observable<PurchaseUpdatesResponse> loadPurchases(boolean p_forceRefresh)
    {
        if (p_forceRefresh)
        {
            // A forced refresh empties the local store before requesting receipts from the start.
            m_receiptsStore.clear();
        }

        return m_getPurchasesService.execute(p_forceRefresh)
            .flatMap(response ->
            {
                // Each page's receipts are appended, and while hasMore is true the recursion
                // passes false so later pages continue instead of restarting or clearing the store
                // again. Only the last page is emitted: three pages yield one emission, the third
                // response.
                m_receiptsStore.add(response.getReceipts());

                return response.hasMore()
                    ? loadPurchases(false)
                    : Observable.just(response);
            });
    }

    protected Observable<UserDataResponse> loadUserData()
    {
        return m_userService.execute()
            .doOnNext(response ->
            {
                this.m_userData = response.getUserData();
                // Sets the store's user before products and purchases load.
                this.m_receiptsStore.setUserID(this.m_userData.getUserId());
            });
    }

    // DATA PROPERTIES

    protected HashMap<String, Product> m_products = new HashMap<>();
    /**
     * Declared before the service fields so it already exists when their initialisers use it.
     */
    protected RequestEmitter m_requestEmitter = new RequestEmitter();
    protected ReceiptDataStore m_receiptsStore;
    protected HashSet<String> m_unavailableSkus = new HashSet<>();
    protected UserData m_userData;

    // SERVICE PROPERTIES

    protected GetPurchases m_getPurchasesService = new GetPurchases(m_requestEmitter);
    protected PerformPurchase m_performPurchaseService = new PerformPurchase(m_requestEmitter);
    protected GetProducts m_productsService = new GetProducts(m_requestEmitter);
    protected GetUserData m_userService = new GetUserData(m_requestEmitter);
    /**
     * Non-null only while an init chain is in flight.
     */
    protected PublishProcessor<Boolean> m_initializeSubject;
    protected boolean m_initialized;
}
