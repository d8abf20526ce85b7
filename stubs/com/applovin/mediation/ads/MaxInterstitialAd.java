// Stand-in for the ad SDK's interstitial ad, which is not served here. No ad server answers, so
// loadAd never makes an ad ready and showAd has nothing to show.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {
  public MaxInterstitialAd(String adUnitId, Activity activity) {
  }

  public void loadAd() {
  }

  public boolean isReady() {
    return false;
  }

  public void showAd() {
  }
}
