// Stand-in for the ads SDK's listener. No ad is ever served, so onAdLoaded is never called.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
