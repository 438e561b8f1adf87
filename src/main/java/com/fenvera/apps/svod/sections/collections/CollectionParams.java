/*
 * Wraps a Bundle with typed accessors for a show ID and an optional parceled Collection, carrying
 * the collection screen's arguments.
 */
package com.fenvera.apps.svod.sections.collections;

import android.os.Bundle;

import com.fenvera.data.Collection;

import org.parceler.Parcels;

public class CollectionParams
{

	public static final String SHOW_DATA = "show_data";
	public static final String SHOW_ID = "show_id";

	protected Bundle m_data;

	/**
	 * Wraps the given bundle without copying it, so the setters write into the caller's bundle.
	 */
	public CollectionParams(Bundle data)
	{
		m_data = data;
	}

	public CollectionParams()
	{
		m_data = new Bundle();
	}

	public boolean hasShowData()
	{
		return m_data.containsKey(SHOW_DATA);
	}

	public Collection getShowData()
	{
		return Parcels.unwrap(m_data.getParcelable(SHOW_DATA));
	}

	/**
	 * Sets the show ID from the collection as well. A null value is ignored, which keeps any
	 * earlier values.
	 */
	public CollectionParams setShowData(Collection value)
	{
		if (value != null)
		{
			setShowID(value.ID);

			m_data.putParcelable(SHOW_DATA, Parcels.wrap(value));
		}

		return this;
	}

	public String getShowID()
	{
		return m_data.getString(SHOW_ID);
	}

	public CollectionParams setShowID(String value)
	{
		m_data.putString(SHOW_ID, value);

		return this;
	}

	public Bundle toBundle()
	{
		// Returns a copy, so later changes through this object do not reach bundles that were
		// already handed out.
		return new Bundle(m_data);
	}

}
