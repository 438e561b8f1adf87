/*
 * Wrapper around a Bundle that keeps the info section under one key, by enum name, so it can
 * travel as fragment arguments.
 */
package com.fenvera.apps.svod.sections.info;

import android.os.Bundle;

import com.fenvera.apps.svod.constants.InfoSection;

import java.util.Locale;

public class InfoParams
{
    public static final String INFO_SECTION = "info_section";

    protected Bundle m_data;

    public InfoParams() { m_data = new Bundle(); }

    public InfoParams(Bundle data) { m_data = data; }

    /**
     * Without the key, the null string fails on toUpperCase, so check hasInfoSection first.
     * Uppercasing lets lowercase stored names parse too.
     */
    public InfoSection getInfoSection() { return InfoSection.valueOf(m_data.getString(INFO_SECTION).toUpperCase(Locale.ROOT)); }

    public InfoParams setInfoSection(InfoSection section) {
        m_data.putString(INFO_SECTION, section.name());
        return this;
    }

    public boolean hasInfoSection() { return m_data.containsKey(INFO_SECTION); }

    /**
     * Returns a copy, so later setInfoSection calls do not change arguments already handed out.
     */
    public Bundle toBundle() { return new Bundle(m_data); }
}
