package com.jalsator.time.milestones.timeline;

import com.jalsator.events.IRxBus;

/**
 * Defines the necessary methods for a timeline that fires milestones.
 */

public interface ITimelineManager extends IRxBus {

    /**
     * Each method returns an ITimelineManager, which allows calls to be chained.
     */
    ITimelineManager setDuration(int duration);

    ITimelineManager update(int progress, boolean dispatchInitialMilestones);

    ITimelineManager reset();

}
