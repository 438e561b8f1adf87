/*
 * Typed view over a Bundle of title-screen arguments. Each getter returns null when its key is
 * absent, and the setters return this so calls can chain. toBundle hands out a copy, so later
 * changes to this object do not reach arguments already given to a fragment.
 */
package com.fenvera.apps.svod.sections.title;

import android.os.Bundle;

import com.fenvera.data.Title;

import org.parceler.Parcels;

public class TitleParams
{
	public final static String TITLE_ID = "title_id";
	public final static String TITLE_DATA = "title_data";
	public final static String MOVIE_ID = "movie_id";
	public final static String SHOW_ID = "show_id";
	
	protected Bundle m_data;

	public TitleParams() {
		m_data = new Bundle();
	}

	public TitleParams(Bundle data)
	{
		// Wraps the given bundle without copying it, so reads see any later changes to that
		// bundle.
		m_data = data;
	}

	public String getMovieID() {
		return (hasMovieID() ? m_data.getString(MOVIE_ID) : null);
	}
	
	public boolean hasMovieID() {
		return m_data.containsKey(MOVIE_ID);
	}

	public String getShowID() {
		return (hasShowID() ? m_data.getString(SHOW_ID) : null);
	}
	
	public boolean hasShowID() {
		return m_data.containsKey(SHOW_ID);
	}

	public boolean hasTitleID() {
		return m_data.containsKey(TITLE_ID);
	}
	
	public String getTitleID() {
		return (hasTitleID() ? m_data.getString(TITLE_ID) : null);
	}

	public TitleParams setTitleID(String value) {
		m_data.putString(TITLE_ID, value);
		
		return this;
	}

	public boolean hasTitleData() {
		return m_data.containsKey(TITLE_DATA);
	}

	public Title getTitleData()
	{
		return (hasTitleData() ? Parcels.unwrap(m_data.getParcelable(TITLE_DATA)) : null);
	}

	public TitleParams setTitleData(Title value)
	{
		// A null title leaves both the id and the data unset. A non-null title sets the id from
		// the title, replacing any id set earlier.
		if (value != null)
		{
			setTitleID(value.ID);

			m_data.putParcelable(TITLE_DATA, Parcels.wrap(value));
		}

		return this;
	}

	public Bundle toBundle() {
		return new Bundle(m_data);
	}
}
