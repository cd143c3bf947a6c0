/*
 * Stand-in for the Google Mobile Ads SDK (not served here). There is no ad network: nothing ever
 * loads, isLoaded() is false and show() shows nothing.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);
}
