/*
 * Sends ErrorTrack events to Rollbar, first attaching the id and email of the user from the
 * injected session when there is one.
 */
package com.fenvera.apps.svod.analytics.handlers.rollbar;

import android.content.Context;

import com.fenvera.apps.svod.analytics.tracks.ErrorTrack;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.ioc.Injection;
import com.jalsator.media.account.session.SessionCookie;
import com.jalsator.media.account.user.data.User;
import com.rollbar.android.Rollbar;

import javax.inject.Inject;

public class ErrorHandler implements ITrackHandler {
    //** Variables
    @Inject protected SessionCookie m_session;

    //** Constructors
    public ErrorHandler(Context context) {
        Injection.inject(context, this);
    }


    //** Methods
    @Override
    public void track(ITrack data) {
        // The cast is unchecked, so this handler must be registered only for ErrorTrack.TYPE, as
        // AnalyticsConfigurator does, or a ClassCastException is thrown.
        ErrorTrack trackable = (ErrorTrack) data;
        User user = m_session.getUser();

        // With no user, this call leaves Rollbar's person data unchanged.
        if(user != null)
            Rollbar.setPersonData(user.id, user.email, user.email);

        // The throwable goes out with the track's label and its level, which ErrorTrack always
        // sets to critical.
        Rollbar.reportException(trackable.error, trackable.level, trackable.label);
    }
}
