/*
 * Shows a fixed set of link buttons, three image buttons and four text buttons, each of which
 * opens a URL taken from a LinksConfig. init inflates the gate_links layout and binds the buttons,
 * and setLinks then attaches one click listener per button, so setLinks has to run after init.
 * Each listener reads its config field when clicked, not when the listener is set.
 */
package com.fenvera.apps.svod.account.gate.links;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.config.data.LinksConfig;
import com.jalsator.intents.URLIntentFactory;
import com.jalsator.widget.UIComponent;

public class UILinks extends UIComponent
{
	protected ImageButton m_uiFacebookBtn;
	protected ImageButton m_uiTwitterBtn;
	protected ImageButton m_uiInstagramBtn;
	
	protected Button m_uiPrivacyBtn;
	protected Button m_uiTermsBtn;
	protected Button m_uifaqBtn;
	protected Button m_uiWhatsOnNowBtn;

	public UILinks(Context context)
	{
		super(context);
	}

	public UILinks(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UILinks(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Calling this again replaces the listeners with ones bound to the new config, since a view
	 * holds one click listener at a time.
	 */
	public void setLinks(LinksConfig config)
	{
		m_uiFacebookBtn.setOnClickListener(v -> URLIntentFactory.createAndStart(getContext(), config.facebook));
		m_uiTwitterBtn.setOnClickListener(v -> URLIntentFactory.createAndStart(getContext(), config.twitter));
		m_uiInstagramBtn.setOnClickListener(v -> URLIntentFactory.createAndStart(getContext(), config.instagram));
		
		m_uiPrivacyBtn.setOnClickListener(v -> URLIntentFactory.createAndStart(getContext(), config.privacy));
		m_uiTermsBtn.setOnClickListener(v -> URLIntentFactory.createAndStart(getContext(), config.terms));
		m_uifaqBtn.setOnClickListener(v -> URLIntentFactory.createAndStart(getContext(), config.faq));
		
		m_uiWhatsOnNowBtn.setOnClickListener(v -> URLIntentFactory.createAndStart(getContext(), config.whatsOnNow));
	}
	
	/**
	 * Binds the fields that setLinks depends on. An id missing from gate_links would leave its
	 * field null.
	 */
	@Override
	protected void init()
	{
		super.init();
		
		// content
		this.setContentView(R.layout.gate_links);
		
		// ui 
		m_uiFacebookBtn = this.findViewById(R.id.facebook_btn);
		m_uiTwitterBtn = this.findViewById(R.id.twitter_btn);
		m_uiInstagramBtn = this.findViewById(R.id.instagram_btn);

		m_uiPrivacyBtn = this.findViewById(R.id.privacy_btn);
		m_uiTermsBtn = this.findViewById(R.id.terms_btn);
		m_uifaqBtn = this.findViewById(R.id.faq_btn);
		m_uiWhatsOnNowBtn = this.findViewById(R.id.on_now_btn);
	}
}
