// Stand-in for the AdMob ads SDK (not served by any registry reachable here): ad events, ignored unless overridden.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
