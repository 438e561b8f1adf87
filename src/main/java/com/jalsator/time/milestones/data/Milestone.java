/*
 * Base milestone whose only data is a type string, fixed at construction.
 */
package com.jalsator.time.milestones.data;

public class Milestone {

    public final String type;

    public Milestone(String type) {

        this.type = type;

    }

}
