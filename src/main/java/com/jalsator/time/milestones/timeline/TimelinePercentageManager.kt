/*
 * Turns timeline positions into percentage milestone events. setMilestones sorts the milestones
 * and restarts from the first. On each update, the time is converted to a percentage of the
 * duration, the highest reached milestone that has not yet been passed is fired, and the index
 * then moves past every milestone at or below that percentage. As a result, milestones that are
 * skipped together produce a single event.
 */
package com.jalsator.time.milestones.timeline

import com.jalsator.events.RxBus
import com.jalsator.time.milestones.data.PercentageMilestone
import com.jalsator.time.milestones.timeline.events.TimelineMilestoneFiredEvent

class TimelinePercentageManager: RxBus(), ITimelineManager {
    private var _duration: Int = 0
    private var _milestones = arrayListOf<Int>()
    // -1 once every milestone has been passed
    private var _milestoneIndex: Int = 0

    override fun setDuration(p_value: Int): ITimelineManager {
        _duration = p_value
        return this
    }

    fun setMilestones(p_value: Array<Int>): ITimelineManager {
        _milestones = arrayListOf<Int>().also {
            it.addAll(p_value)
            it.sort()
        }

        _milestoneIndex = 0

        return this
    }

    override fun reset(): TimelinePercentageManager {
        _milestoneIndex = 0
        return this
    }

    override fun update(p_time: Int, p_trigger: Boolean): ITimelineManager {
        // Math.round returns a Long, so the result is narrowed to Int. For example, with duration
        // 200 and time 51, 0.255 becomes 25.5, which rounds to 26 percent.
        val pct = Math.round((p_time/_duration.toDouble()) *100).toInt()
        val milestone = getLastPassedMilestone(pct)

        if (milestone != -1) {
            if (p_trigger)
                post(TimelineMilestoneFiredEvent(PercentageMilestone(milestone)))

            // The index advances even when p_trigger is false, so milestones can be passed without
            // firing an event.
            gotoNextMilestoneIndex(pct)
        }

        return this
    }

    private fun getLastPassedMilestone(pct: Int): Int {
        var value = -1

        if (_milestoneIndex != -1) {
            for (i in _milestoneIndex until _milestones.size) {
                val milestone = _milestones[i]

                // The value keeps being overwritten, so the largest reached milestone is returned:
                // with milestones 25, 50 and 75 at 60 percent, it returns 50.
                if (milestone <= pct)
                    value = milestone
            }
        }

        return value
    }

    private fun gotoNextMilestoneIndex(pct: Int) {
        if (_milestoneIndex != -1) {
            for (i in _milestoneIndex until _milestones.size) {
                val milestone = _milestones[i]

                if (milestone > pct) {
                    _milestoneIndex = i
                    return
                }
            }
        }

        // This is reached when no remaining milestone lies above the percentage, and all
        // milestones then count as passed until reset or setMilestones is called.
        _milestoneIndex = -1
    }
}
