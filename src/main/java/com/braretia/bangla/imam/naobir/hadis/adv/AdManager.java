/*
 * Counts user actions and, at set thresholds, loads and shows Google Mobile Ads interstitial and
 * rewarded video ads. One shared instance comes from getInstance, which builds it lazily with the
 * context from AppController. Callers report each action through adUp, which decides which ad
 * loader to call. Each loader builds a fresh ad request with the unit IDs from Utils and shows the
 * ad from its load callback.
 */
package com.braretia.bangla.imam.naobir.hadis.adv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.braretia.bangla.imam.naobir.hadis.app.AppController;
import com.braretia.bangla.imam.naobir.hadis.util.Utils;

public class AdManager {
    /**
     * Actions counted since the last reset; cleared only by the rewarded video step.
     */
    private int clicks = 0;
    @SuppressLint("StaticFieldLeak")
    public static AdManager adManager;
    /**
     * 0 until the interstitial step has fired in the current cycle, then 1.
     */
    private int count = 0;
    public static boolean isListening;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    private Context context;

    public AdManager() {
        context = AppController.getAppContext();
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static AdManager getInstance() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        return adManager;
    }

    public void adUp() {
        clicks++;
        Log.d("TAGA", "adUp: " + clicks);
        // Trace: clicks 1 to 9 do nothing. Click 10 with count 0 loads an interstitial and sets
        // count to 1, and clicks 11 to 29 match neither branch. Click 30 loads a rewarded video
        // and resets both counters, so the pattern repeats every 30 calls.
        if (clicks >= 10 && count < 1) {
            setInterstitialAd();
            count++;
        } else if (clicks >= 30 && count >= 1) {
            setRewardedVideoAd();
            Log.e("adUp::", "setRewardedVideoAd:");
            clicks = 0;
            count = 0;
        }
        Log.e("adUp::", "clicks: " + clicks + "count:" + count);
    }

    public void setInterstitialAd() {

        mInterstitialAd = new InterstitialAd(context);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(Utils.INST_AD_UNIT_ID);

        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build());

        // The interstitial is shown from onAdLoaded, so nothing appears if the load fails.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
    }

    public void setRewardedVideoAd() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.loadAd(Utils.RW_AD_UNIT_ID,
                new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build());
        mRewardedVideoAd.show();

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Checks isLoaded again before showing the rewarded video once the load callback
                // arrives.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }


}
