/*
 * Holds shared values and small static helpers used across the app; AlarmReceiver reads the
 * notification id from here and compares running tasks against the ActivityN component strings.
 */
package com.alsafen.UI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

public class Constants {
	
	public static String shareSubject="Latest Hair Styles";
	public static String shareMessage="\nLatest Hair Styles Videos\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.emailbingo.hairstyles";
	
	public static boolean isNetworkConnected(Context ctx)
	{	
		ConnectivityManager connMgr = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo=connMgr.getActiveNetworkInfo();
		// A null network info means there is no active network, so the method returns false
		// instead of dereferencing it.
		return (networkInfo!=null && networkInfo.isConnected());
	}
	
	public static void showToast(Context ctx,String msg)
	{
		Toast toast=Toast.makeText(ctx, msg,Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	public static int alarmId=202;
	public static int notifID=302;
	/**
	 * Each string follows the format ComponentName.toString() produces, so isAppRunning can
	 * compare it directly, ignoring case.
	 */
	public static String Activity1="ComponentInfo{com.alsafen/com.alsafen.UI.NotificationClass}";
	public static String Activity2="ComponentInfo{com.fivelogix.kcomedynights/com.fivelogix.kcomedynights.IndexActivity}";
	public static String Activity3="ComponentInfo{com.fivelogix.kcomedynights/com.fivelogix.kcomedynights.WebviewActivity}";
	public static String Activity4="ComponentInfo{com.alsafen/com.alsafen.UI.AboutActivity}";
	
}
