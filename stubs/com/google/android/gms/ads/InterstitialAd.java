// Stand-in for the ads SDK's InterstitialAd (the SDK is not served): loadAd answers a short while
// later, on the main thread, to the listener set by then, and always has an ad; show() shows a plain
// placeholder dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub always reports a load and never a failure, unlike the ads SDK, which also throws
     * when no ad unit id is set.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded();
            }
        }, 500);
    }

    public void show() {
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setPadding(96, 96, 96, 96);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.show();
    }
}
