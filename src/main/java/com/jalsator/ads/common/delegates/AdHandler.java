/*
 * Gives the ad callbacks empty bodies, so a subclass overrides only the events it needs.
 */
package com.jalsator.ads.common.delegates;

public abstract class AdHandler implements IAdHandler
{
    @Override
    public void onAdEnded() {
    }

    @Override
    public void onAdPlayheadChanged(double duration, double countdown, double progress) {
    }

    @Override
    public void onAdStarted() {
    }

	@Override
	public void onAdsLoaded(boolean hasAds, boolean hasPostrollAds) {
	}

	@Override
	public void onAdsProcessed() {
	}
}
