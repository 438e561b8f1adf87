/*
 * Static helpers that filter products by type and look up receipts by SKU. Every SKU match ignores
 * case, and the receipt helpers scan the list in order, so the single-result methods report the
 * first match; valid means the receipt is not canceled.
 */
package com.jalsator.dependencies.amazon.iap.utils;

import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.Receipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Utility library for filtering collections of products and receipts
 */
public class PurchasingUtil
{

    /* PUBLIC STATIC */

    /**
     * @param eodFilterType
     * @param purchaseableProducts
     * @return ArrayList<Product>
     */
    public static ArrayList<Product> getProductsByType(ProductType eodFilterType, HashMap<String, Product> purchaseableProducts)
    {
        // Result order follows the map's value iteration, so it need not match insertion order; an
        // empty or non-matching map gives an empty list.
        ArrayList<Product> filteredProducts = new ArrayList<>();

        for(Product oProduct : purchaseableProducts.values())
            if(oProduct.getProductType() == eodFilterType)
                filteredProducts.add(oProduct);

        return filteredProducts;
    }

    public static boolean hasReceiptsForSku(String sku, List<Receipt> receipts)
    {
        for(Receipt oReceipt : receipts)
            if  (
                    oReceipt
                        .getSku()
                        .equalsIgnoreCase
                        (
                            sku
                        )
                )
                return true;

        // An empty list returns false; canceled receipts count as a match here, unlike in
        // hasValidReceiptForSku.
        return false;
    }

    /**
     * @param sku
     * @param receipts
     * @return Boolean
     */
    public static boolean hasValidReceiptForSku(String sku, List<Receipt> receipts)
    {
        for(Receipt oReceipt : receipts)
            if
            (
                oReceipt
                    .getSku()
                    .equalsIgnoreCase
                    (
                        sku
                    )
                &&
                !oReceipt.isCanceled()
            )
                return true;

        // Example: for "gold" with receipts [GOLD canceled, gold active] the first is skipped
        // because it is canceled and the second returns true.
        return false;
    }

    public static ArrayList<Receipt> getReceiptsForSku(String sku, List<Receipt> receipts)
    {
        ArrayList<Receipt> skuReceipts = new ArrayList<>();

        for(Receipt oReceipt : receipts)
            if  (
                    oReceipt
                        .getSku()
                        .equalsIgnoreCase
                        (
                            sku
                        )
                )
                skuReceipts.add(oReceipt);

        return skuReceipts;
    }

    /**
     * @param sku
     * @param receipts
     * @return Receipt
     */
    public static Receipt getValidReceiptForSku(String sku, List<Receipt> receipts)
    {
        for(Receipt oReceipt : receipts)
            if
            (
                oReceipt
                    .getSku()
                    .equalsIgnoreCase
                    (
                        sku
                    )
                &&
                !oReceipt.isCanceled()
            )
                return oReceipt;

        // Null when no receipt for the SKU is uncanceled, including an empty list, so callers must
        // check before use.
        return null;
    }

    /* end PUBLIC STATIC */

}
