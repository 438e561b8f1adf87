/*
 * Fires an update event each time a delay passes, on an Android Handler, and can stop after a
 * repeat count with a completion event. A StopWatch tracks time since the last tick, so stopping
 * and starting resumes the current interval instead of restarting it. The check method re-posts
 * itself while the timer runs. Subscribers attach through on and off.
 */
package com.jalsator.time;

import android.os.Handler;

import com.jalsator.events.RxBus;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.time.events.TimerUpdatedEvent;

import io.reactivex.Observable;

public class Timer
{
    protected int m_currentCt = 0;
    protected long m_delay;
	protected RxBus m_dispatcher = new RxBus();
	protected int m_repeatCount;
	protected boolean m_running;
	protected Runnable m_runnable;
	protected StopWatch m_stopWatch;
	protected Handler m_handler;


    public Timer(int delay) {

    	this(delay, 0);
    }

	/**
	 * A repeat count of 0 repeats without end. The no-argument Handler binds to the constructing
	 * thread's Looper, so that thread needs one.
	 */
	public Timer(long delay, int repeatCount)
	{
		m_delay = delay;
		m_repeatCount = repeatCount;
		m_running = false;

		m_runnable = this::check;

		m_stopWatch = new StopWatch();

		m_handler = new Handler();
	}

	public int getCurrentCount() {

		return m_currentCt;
	}

    public long getDelay() {

        return m_delay;
    }
    public void setDelay(long delay) {

        if (delay != m_delay)
        {
            m_delay = delay;

            // Restarting keeps the time already elapsed in the current interval.
            start();
        }
    }

    public int getRepeatCount() {

        return m_repeatCount;
    }
    public void setRepeatCount(int count) {

        if (count != m_repeatCount) {

            m_repeatCount = count;

            this.checkCompleted();
        }
    }

    public boolean getRunning() {

        return m_running;
    }

    public<T> Observable<T> on(Class<T> type, Object tag) {

        return m_dispatcher.on(type, tag);
    }
    public void off() {

        m_dispatcher.off();
    }
    public void off(Class<?> type) {

        m_dispatcher.off(type);
    }
    public void off(Class<?> type, Object tag) {

        m_dispatcher.off(type, tag);
    }
    public void off(Object tag) {

        m_dispatcher.off(tag);
    }

    public void reset() {

    	this.stop();

        m_stopWatch.reset();
        m_currentCt = 0;
    }

    public void start() {

    	this.stop();

    	m_running = true;

    	m_stopWatch.start();
    	// Waits only for what is left of the interval, and at least 1 ms. For example, a delay of
    	// 1000 with 400 ms elapsed waits 600.
    	m_handler.postDelayed(m_runnable, Math.max(1, m_delay - m_stopWatch.getTimeInMilliseconds()));
    }

    public void stop() {

		m_stopWatch.stop();

		if (m_running) m_handler.removeCallbacks(m_runnable);

		m_running = false;
    }

	protected void check()
	{
		// Dispatch an update if enough time has elapsed.
		if(m_stopWatch.getTimeInMilliseconds() >= m_delay)
        {
            m_currentCt++;

            m_stopWatch.reset();
            m_stopWatch.start();
			
			m_dispatcher.post(new TimerUpdatedEvent());
							
			checkCompleted();
		}

        // If the callback ran before the stopwatch reached the delay, no tick fires, and the check
        // runs again one full delay later.
        if(m_running) m_handler.postDelayed(m_runnable, m_delay);
	}

	protected void checkCompleted() {

		if (m_repeatCount != 0 && m_currentCt >= m_repeatCount)
        {
			reset();

			m_dispatcher.post(new TimerCompletedEvent());
        }
	}
}
