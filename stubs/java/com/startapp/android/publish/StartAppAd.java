// Stand-in for the StartApp ad SDK's ad: it does nothing. No ad is ever served.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /**
     * This does nothing, whereas the SDK's version turns off its splash ad.
     */
    public static void disableSplash() {
    }
}
