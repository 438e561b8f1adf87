/*
 * Event with no fields; clone returns a fresh instance because there is no state to copy.
 */
package com.jalsator.time.events;

public class TimerUpdatedEvent {

    @Override
    public Object clone() {

        return new TimerUpdatedEvent();

    }

}
