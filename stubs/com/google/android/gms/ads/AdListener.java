// Stand-in for the ads SDK's AdListener (the SDK is not served): told when an ad loads or fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
