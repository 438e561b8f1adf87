/*
 * Shows the signed-in user's email, marketing opt-in, subscription date and logout button, and
 * passes user actions out through callbacks set by its owner. init inflates the layout, finds the
 * views and creates the marketing relay, so every setter depends on it having run first. setUser
 * and setPurchase only push data into views; the toggle and the logout button are the outbound
 * paths.
 */
package com.fenvera.apps.svod.sections.profile;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.profile.broker.UIBroker;
import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.iap.data.Purchase;
import com.jalsator.media.account.user.data.User;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UIProfile extends UIComponent
{
	/**
	 * Created once in init. The toggle listener always calls this object, and setMarketingConsumer
	 * only replaces the consumer inside it, so the listener never needs rewiring.
	 */
	protected NestedConsumer<Boolean> m_marketingConsumer;
	protected UIBroker m_uiBroker;
	protected TextView m_uiLogoutBtn;
	protected View m_uiMarketingToggle;
	protected TextView m_uiSubscriptionExpirationDateTitle;
	protected TextView m_uiSubscriptionExpirationDateTxt;
	protected TextView m_uiUserEmailTxt;

	/**
	 * Constructors
	 */

	public UIProfile(Context context)
	{
		super(context);
	}

	public UIProfile(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UIProfile(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Methods
	 */

	public void setAccountAction(Action action)
	{
		m_uiBroker.setAccountAction(action);
	}

	public void setMarketingConsumer(Consumer<Boolean> consumer)
	{
		m_marketingConsumer.consumer = consumer;
	}

	public void setUser(User user)
	{
		m_uiUserEmailTxt.setText(user.email);
		// Overwrites any local toggle change with the user's marketing flag.
		m_uiMarketingToggle.setSelected(user.marketing);
	}

	public void setPurchase(Purchase purchase)
	{
		// Uses the device's default locale for month names. The Date constructor reads expiration
		// as epoch milliseconds.
		final SimpleDateFormat dateFormatter = new SimpleDateFormat("MMMM d, yyyy");
		final String dateString = dateFormatter.format(new Date(purchase.expiration));

		m_uiBroker.setPurchase(purchase);
		m_uiSubscriptionExpirationDateTxt.setText(dateString);

		// A canceled purchase labels the date as its expiration; any other state labels it as the
		// renewal date.
		if(purchase.state == PurchaseState.CANCELED)
		{
			m_uiSubscriptionExpirationDateTitle.setText(R.string.profile_account_subscription_expiration_date);
		}
		else
		{
			m_uiSubscriptionExpirationDateTitle.setText(R.string.profile_account_subscription_renewal_date);
		}
	}

	public void setLogoutAction(Action action)
	{
		m_uiLogoutBtn.setOnClickListener(v->action.perform());
	}

	public void setLogoutProcessing(boolean isProcessing)
	{
		m_uiLogoutBtn.setText(isProcessing ?
		R.string.profile_account_signout_enabled :
		R.string.profile_account_signout_disabled);

		m_uiLogoutBtn.setEnabled(!isProcessing);
	}

	@Override
	protected void init()
	{
		super.init();

		this.setContentView(R.layout.profile);

		m_marketingConsumer = new NestedConsumer<>();

		m_uiBroker = this.findViewById(R.id.broker);
		m_uiSubscriptionExpirationDateTitle = this.findViewById(R.id.subscription_expiration_title);
		m_uiSubscriptionExpirationDateTxt = this.findViewById(R.id.subscription_expiration_txt);

		m_uiMarketingToggle = this.findViewById(R.id.marketing_optin);
		m_uiMarketingToggle.setOnClickListener(v->
		{
			// Flips the state the view shows, applies it, then reports the new value, so the
			// consumer gets the same value the toggle now displays.
			final boolean isSelected = !v.isSelected();

			m_uiMarketingToggle.setSelected(isSelected);
			m_marketingConsumer.accept(isSelected);
		});

		m_uiUserEmailTxt = this.findViewById(R.id.email_txt);

		((TextView) this.findViewById(R.id.email_us_txt)).setMovementMethod(LinkMovementMethod.getInstance());

		m_uiLogoutBtn = this.findViewById(R.id.logout_btn);
	}
}
