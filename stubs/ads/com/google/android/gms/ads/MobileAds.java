/*
 * Stand-in for the Google Mobile Ads SDK (not served here). There is no ad network: nothing ever
 * loads, isLoaded() is false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    /**
     * A new object each call, not the SDK's shared singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd() {
            @Override
            public void loadAd(String adUnitId, AdRequest request) {
            }

            @Override
            public boolean isLoaded() {
                return false;
            }

            @Override
            public void show() {
            }

            @Override
            public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            }
        };
    }
}
