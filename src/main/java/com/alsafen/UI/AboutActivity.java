/*
 * Shows the about screen, choosing a layout variant from the display's pixel size, and hands a
 * hidden ad view to a GoogleAds helper that is started on each resume and stopped on each pause.
 * The rate button opens the store listing through the market scheme and falls back to the web page
 * when no app can handle that link.
 */
package com.alsafen.UI;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.alsafen.R;
import com.alsafen.helper.GoogleAds;

public class AboutActivity extends Activity {

	private GoogleAds googleAds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;
		// Only an exact 720x1280 screen, or a 1080-wide screen up to 1920 tall, gets the alternate
		// layout; for example, 1080x2340 gets the default one.
		if((width==720 && height==1280) || 
				(width==1080 && height<=1920))
			setContentView(R.layout.activity_about_s3);
		else 
			setContentView(R.layout.activity_about);
		
		AdView adview = findViewById(R.id.adView);
		adview.setVisibility(View.GONE);
		
		googleAds = new GoogleAds(this,adview);
	}

	public void onClickRateUs(View view)
	{
		String marketLink="market://details?id=com.emailbingo.hairstyles";
		String webLink="http://play.google.com/store/apps/details?id=com.emailbingo.hairstyles";
		try{
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(marketLink)));
		}
		catch (ActivityNotFoundException e)
		{
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(webLink)));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		googleAds.startAdsCall();
	}

	@Override
	protected void onPause() {
		super.onPause();
		googleAds.stopAdsCall();
	}

	public void goBack(View view)
	{
		finish();
	}

}
