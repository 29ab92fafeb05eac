// Stand-in for an ad service: every call shows and fetches nothing.
package com.dgnez.cakmg169858;

import android.app.Activity;

public class MA {
    public MA(Activity activity, AdListener listener, boolean caching) {
    }

    public void callAppWall() {
    }

    public void callSmartWallAd() {
    }

    public void callVideoAd() {
    }

    public void callLandingPageAd() {
    }

    public void callOverlayAd() {
    }

    public void displayRichMediaInterstitialAd() {
    }

    public void showCachedAd(Activity activity, AdListener.AdType adType) {
    }
}
