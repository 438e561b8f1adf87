/*
 * A base event that starts uncancelled and stays cancelled once cancel is called.
 */
package com.jalsator.events;

import com.jalsator.interfaces.ICancellable;

public class Event implements ICancellable {

    private boolean m_canceled;

    @Override
    public boolean isCancelled() {
        return m_canceled;
    }

    @Override
    public void cancel() {
        m_canceled = true;
    }
}
