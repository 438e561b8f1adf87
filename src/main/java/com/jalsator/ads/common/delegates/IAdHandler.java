/*
 * Callbacks for ad loading, processing, start, end and playhead progress during ads.
 */
package com.jalsator.ads.common.delegates;

public interface IAdHandler
{
    void onAdEnded();

    void onAdPlayheadChanged(double duration, double countdown, double progress);

    void onAdStarted();

    void onAdsLoaded(boolean hasAds, boolean hasPostrollAds);

    void onAdsProcessed();
}
