/*
 * Runs the main list screen. Each time it is created, it schedules a weekly repeating broadcast to
 * AlarmReceiver. When the network is up, it asks ApiClient's service for playlist page 1, and the
 * callback either fills the list with one row per video or shows a toast. Offline, it only shows a
 * toast and sends no request. Its options menu has one item, which opens AboutActivity.
 */
package com.alsafen.UI;

import android.app.AlarmManager;
import android.app.ListActivity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.alsafen.ApiClasses.PlayListResponse;
import com.alsafen.ApiClasses.Video;
import com.alsafen.helper.AlarmReceiver;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationClass extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The same request code with FLAG_UPDATE_CURRENT gives the same PendingIntent on every
		// creation, so setRepeating replaces the earlier alarm instead of adding another.
		PendingIntent pIntent=PendingIntent.getBroadcast(this, Constants.alarmId, new Intent(this,AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
		// The first firing is a week away, not immediate: an alarm set at time T fires at T+7
		// days, then T+14 days.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+AlarmManager.INTERVAL_DAY*7, AlarmManager.INTERVAL_DAY*7, pIntent);

		if(Constants.isNetworkConnected(this))
			new ApiClient().m_ApiService.getPlayList(1, new Callback<PlayListResponse>() {
				@Override
				public void success(PlayListResponse playList, Response response) {
					// ArrayAdapter labels each row with Video.toString, which is the title.
					setListAdapter(new ArrayAdapter<Video>(NotificationClass.this, android.R.layout.simple_list_item_1, playList.list));
				}

				@Override
				public void failure(RetrofitError error) {
					Constants.showToast(NotificationClass.this, "Could not load the videos");
				}
			});
		else
			Constants.showToast(this, "No internet connection");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("About");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item opens About, which is correct only while the menu holds this single item.
		startActivity(new Intent(this,AboutActivity.class));
		return true;
	}
}
