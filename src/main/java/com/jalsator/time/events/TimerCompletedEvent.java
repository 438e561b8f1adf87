/*
 * Event with no fields; clone returns a fresh instance because there is no state to copy.
 */
package com.jalsator.time.events;

public class TimerCompletedEvent {

    @Override
    public Object clone() {

        return new TimerCompletedEvent();

    }

}
