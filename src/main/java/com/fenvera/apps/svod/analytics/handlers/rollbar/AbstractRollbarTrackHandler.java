/*
 * Base for Rollbar track handlers that asks the injection library to fill m_session while a
 * subclass is being constructed.
 */
package com.fenvera.apps.svod.analytics.handlers.rollbar;

import android.content.Context;

import com.jalsator.ioc.Injection;
import com.jalsator.media.account.session.SessionCookie;

import javax.inject.Inject;

public abstract class AbstractRollbarTrackHandler {
    /**
     * Protected and not final, so the generated injector in this package can assign it.
     */
    @Inject protected SessionCookie m_session;

    public AbstractRollbarTrackHandler(Context context) {
        Injection.inject(context, this);
    }
}
