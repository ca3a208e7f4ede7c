// Stand-in for the Google Mobile Ads SDK: an ad request. There is no ad network, so serving one
// always brings a blank ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * Reports the blank ad loaded after the caller's loadAd has returned, on the main thread, to the
     * listener set by then.
     */
    void serve(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onAdLoaded();
            }
        });
    }
}
