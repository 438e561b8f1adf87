/*
 * Tracks the Google Cast session state and device availability and posts changes as events on the
 * RxBus it extends. The constructor calls create, which sets up the cast context, media router and
 * session manager only when Play services are available and the screen is not a TV.
 * setActive(true) then registers for cast state and session callbacks. Each session callback
 * recomputes the state from the current session and posts CastConnectionStateChangedEvent when it
 * changes. init completes once the first CONNECTED or DISCONNECTED state, or a cast state with no
 * session, marks the manager initialized.
 */
package com.jalsator.dependencies.google.cast.connection;

import android.content.Context;
import android.util.Log;

import androidx.mediarouter.media.MediaRouter;

import com.jalsator.events.RxBus;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Observable;
import io.reactivex.processors.ReplayProcessor;

import java.util.concurrent.TimeUnit;

public class CastConnectionManager extends RxBus implements SessionManagerListener<Session>, CastStateListener
{

    //region FIELDS
    protected static final String TAG = CastConnectionManager.class.getName();

    /**
     * In milliseconds; used as the limit for init's Observable.
     */
    protected static final int k_DEFAULT_TIMEOUT = 3000; // 3 seconds

    protected CastContext m_castContext;
    /**
     * Null until create succeeds, then UNINITIALIZED until the first computed state; while it is
     * null, isCasting is false.
     */
    protected CastConnectionState m_castConnectionState;

    /**
     * Guards every use of the cast objects; it stays false when Play services are missing, the
     * screen is a TV, or setup threw early.
     */
    protected boolean m_created;
    protected boolean m_initialized;

    protected MediaRouter m_mediaRouter;
    protected SessionManager m_sessionManager;

    /**
     * The last availability that was posted; an event goes out only when it changes.
     */
    protected boolean m_hasDevicesAvailable;
    protected boolean m_active;

    /**
     * Registered when a session is connected but has no media session yet; the first metadata
     * update promotes the state to CONNECTED and unregisters it.
     */
    protected RemoteMediaClient.Callback m_remoteClientListener;

    // timeout for waiting for initional cast result
    protected int m_timeout = k_DEFAULT_TIMEOUT;
    /**
     * Shared by init callers while initialization is pending and cleared once it completes; being
     * a ReplayProcessor, it gives the result to late subscribers as well.
     */
    protected ReplayProcessor<Boolean> m_initSubject;
    //endregion

    public CastConnectionManager(Context context) {

        // Its result is ignored here; if create fails, m_created stays false and a later init can
        // try again.
        create(context);

    }

    public void setActive(boolean value) {

        // Repeated calls with the same value do nothing, so listeners are never added twice.
        // m_active starts false, so no listeners are registered until setActive(true) is called.
        if(value == m_active)
            return;

        m_active = value;
        if(m_active) {
            setActive();
        } else if(m_created) {
            m_castContext.removeCastStateListener(this);
            m_sessionManager.removeSessionManagerListener(this);
        }

    }

    public CastDevice getCastDevice() {
        // Null when there is no current cast session.
        return getCastSession() == null ? null : getCastSession().getCastDevice();
    }

    public boolean isCasting() {
        return (m_castConnectionState == CastConnectionState.CONNECTED || m_castConnectionState == CastConnectionState.SUSPENDED);
    }
    public CastSession getCastSession() {
        return m_sessionManager != null ? m_sessionManager.getCurrentCastSession() : null;
    }
    public boolean hasDevicesAvailable() {
        return m_hasDevicesAvailable;
    }
    public boolean canCastMedia() {

        // Beyond answering the question, a present remote client forces the state to CONNECTED and
        // drops the pending metadata callback; any exception from that is swallowed.
        boolean hasRemoteMedia = getCastSession() != null && getCastSession().getRemoteMediaClient() != null;

        if(hasRemoteMedia) {
            try {
                setState(CastConnectionState.CONNECTED);
                getCastSession().getRemoteMediaClient().unregisterCallback(m_remoteClientListener);
            } catch(Throwable e) {
            }
        }

        return hasRemoteMedia;
    }
    public boolean hasMediaSession() {
        return getCastSession() != null && getCastSession().getRemoteMediaClient() != null && getCastSession().getRemoteMediaClient().hasMediaSession();
    }
    public boolean isInitialized() {
        return m_initialized;
    }
    public CastConnectionState getState() {
        return m_castConnectionState;
    }

    public void setTimeout(int value) {
        m_timeout = value;
    }
    public void disconnect() {
        try {
            // The route is unselected only while it is selected; errors are ignored, so disconnect
            // never throws.
            if (m_mediaRouter != null && m_mediaRouter.getSelectedRoute().isSelected()) {
                m_mediaRouter.unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED);
            }
        } catch(Throwable t) {}
    }
    /**
     * Returns true at once when already initialized. Otherwise callers share one pending subject,
     * and each caller's Observable fails with a TimeoutException if initialization takes longer
     * than m_timeout milliseconds (3000 by default).
     */
    public Observable<Boolean> init(Context context) {

        ReplayProcessor<Boolean> initSubject = m_initSubject;

        if(m_initialized) {
            return Observable.just(true);
        } else {

            if(initSubject == null) {

                initSubject = ReplayProcessor.create();
                m_initSubject = initSubject;

                // create() also returns false when already created, which is not a failure
                if(!m_created && !create(context)) {

                    // The subject is cleared when setup fails, so a later init starts over instead
                    // of waiting on a subject that never completes.
                    m_initSubject = null;
                    return Observable.just(false);

                }

            }

            return initSubject.toObservable().timeout(m_timeout, TimeUnit.MILLISECONDS);

        }

    }

    //region UTIL
    protected void setActive() {

        // Listeners are added only once the manager is both active and created. setState runs
        // first so the current session state is published before any callback arrives.
        if(m_active && m_created) {
            setState();
            m_castContext.addCastStateListener(this);
            m_sessionManager.addSessionManagerListener(this);
        }

    }
    protected boolean create(Context context) {
        // Cast is not set up unless Google Play services report SUCCESS.
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();

        if(m_created ||
           api.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS ||
           ScreenUtil.getScreenType(context) == ScreenType.TV) { // no support for cast on tv
            return false;
        }

        try {
            // Starting from UNINITIALIZED lets the first computed state, even DISCONNECTED, count
            // as a change, so it gets posted and completes init.
            m_castConnectionState = CastConnectionState.UNINITIALIZED;

            m_castContext = CastContext.getSharedInstance(context);
            m_mediaRouter = MediaRouter.getInstance(context);
            m_sessionManager = m_castContext.getSessionManager();

            // Set before setActive below, which registers listeners only once the manager is
            // created.
            m_created = true;

            m_remoteClientListener = new RemoteMediaClient.Callback() {

                @Override
                public void onQueueStatusUpdated() {

                }

                @Override
                public void onMetadataUpdated() {

                    // Metadata arriving shows that media is really connected, so the deferred
                    // CONNECTED state is applied and this one-shot callback removes itself.
                    setState(CastConnectionState.CONNECTED);

                    getCastSession().getRemoteMediaClient().unregisterCallback(m_remoteClientListener);

                }

                @Override
                public void onStatusUpdated() {

                }

                @Override
                public void onPreloadStatusUpdated() {

                }

                @Override
                public void onSendingRemoteMediaRequest() {

                }

                @Override
                public void onAdBreakStatusUpdated() {

                }

            };

            setActive();

            return true;

        } catch(Throwable e) {
            Log.e(TAG, e.getMessage());
        }

        return false;

    }
    protected CastConnectionState getStateFromSession() {

        // Session flags are checked in order and the first match wins. A resuming session reports
        // CONNECTED. No session, or no matching flag, yields DISCONNECTED.
        CastSession session = m_sessionManager.getCurrentCastSession();

        if(session != null) {
            if(session.isConnecting()) {
                Log.i(TAG, "CONNECTING");
                return CastConnectionState.CONNECTING;
            } else if(session.isConnected()) {
                Log.i(TAG, "CONNECTED");
                return CastConnectionState.CONNECTED;
            } else if(session.isDisconnected()) {
                Log.i(TAG, "DISCONNECTED");
                return CastConnectionState.DISCONNECTED;
            } else if(session.isDisconnecting()) {
                Log.i(TAG, "DISCONNECTING");
                return CastConnectionState.DISCONNECTING;
            } else if(session.isResuming()) {
                Log.i(TAG, "RESUMING");
                return CastConnectionState.CONNECTED;
            } else if(session.isSuspended()) {
                Log.i(TAG, "SUSPENDED");
                return CastConnectionState.SUSPENDED;
            }
        }

        return CastConnectionState.DISCONNECTED;

    }
    protected void setInitialized() {

        // Completes a pending init exactly once; later calls only set the flag.
        if(m_initSubject != null) {
            m_initSubject.onNext(true);
            m_initSubject.onComplete();
            m_initSubject = null;
        }

        m_initialized = true;

    }
    protected void setState() {

        // because we are overriding onMetdataUpdate with the remote state listener
        // we don't want to trigger an event if the connection was not actually established
        CastConnectionState state = getStateFromSession();

        // A connected session without a media session is deferred until the remote client reports
        // metadata. If the session has no remote client, no state is posted.
        if(state == CastConnectionState.CONNECTED) {
            if(!hasMediaSession()) {
                RemoteMediaClient remoteMediaClient = getCastSession().getRemoteMediaClient();
                if(remoteMediaClient != null)
                    remoteMediaClient.registerCallback(m_remoteClientListener);
            } else {
                setState(state);
            }
        } else {
            setState(state);
        }

    }
    protected void setState(CastConnectionState newState) {

        CastConnectionState prevState = m_castConnectionState;

        // Duplicate states are dropped, so every posted event is a real transition.
        if(newState == prevState) {
            return;
        }

        m_castConnectionState = newState;

        // Only these two states complete init; CONNECTING, DISCONNECTING and SUSPENDED leave it
        // pending.
        if(newState == CastConnectionState.DISCONNECTED || newState == CastConnectionState.CONNECTED) {
            setInitialized();
        }

        // The event carries the device of the session that is current at the moment of posting,
        // which may be null.
        post(new CastConnectionStateChangedEvent(newState, prevState, getCastDevice()));

    }
    //endregion

    @Override
    public void onCastStateChanged(int state) {
        // The current state is read from the cast context; the state argument is not used.
        int cs = m_castContext.getCastState();

        boolean hasCastDevices = (cs != CastState.NO_DEVICES_AVAILABLE);
        boolean isConnectedOrConnecting = m_sessionManager.getCurrentCastSession() != null;

        // With no session connected or connecting there is nothing to wait for, so init completes
        // now.
        if(!isConnectedOrConnecting) {
            setInitialized();
        }

        // The flag starts false, so a first NO_DEVICES_AVAILABLE state posts nothing, and the
        // first state with devices posts true.
        if (hasCastDevices != m_hasDevicesAvailable) {
            m_hasDevicesAvailable = hasCastDevices;
            post(new CastDeviceAvailabilityChangedEvent(hasCastDevices));
        }
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        // Every session callback ignores its arguments and recomputes the state from the session
        // manager's current session.
        setState();
    }
    @Override
    public void onSessionEnding(Session session) {
        setState();
    }
    @Override
    public void onSessionResumeFailed(Session session, int error) {
        setState();
    }
    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        setState();
    }
    @Override
    public void onSessionResuming(Session session, String s) {
        setState();
    }
    @Override
    public void onSessionStarted(Session session, String s) {
        setState();
    }
    @Override
    public void onSessionStartFailed(Session session, int error) {
        setState();
    }
    @Override
    public void onSessionStarting(Session session) {
        setState();
    }
    @Override
    public void onSessionSuspended(Session session, int reason) {
        setState();
    }

}
