/*
 * On each broadcast, posts a reminder notification unless one of the listed activities is the base
 * or the top of a running task. onReceive first stores the context in a field that both
 * showReminderNotification and isAppRunning read, so neither may be called before onReceive.
 * Tapping the notification opens NotificationClass. Constants.notifID serves as both the pending
 * intent request code and the notification id, so a new reminder replaces an earlier one.
 */
package com.alsafen.helper;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alsafen.R;
import com.alsafen.UI.Constants;
import com.alsafen.UI.NotificationClass;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver{
	Context context;

	@Override
	public void onReceive(Context cntxt, Intent intent) {
		context=cntxt;
		if(!isAppRunning())
		
			showReminderNotification();
	}

	@SuppressLint("NewApi")
	public void showReminderNotification()
	{
		CharSequence subject=context.getResources().getString(R.string.app_name);
		String message="Check Weekly Hair Styles Videos";

		Intent intent=new Intent(context,NotificationClass.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// FLAG_UPDATE_CURRENT refreshes an existing pending intent that has the same request code,
		// and FLAG_ONE_SHOT lets that intent fire only once.
		PendingIntent pIntent = PendingIntent.getActivity(context, Constants.notifID, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT);

		// Notification.Builder.build needs API 16. Older devices use the deprecated constructor
		// with setLatestEventInfo and set auto-cancel through the flags field.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
			Notification noti = new Notification.Builder(context)
			.setContentTitle(message)
			.setContentText(subject).setSmallIcon(R.drawable.fff)
			.setContentIntent(pIntent).setAutoCancel(true).build();

			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(Constants.notifID, noti);
		}
		else{
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			@SuppressWarnings("deprecation")
			Notification notif = new Notification(R.drawable.fff,message,System.currentTimeMillis());
			notif.setLatestEventInfo(context, message, subject, pIntent);
			notif.flags |= Notification.FLAG_AUTO_CANCEL;
			nm.notify(Constants.notifID, notif);
		}
	}
	
	public boolean isAppRunning()
	{
		boolean isActivityFound = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks= am.getRunningTasks(Integer.MAX_VALUE);

		for (int i = 0; i < tasks.size(); i++) {
			// A task matches when either its root activity or its current top activity equals one
			// of the four Constants component strings; the first match ends the scan.
			if (tasks.get(i).baseActivity.toString().equalsIgnoreCase(Constants.Activity1) ||
					tasks.get(i).baseActivity.toString().equalsIgnoreCase(Constants.Activity2) ||
					tasks.get(i).baseActivity.toString().equalsIgnoreCase(Constants.Activity3) ||
					tasks.get(i).baseActivity.toString().equalsIgnoreCase(Constants.Activity4))
			{
				isActivityFound = true;
				break;
			}
			else if (tasks.get(i).topActivity.toString().equalsIgnoreCase(Constants.Activity1) ||
					tasks.get(i).topActivity.toString().equalsIgnoreCase(Constants.Activity2) ||
					tasks.get(i).topActivity.toString().equalsIgnoreCase(Constants.Activity3) ||
					tasks.get(i).topActivity.toString().equalsIgnoreCase(Constants.Activity4))
			{
				isActivityFound = true;
				break;
			}
		}

		// An empty task list leaves this false, so the reminder is shown.
		return isActivityFound;
	}
}
