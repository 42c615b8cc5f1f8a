/*
 * Keeps an AdView hidden until an ad has loaded. startAdsCall resumes the view and requests an ad,
 * and stopAdsCall pauses it.
 */
package com.alsafen.helper;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GoogleAds {

	private AdView adView;

	public GoogleAds(Activity activity, final AdView adView)
	{
		this.adView=adView;
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Nothing here ever hides the view again once an ad has loaded.
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	public void startAdsCall()
	{
		adView.resume();
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void stopAdsCall()
	{
		adView.pause();
	}
}
