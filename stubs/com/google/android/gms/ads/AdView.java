// Stand-in for the Google Mobile Ads SDK's AdView: a block of one colour for a served blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF808080);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		// Reports success at once; the real SDK loads asynchronously over the network.
		adListener.onAdLoaded();
	}

	public void resume() {
	}

	public void pause() {
	}
}
