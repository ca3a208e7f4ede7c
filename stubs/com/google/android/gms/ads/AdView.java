// Stand-in for the Google Mobile Ads SDK: a banner with no ad network behind it, so each load
// serves a blank ad and reports it loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.serve(() -> adListener);
    }

    /**
     * These do nothing here. The real AdView pauses and resumes its ad processing.
     */
    public void pause() {
    }

    public void resume() {
    }
}
