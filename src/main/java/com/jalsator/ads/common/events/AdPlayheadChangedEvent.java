/*
 * Carries an ad's playhead position, duration and remaining countdown; the constructor's final
 * String argument is not stored.
 */
package com.jalsator.ads.common.events;

public class AdPlayheadChangedEvent
{
	public double countdown;
	public double duration;
	public double position;
	
	public AdPlayheadChangedEvent(double position, double duration, double countdown, String foo){
		this.countdown = countdown;
		this.duration = duration;
		this.position = position;
	}
}
