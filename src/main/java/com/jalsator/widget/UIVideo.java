package com.jalsator.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.jalsator.media.players.events.PlayEndedEvent;

/**
 * Video view of the preloader and the gate. A source that cannot be set (MediaFailedEvent) ends the video on
 * start() with PlayEndedEvent unless it loops, as MediaPlayer completes after an unhandled error.
 */
public class UIVideo extends UIVideoSurface {

    protected boolean m_sourceFailed;

    public UIVideo(final Context context) {
        super(context);
    }

    public UIVideo(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UIVideo(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setDataSource(final String value) {
        // Cleared first, so the check after super sees only the outcome of this call.
        m_isDataSourceSet = false;
        super.setDataSource(value);
        m_sourceFailed = !m_isDataSourceSet;
    }

    @Override
    public void setDataSource(final Uri value) {
        m_isDataSourceSet = false;
        super.setDataSource(value);
        m_sourceFailed = !m_isDataSourceSet;
    }

    @Override
    public void start() {
        if (m_sourceFailed) {
            // The failure is consumed once; the next start() plays normally.
            m_sourceFailed = false;

            // A looping video posts nothing here and simply stays stopped.
            if (!m_looping) {
                m_bus.post(new PlayEndedEvent());
            }

            return;
        }

        super.start();
    }
}
