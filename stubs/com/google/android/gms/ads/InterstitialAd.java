// Stand-in for the Google Mobile Ads SDK's interstitial: it shows no ad and only logs what the app
// asks of it. As with the real service, a load completes later, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(AdView.TAG, "interstitial " + adUnitId + " loaded");
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    /**
     * Logs even before any load completes, whereas the SDK's interstitial shows nothing until an
     * ad has loaded.
     */
    public void show() { Log.i(AdView.TAG, "interstitial " + adUnitId + " shown"); }
}
