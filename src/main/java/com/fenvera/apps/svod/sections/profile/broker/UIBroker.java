/*
 * Shows which billing provider manages the user's subscription as a profile panel with an icon, an
 * info text and an account button. init inflates the layout and binds the four views; setPurchase
 * and setAccountAction then work on those views, so both need init to have run first. setPurchase
 * first makes all three parts visible and then lets the purchase's broker decide which to hide and
 * which icon and text to set. The account button's click runs whatever Action was last passed to
 * setAccountAction.
 */
package com.fenvera.apps.svod.sections.profile.broker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.iap.data.Purchase;
import com.jalsator.utils.OSUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIBroker extends UIComponent {

    protected TextView m_uiAccountBtn;
    protected ImageView m_uiBrokerIcon;
    /**
     * Hidden as a whole for a Stripe or Roku purchase that is not canceled, leaving only the
     * account button on show.
     */
    protected View m_uiBrokerInfo;
    protected TextView m_uiBrokerTxt;

    public UIBroker(Context context) {
        super(context);
    }

    public UIBroker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIBroker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---------------------------------------------------------------------------------------------
    //
    // PUBLIC INSTANCE METHODS
    //
    // ---------------------------------------------------------------------------------------------


    public void setAccountAction(Action action) {

        // Each call replaces the previous listener; the Action is captured and runs on every
        // click, and a null Action only fails with a NullPointerException once the button is
        // clicked.
        m_uiAccountBtn.setOnClickListener(view -> action.perform());
    }

    public void setPurchase(Purchase purchase) {

        // All three parts are reset to visible first so a reused panel keeps nothing from an
        // earlier purchase; each case below then hides only what it does not need.
        m_uiAccountBtn.setVisibility(View.VISIBLE);
        m_uiBrokerInfo.setVisibility(View.VISIBLE);
        m_uiBrokerIcon.setVisibility(View.VISIBLE);

        // A broker value with no case here leaves all three parts visible and the icon and text
        // unchanged, and a null broker makes the switch throw a NullPointerException.
        switch (purchase.broker) {

            case AMAZON:

                // the account button is always hidden for amazon purchases

                m_uiAccountBtn.setVisibility(View.GONE);
                m_uiBrokerIcon.setImageResource(R.drawable.ic_amazon);
                // The wording depends on the device rather than the purchase: OSUtil.isAmazon()
                // picks the managed text on an Amazon device and the unmanaged text elsewhere.
                m_uiBrokerTxt.setText(OSUtil.isAmazon() ?
                        R.string.profile_account_info_amazon_managed :
                        R.string.profile_account_info_amazon_unmanaged
                );
                break;

            case APPLE:

                // The account button stays hidden for Apple, so its label is never set on this
                // path.
                m_uiAccountBtn.setVisibility(View.GONE);
                m_uiBrokerIcon.setImageResource(R.drawable.ic_applelogo);
                m_uiBrokerTxt.setText(R.string.profile_account_info_apple);
                break;

            case GOOGLE:

                // NOTE
                // on AMAZON devices, we don't show the 'manage my subscription' button

                m_uiAccountBtn.setVisibility(OSUtil.isAmazon() ? View.GONE : View.VISIBLE);
                // The label is set even when the line above hid the button, so it is ready if the
                // same panel is later shown for another purchase.
                m_uiAccountBtn.setText(R.string.profile_account_action_google);
                m_uiBrokerIcon.setImageResource(R.drawable.ic_googleplay);
                m_uiBrokerTxt.setText(R.string.profile_account_info_google);
                break;

            case STRIPE:
            case ROKU:

                // Stripe and Roku share this path and never show an icon.
                m_uiBrokerIcon.setVisibility(View.GONE);

                // A canceled purchase hides the button and shows the canceled text. Any other
                // state keeps the button with the Stripe label and hides the info area, so the
                // info text is not updated on that branch.
                if(purchase.state == PurchaseState.CANCELED) {

                    // canceled subscriptions hide the account button and show the canceled message

                    m_uiAccountBtn.setVisibility(View.GONE);
                    m_uiBrokerTxt.setText(R.string.profile_account_canceled_stripe);
                }
                else {

                    m_uiAccountBtn.setText(R.string.profile_account_action_stripe);
                    m_uiBrokerInfo.setVisibility(View.GONE);
                }
                break;
        }
    }

    // ---------------------------------------------------------------------------------------------
    //
    // PROTECTED INSTANCE METHODS
    //
    // ---------------------------------------------------------------------------------------------


    @Override
    protected void init() {

        super.init();

        setContentView(R.layout.profile_broker);

        // These IDs must exist in profile_broker or the fields stay null and setPurchase throws.
        m_uiAccountBtn = findViewById(R.id.account_btn);
        m_uiBrokerIcon = findViewById(R.id.icon);
        m_uiBrokerInfo = findViewById(R.id.info);
        m_uiBrokerTxt = findViewById(R.id.info_txt);
    }
}
