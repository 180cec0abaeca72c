/*
 * Shows the activity_bloklarim layout with a banner ad: onCreate inflates the layout, starts the
 * Mobile Ads SDK, loads a default ad request into the layout's adView, then hides the action bar.
 */
package com.velmemex.scratch3tr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class bloklarim extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated first so that findViewById can find adView; without it the lookup returns null.
        setContentView(R.layout.activity_bloklarim);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        // Builds a request with no targeting options; loadAd then fetches the ad asynchronously.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdView mAdView1 = new AdView(this);
        mAdView1.setAdSize(AdSize.BANNER);
        mAdView1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        getSupportActionBar().hide();
    }
}
