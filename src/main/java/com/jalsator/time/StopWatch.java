/*
 * Measures elapsed wall-clock milliseconds across start and stop cycles. On start, the start time
 * is set back by the time already elapsed, so a stop followed by a restart adds to the total
 * instead of starting from zero.
 */
package com.jalsator.time;

public class StopWatch
{

	protected boolean m_running = false;
    protected long m_startTime = 0;
    protected long m_timeElapsed = 0;

	public boolean isRunning () {

		return m_running;
	}

    public long getTimeInMilliseconds() {

	    if (m_running) m_timeElapsed = System.currentTimeMillis() - m_startTime;

        return m_timeElapsed;
	}
    public void setTimeInMilliseconds(long timeInMilliseconds) {

        // Moving the start time back means a running watch keeps counting from the given value.
        m_startTime = System.currentTimeMillis() -  timeInMilliseconds;
        m_timeElapsed = timeInMilliseconds;
    }

    public void reset() {

        m_running = false;
        m_startTime = 0;
        m_timeElapsed = 0;
    }

    public void start() {

        if (!m_running) {

            m_startTime = System.currentTimeMillis() - m_timeElapsed;

            m_running = true;
        }
    }

    public void stop() {

        if (m_running) {

            m_timeElapsed = System.currentTimeMillis() - m_startTime;

            m_running = false;
        }
    }

}
