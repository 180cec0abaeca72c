// Stand-in for Google Mobile Ads' MobileAds, which is not served here: an ad service is not
// rebuilt, so initializing asks no network for anything.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
