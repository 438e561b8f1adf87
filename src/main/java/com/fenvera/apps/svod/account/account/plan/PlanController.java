/*
 * Shows the plan chooser filled with the subscription manager's products and starts a purchase for
 * the plan the user submits. init injects the manager before reading getProducts, and the
 * chooser's product callback calls buy with the chosen product's skuAlias.
 */
package com.fenvera.apps.svod.account.account.plan;

import android.content.Context;

import com.jalsator.ioc.Injection;
import com.jalsator.media.account.iap.ISubscriptionManager;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class PlanController extends UIComponent
{
    protected UIPlanChooser m_uiPlans;

    @Inject
    protected ISubscriptionManager m_subscriptionMgr;

    public PlanController(Context context)
    {
        super(context);
    }

    @Override
    protected void init()
    {
        // get context
        Context context = this.getContext();

        // inject
        Injection.inject(this.getContext(), this);


        m_uiPlans = new UIPlanChooser(context);
        // Products are read once here and handed to the chooser, which then fills its price texts
        // from them.
        m_uiPlans.setProducts(m_subscriptionMgr.getProducts());
        m_uiPlans.setProductConsumer
        (
            p -> this.m_subscriptionMgr.buy(p.skuAlias).subscribe
            (
                v ->
                {

                },
                e ->
                {

                }
            )
        );
        this.addView(m_uiPlans);
    }
}
