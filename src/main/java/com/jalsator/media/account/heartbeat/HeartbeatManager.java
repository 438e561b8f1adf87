/*
 * Tracks whether the session is active by sending heartbeats through SendHeartbeatService, one
 * request at a time, and restarting a timer after each result. update switches the cycle on or off
 * and returns an Observable for the next outcome. setActive handles a success: it records the
 * result, completes any pending observable and restarts the timer. A failure retries on the timer,
 * but TOO_MANY_STREAMS marks the session inactive and stops updates. When updates are enabled,
 * HeartbeatStateChangedEvent is posted each time the state changes.
 */
package com.jalsator.media.account.heartbeat;

import com.jalsator.events.RxBus;
import com.jalsator.media.account.common.services.errors.ErrorCode;
import com.jalsator.media.account.common.services.errors.ErrorResponse;
import com.jalsator.media.account.heartbeat.events.HeartbeatStateChangedEvent;
import com.jalsator.media.account.heartbeat.services.SendHeartbeatService;
import com.jalsator.media.account.heartbeat.services.params.SendHeartbeatParams;
import com.jalsator.media.account.mediastates.data.MediaState;
import com.jalsator.media.account.session.SessionCookie;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

public class HeartbeatManager extends RxBus {
    protected static final int k_UPDATE_INTERVAL = 60000;

    protected boolean m_updateEnabled;
    /**
     * True while a send is in flight; sendHeartbeat ignores calls until setActive or retry clears
     * it, so the timer and update cannot stack requests.
     */
    protected boolean m_heartbeatRequested;

    public String id;
    protected boolean m_isActive;     // Result of the last heartbeat
    protected Timer m_updateTimer;    // Triggers the next heartbeat
    protected SendHeartbeatService m_heartbeatService;
    protected SessionCookie m_sessionCookie;
    /**
     * Non-null only while an update caller awaits the next result; it is completed and dropped
     * after one value.
     */
    protected PublishProcessor<Boolean> m_updateSubject;

    protected IHeartbeatDataCollector m_dataCollector = new HeartbeatDataCollector() {
        @Override
        public MediaState getMediaState() {
            return null;
        }
    };

    public HeartbeatManager(SessionCookie sessionCookie, SendHeartbeatService heartbeatService) {
        m_heartbeatService = heartbeatService;
        m_sessionCookie = sessionCookie;

        m_updateTimer = new Timer(k_UPDATE_INTERVAL, 1);
        m_updateTimer.on(TimerCompletedEvent.class, this).subscribe(event -> sendHeartbeat());
    }

    public boolean isActive() {
        return m_isActive;
    }
    public boolean isUpdateEnabled() { return m_updateEnabled; }

    public void setDataCollector(IHeartbeatDataCollector dataCollector) {
        m_dataCollector = dataCollector;
    }

    /**
     * Work happens only when the flag changes; a repeated call with the same value just returns
     * the pending observable or the last known state.
     */
    public Observable<Boolean> update(boolean updateEnabled) {
        if(updateEnabled != m_updateEnabled) {
            m_updateEnabled = updateEnabled;

            if (updateEnabled) {
                if (m_updateSubject == null)
                    m_updateSubject = PublishProcessor.create();

                sendHeartbeat();
            }
            else {
                // When disabling, one final heartbeat is still sent, the timer is reset, and any
                // waiting subscriber receives the current m_isActive.
                sendHeartbeat();
                m_updateTimer.reset();

                if(m_updateSubject != null) {
                    m_updateSubject.onNext(m_isActive);
                    m_updateSubject.onComplete();
                    m_updateSubject = null;
                }
            }
        }

        return (m_updateSubject != null) ? m_updateSubject.toObservable() : Observable.just(m_isActive);
    }

    protected void setActive(boolean isActive) {
        // Computed before m_isActive is overwritten; for example, going from true to false with
        // updates on posts an event, while the same change with updates off posts nothing.
        boolean shouldRaise = (m_isActive != isActive && m_updateEnabled);

        m_isActive = isActive;
        m_heartbeatRequested = false;

        if(m_updateSubject != null) {
            m_updateSubject.onNext(isActive);
            m_updateSubject.onComplete();
            m_updateSubject = null;
        }

        if(m_updateEnabled) {
            m_updateTimer.reset();
            m_updateTimer.start();
        }

        if(shouldRaise)
            this.post(new HeartbeatStateChangedEvent(isActive));
    }

    protected void retry() {
        m_heartbeatRequested = false;

        if(m_updateEnabled) {
            m_updateTimer.reset();
            m_updateTimer.start();
        }
        else
            setActive(false);
    }

    protected void sendHeartbeat() {
        if(m_heartbeatRequested || m_dataCollector == null) return;

        final MediaState mediaState = m_dataCollector.getMediaState();
        // Media state is attached only when its position is above zero; otherwise the params carry
        // null.
        final SendHeartbeatParams params = new SendHeartbeatParams(m_sessionCookie.getToken(),
                (mediaState != null && mediaState.position > 0) ? mediaState : null);

        m_heartbeatRequested = true;

        m_updateTimer.reset();

        m_heartbeatService.send(params).subscribe(this::setActive, err -> {
            if(ErrorResponse.hasError(err, ErrorCode.TOO_MANY_STREAMS)) {
                setActive(false);
                // Cleared after setActive, so that call still sees updates enabled and posts a
                // state change if the session was active.
                m_updateEnabled = false;
            }
            else
                retry();
        });
    }
}
