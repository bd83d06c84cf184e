// Stand-in for the ads SDK's banner AdView (the SDK is not served): a plain coloured view whose ad
// loads as the InterstitialAd stand-in's does.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final InterstitialAd ad;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 224, 178));
        ad = new InterstitialAd(context);
    }

    public void setAdListener(AdListener listener) {
        ad.setAdListener(listener);
    }

    /**
     * This stub checks nothing, whereas the ads SDK throws when the ad size or ad unit id is
     * unset.
     */
    public void loadAd(AdRequest request) {
        ad.loadAd(request);
    }
}
