/*
 * Carries a video screen's title ID and, optionally, the whole Title, wrapped with Parceler, in
 * the inherited m_data bundle.
 */
package com.fenvera.apps.svod.sections.video;

import android.os.Bundle;

import com.fenvera.apps.svod.routing.params.ReferrerParams;
import com.fenvera.data.Title;

import org.parceler.Parcels;

public class VideoParams extends ReferrerParams {

    public static final String TITLE_DATA = "title_data";
    public static final String TITLE_ID = "title_id";

    public VideoParams() { super(); }
    public VideoParams(Bundle data) { super(data); }

    // GETTERS
    public String getTitleID() { return m_data.getString(TITLE_ID); }

    public boolean hasTitleData() { return m_data.containsKey(TITLE_DATA); }
    public Title getTitleData() { return Parcels.unwrap(m_data.getParcelable(TITLE_DATA)); }

    // SETTERS
    public VideoParams setTitleID(String value) { m_data.putString(TITLE_ID, value); return this; }
    /**
     * Also stores data.ID, so getTitleID works whenever title data is set.
     */
    public VideoParams setTitleData(Title data) {
        setTitleID(data.ID);
        m_data.putParcelable(TITLE_DATA, Parcels.wrap(data));
        return this;
    }
}
