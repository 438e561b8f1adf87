/*
 * Event holding one Milestone in a final field that is set once, when the event is built.
 */
package com.jalsator.time.milestones.timeline.events;

import com.jalsator.time.milestones.data.Milestone;

public class TimelineMilestoneFiredEvent {

    public final Milestone milestone;

    public TimelineMilestoneFiredEvent(Milestone milestone) {

        this.milestone = milestone;

    }
}
