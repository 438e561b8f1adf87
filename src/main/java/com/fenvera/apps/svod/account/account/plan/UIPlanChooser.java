/*
 * Two-plan chooser with an annual button, a monthly button, a confirm line and a submit button.
 * setProducts looks up both products by aliases from string resources and fills each button's
 * price. Tapping a button makes it the selected view, marks it selected and rewrites the confirm
 * text with that plan's price. Submit passes the selected product to the consumer when both are
 * set. init must run first, since the setters write to the views it finds, and selection is
 * tracked by view identity, with the product derived from which button was tapped.
 */
package com.fenvera.apps.svod.account.account.plan;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.formatters.CurrencyFormatter;
import com.jalsator.media.account.iap.data.Product;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.HashMap;

public class UIPlanChooser extends UIComponent
{
    protected View m_selectedProductView;
    protected Product m_selectedProduct;
    protected Product m_annualProduct;
    protected Product m_monthlyProduct;

    protected View m_uiAnnualBtn;
    protected TextView m_uiAnnualPriceTxt;
    protected TextView m_uiAnnualMonthlyPriceTxt;
    protected TextView m_uiConfirmTxt;
    protected View m_uiMonthlyBtn;
    protected TextView m_uiMonthlyPriceTxt;
    protected View m_uiSubmitBtn;

    protected Consumer<Product> m_productConsumer;

    public UIPlanChooser(Context context)
    {
        this(context, null, 0);
    }

    public UIPlanChooser(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UIPlanChooser(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A missing alias yields null, so the matching setter returns and leaves that plan unset and
     * its price text untouched.
     */
    public void setProducts(HashMap<String, Product> products)
    {
        // get resources
        Resources res = this.getResources();

        // set products
        this.setAnnualProduct
        (
            products.get(res.getString(R.string.app_product_alias_annual))
        );
        this.setMonthlyProduct
        (
            products.get(res.getString(R.string.app_product_alias_monthly))
        );
    }

    public void setProductConsumer(Consumer<Product> consumer)
    {
        m_productConsumer = consumer;
    }

    /**
     * Stores the product and fills both annual texts: the full price through the ${PRICE}
     * placeholder, and a monthly equivalent computed as priceInMicros / 12 in integer arithmetic,
     * so 59,990,000 micros becomes 4,999,166 before it is formatted in the product's currency.
     */
    protected void setAnnualProduct(Product product)
    {
        // check product
        if(product == null)
            return;

        // set instance
        m_annualProduct = product;

        // get resources
        Resources res = this.getResources();

        // set price
        String priceTxt= res.getString(R.string.account_plans_annual_price_value);
        priceTxt = priceTxt.replace("${PRICE}", product.price);
        m_uiAnnualPriceTxt.setText(priceTxt);

        // set monthly equivalent price
        m_uiAnnualMonthlyPriceTxt.setText
        (
            CurrencyFormatter.format
            (
                product.priceInMicros / 12L,
                product.currencyCode
            )
        );
    }

    /**
     * Only the store's price string is shown here; a null product keeps the previous product and
     * text.
     */
    protected void setMonthlyProduct(Product product)
    {
        // check product
        if(product == null)
            return;

        // set instance
        m_monthlyProduct = product;

        // set price
        m_uiMonthlyPriceTxt.setText(product.price);
    }

    /**
     * Handles clicks on both plan buttons. A click on the already selected button does nothing;
     * otherwise the old button is deselected and the product is recomputed from the new one, where
     * the annual button maps to m_annualProduct and any other view to m_monthlyProduct. The
     * confirm text then shows that product's price.
     */
    protected void setSelectedProduct(View buttonView)
    {
        // validate
        if(buttonView == m_selectedProductView)
            return;

        // check existing
        if(m_selectedProductView != null)
        {
            // Cleared before the switch so that, if the new view is null, no product stays
            // selected.
            m_selectedProduct = null;
            m_selectedProductView.setSelected(false);
        }

        // update
        m_selectedProductView = buttonView;

        // check has view
        if(m_selectedProductView != null)
        {
            // set product
            m_selectedProduct =
            buttonView == m_uiAnnualBtn
                ? m_annualProduct
                : m_monthlyProduct;

            // update
            m_selectedProductView.setSelected(true);

            // set confirm text
            Resources res = this.getResources();
            String confirmTxt = res.getString(R.string.account_plans_confirm);
            // If the mapped plan was never set, the placeholder is replaced with an empty string.
            confirmTxt = confirmTxt.replace
            (
                "${PRICE}",
                m_selectedProduct != null ? m_selectedProduct.price : ""
            );
            m_uiConfirmTxt.setText(confirmTxt);
        }
    }

    @Override
    protected void init()
    {
        super.init();

        // view
        this.setContentView(R.layout.account_planchooser);

        // annual
        m_uiAnnualBtn = this.findViewById(R.id.annual_btn);
        m_uiAnnualBtn.setOnClickListener
        (
            this::setSelectedProduct
        );
        // Looked up inside the annual button so the shared price_txt id resolves to the annual
        // copy; the monthly lookup below does the same inside its own button.
        m_uiAnnualPriceTxt = m_uiAnnualBtn.findViewById(R.id.price_txt);
        m_uiAnnualMonthlyPriceTxt = m_uiAnnualBtn.findViewById(R.id.price_increment_txt);

        // confirm
        m_uiConfirmTxt = this.findViewById(R.id.confirm_txt);

        // monthly
        m_uiMonthlyBtn = this.findViewById(R.id.monthly_btn);
        // Both buttons share one handler; setSelectedProduct tells them apart by comparing the
        // clicked view with m_uiAnnualBtn.
        m_uiMonthlyBtn.setOnClickListener
        (
            this::setSelectedProduct
        );
        m_uiMonthlyPriceTxt = m_uiMonthlyBtn.findViewById(R.id.price_txt);

        // submit
        m_uiSubmitBtn = this.findViewById(R.id.submit_btn);
        m_uiSubmitBtn.setOnClickListener
        (
            v -> this.onSubmitClicked()
        );
    }

    /**
     * Nothing is sent until a consumer is set and a plan with a loaded product is selected.
     */
    protected void onSubmitClicked()
    {
        // check consumer and selection
        if
        (
            m_productConsumer != null &&
            m_selectedProduct != null
        )
            m_productConsumer.accept(m_selectedProduct);
    }
}
