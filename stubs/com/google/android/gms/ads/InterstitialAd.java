// Stand-in for the AdMob ads SDK (not served by any registry reachable here): an interstitial that
// loads at once and, when shown, displays nothing and is closed straight away.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once in this stub. The SDK displays the ad and calls onAdClosed when the user
     * closes it.
     */
    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
