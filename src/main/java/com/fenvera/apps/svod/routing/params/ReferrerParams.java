/*
 * Holds a referrer string in an Android Bundle under one fixed key, with a chainable setter so
 * calls can be strung together.
 */
package com.fenvera.apps.svod.routing.params;

import android.os.Bundle;

public class ReferrerParams
{
	public static final String REFERRER = "referrer";

	protected Bundle m_data;

	public ReferrerParams()
	{
		m_data = new Bundle();
	}

	public ReferrerParams(Bundle data)
	{
		// Keeps the caller's Bundle itself, so setReferrer writes into it.
		m_data = data;
	}

	public String getReferrer()
	{
		return m_data.getString(REFERRER);
	}

	public ReferrerParams setReferrer(String referrer)
	{
		m_data.putString(REFERRER, referrer);
		return this;
	}

	public Bundle toBundle()
	{
		// Returns a copy, so later setReferrer calls don't change a Bundle already handed out.
		return new Bundle(m_data);
	}
}
