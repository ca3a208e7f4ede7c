// Stand-in for the Google Mobile Ads SDK: an interstitial with no ad network behind it, so each
// load serves a blank ad, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here. The real SDK needs an ad unit ID set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.serve(() -> adListener);
    }

    public void show() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
