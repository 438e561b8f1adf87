/*
 * Milestone reached at a whole-number percentage. Its type is always this subclass's fully
 * qualified class name, so the type string alone tells it apart from other milestones.
 */
package com.jalsator.time.milestones.data;

public class PercentageMilestone extends Milestone {

    public final int percentage;

    public PercentageMilestone(int percentage) {

        super(PercentageMilestone.class.getName());

        this.percentage = percentage;

    }

    @Override
    public String toString() {

        return "PercentageMilestone percentage:" + this.percentage;
    }

}
