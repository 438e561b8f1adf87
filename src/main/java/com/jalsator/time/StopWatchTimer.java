/*
 * Counts down a fixed duration. A StopWatch measures elapsed time, and a Timer ticking every 250
 * ms drives the checks. Each tick is re-posted on this object's own bus; once elapsed time reaches
 * the duration, a completion event follows. Listeners attach with on and detach with the off
 * overloads.
 */
package com.jalsator.time;

import com.jalsator.events.RxBus;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.time.events.TimerUpdatedEvent;

import io.reactivex.Observable;

public class StopWatchTimer
{
    protected RxBus m_dispatcher;
    protected long m_duration;
    protected Timer m_timer;
    protected StopWatch m_watch;

    public StopWatchTimer(long duration) {

        this.m_duration = duration;

        this.m_dispatcher = new RxBus();

        this.m_timer = new Timer(250);
        // This subscription lasts for the object's whole life, since neither reset nor stop
        // removes it.
        this.m_timer.on(TimerUpdatedEvent.class, this).subscribe(this::onTimerUpdated);

        this.m_watch = new StopWatch();
    }

    public long getDuration() { return this.m_duration; }
    public void setDuration(long duration) { this.m_duration = duration; }

    public boolean isRunning() { return this.m_timer.getRunning(); }

    /**
     * Never goes below zero: a duration of 1000 with 1200 elapsed gives 0, not -200.
     */
    public long getTimeRemaining() { return Math.max(0, this.m_duration - this.m_watch.getTimeInMilliseconds()); }

    public long getTimeElapsed() { return this.m_watch.getTimeInMilliseconds(); }

    public<T> Observable<T> on(Class<T> type, Object tag) {

        return this.m_dispatcher.on(type, tag);
    }
    public void off() {

        this.m_dispatcher.off();
    }
    public void off(Class<?> type) {

        this.m_dispatcher.off(type);
    }
    public void off(Class<?> type, Object tag) {

        this.m_dispatcher.off(type, tag);
    }
    public void off(Object tag) {

        this.m_dispatcher.off(tag);
    }

    public void reset() {

        this.m_watch.reset();
        this.m_timer.reset();
    }

    public void start() {

        // A zero or negative duration completes at once, without starting either clock.
        if (this.m_duration <= 0) this.m_dispatcher.post(new TimerCompletedEvent());
        else {

            this.m_watch.start();
            this.m_timer.start();
        }
    }

    public void stop() {

        this.m_watch.stop();
        this.m_timer.stop();
    }

    protected void onTimerUpdated(TimerUpdatedEvent e) {

        this.m_dispatcher.post(e);

        if (this.m_watch.getTimeInMilliseconds() >= this.m_duration) {

            // Both clocks are reset before the completion event is posted, so a listener that
            // calls start begins a fresh countdown.
            this.m_watch.reset();
            this.m_timer.reset();

            this.m_dispatcher.post(new TimerCompletedEvent());
        }
    }
}
