// Stand-in for the StartApp ad SDK's initialiser: it does nothing. No ad is ever served.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    /**
     * All arguments are ignored, whereas the SDK's init registers the app with these ids.
     */
    public static void init(Context context, String accountId, String applicationId, boolean returnAds) {
    }
}
