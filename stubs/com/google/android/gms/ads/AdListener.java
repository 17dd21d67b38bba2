// Stand-in for Google Mobile Ads' AdListener: the callbacks an ad reports, doing nothing unless
// overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
