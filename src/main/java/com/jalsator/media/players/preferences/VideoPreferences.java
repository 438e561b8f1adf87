/*
 * Keeps the closed-captions on/off choice in a private SharedPreferences file and mirrors it in a
 * field, so reads do not touch storage.
 */
package com.jalsator.media.players.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class VideoPreferences
{
    protected static final String k_PREFS_KEY = "com.jalsator.media.players.preferences.VideoPreferences";

    public VideoPreferences(Context context)
    {
        // The value is read only once here, so anything other code later writes to the same file
        // is not seen by this instance.
        m_prefs = context.getSharedPreferences(k_PREFS_KEY, Context.MODE_PRIVATE);
        m_captionsEnabled = m_prefs.getBoolean("closedCaptionsEnabled", false);
    }

    protected SharedPreferences m_prefs;
    protected boolean m_captionsEnabled;

    public boolean isClosedCaptionsEnabled()
    {
        return m_captionsEnabled;
    }

    public void setClosedCaptionsEnabled(boolean enabled)
    {
        // Skips the write when the value is unchanged; commit writes synchronously on the calling
        // thread.
        if (enabled == m_captionsEnabled) return;

        SharedPreferences.Editor editor = m_prefs.edit();
        m_captionsEnabled = enabled;
        editor.putBoolean("closedCaptionsEnabled", enabled);
        editor.commit();
    }
}
