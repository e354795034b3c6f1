// Stand-in for the ads SDK's interstitial: a request goes nowhere and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped, so unlike the SDK, no callback ever runs.
     */
    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
