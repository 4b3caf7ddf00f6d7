// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it only keeps the app id
// the launcher hands it. No network, nothing shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
