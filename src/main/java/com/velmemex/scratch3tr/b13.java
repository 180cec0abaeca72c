/*
 * Shows the bundled asset basit13.pdf below a banner ad: onCreate inflates activity_b13, starts
 * the Mobile Ads SDK, requests an ad for the layout's adView, hides the action bar, then loads the
 * PDF.
 */
package com.velmemex.scratch3tr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class b13 extends AppCompatActivity {
    PDFView book;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before findViewById, since both adView and basit13 must exist in this layout.
        setContentView(R.layout.activity_b13);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdView mAdView1 = new AdView(this);
        mAdView1.setAdSize(AdSize.BANNER);
        mAdView1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        getSupportActionBar().hide();
        book = findViewById(R.id.basit13);
        // load() starts rendering; the configurator returned by fromAsset is used only once here.
        book.fromAsset("basit13.pdf").load();
    }
}
