package sa.elsalio.routefinder.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import sa.elsalio.routefinder.MainApplication;
import sa.elsalio.routefinder.R;

public class AdsHelper {

	Activity activity;
	InterstitialAd mInterstitialAd;
	public AdsHelper(Activity activity){
		this.activity=activity;
		
	}
	
	
	
	/**
	 * Builds a new interstitial on each call, after clearing the earlier one. It appears only after
	 * loading, and only when the shared counter is above 2.
	 */
	public void activateInterestial() {
		System.out.println("activate ad");
		disActiveAds();
		mInterstitialAd=new InterstitialAd(activity);
		mInterstitialAd.setAdUnitId(activity.getString(R.string.inter));

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// only show every few loads; the counter is advanced elsewhere
				if(MainApplication.ADS_COUNT>2){
					// Reset before showing, so the next ad again needs the counter to pass 2, that
					// is, reach 3.
					MainApplication.ADS_COUNT = 0;
					mInterstitialAd.show();
				}
			}
		});
		
		 // Requests from the listed test device receive test ads.
		 AdRequest adRequest = new AdRequest.Builder()
		 .addTestDevice("7D847F125F28F36D1B9998940DC9AAFF")
		 .build();
		 mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Clearing the listener keeps a load that is still pending from showing an ad later.
	 */
	public void disActiveAds(){
		if(mInterstitialAd!=null){
			mInterstitialAd.setAdListener(null);
			mInterstitialAd=null;
		}
	}

}
