/*
 * Robolectric tests run NotificationClass and AboutActivity against a local PlaylistServer, which
 * is started before each test and stopped after it. Retrofit results arrive only when the main
 * looper is idled, so tests poll with idleUntil. The tests cover the listed titles, the failure
 * and offline toasts, the About menu item, the weekly alarm and its notification, when the
 * reminder is suppressed, and the About screen's layout, ad and buttons.
 */
package com.alsafen.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListAdapter;

import com.alsafen.R;
import com.alsafen.helper.AlarmReceiver;
import com.sun.net.httpserver.HttpServer;

import dailymotion.PlaylistServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The tests set and inspect the shadows of this context's system services.
	 */
	Context context = RuntimeEnvironment.getApplication();
	HttpServer server;

	@Before
	public void startServer() throws Exception {
		// A fresh server per test means a test that stops it cannot affect the others.
		server = PlaylistServer.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	// Retrofit calls back on the main looper.
	static void idleUntil(Callable<Boolean> done) throws Exception {
		// Polls at most 100 times with 20 ms sleeps, about 2 s in all, and returns quietly on
		// timeout, so the assertions that follow report the failure.
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(20);
			// Idling runs the Retrofit callback that was posted to the main looper.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void listsTheFirstPageOfTitles() throws Exception {
		NotificationClass activity = setupActivity(NotificationClass.class);
		// The adapter is set only in the success callback, so a non-null adapter means the
		// response arrived.
		idleUntil(() -> activity.getListAdapter() != null);
		ListAdapter titles = activity.getListAdapter();
		for (int i = 0; i < titles.getCount(); i++)
			System.out.println("Listed: " + titles.getItem(i));
		// The server pages by 10, so page 1 holds exactly ten titles, and index 9 is the tenth
		// title in playlist.json.
		assertEquals(10, titles.getCount());
		assertEquals("Crown Braid", titles.getItem(9).toString());
	}

	@Test
	public void toastsWhenUnreachableAndAsksNothingOffline() throws Exception {
		// With nothing listening, the request fails, and the failure callback shows the toast.
		server.stop(0);
		setupActivity(NotificationClass.class);
		idleUntil(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("Could not load the videos", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// The test expects a null active network to send the activity down the offline branch.
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		setupActivity(NotificationClass.class);
		// After the reset only one toast should ever appear, so this wait runs its full 2 s. That
		// gives any request sent anyway time to fail and toast, and the count of 1 then shows that
		// none was sent.
		idleUntil(() -> ShadowToast.shownToastCount() > 1);
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void theAboutItemOpensAboutActivity() {
		NotificationClass activity = setupActivity(NotificationClass.class);
		// Menu.add with a title alone gives the item id 0, which is the id performed here.
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 0, 0);
		assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theWeeklyAlarmPostsTheReminder() {
		setupActivity(NotificationClass.class);
		ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The request code identifies the PendingIntent built in onCreate.
		assertEquals(Constants.alarmId, shadowOf(alarm.operation).getRequestCode());
		assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval);
		// Firing sends the broadcast, and idling lets AlarmReceiver run.
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(Constants.notifID);
		assertEquals("Check Weekly Hair Styles Videos", shadowOf(notification).getContentTitle());
		assertEquals("Hair Styles", shadowOf(notification).getContentText());
		// Tapping the notification reopens the list screen.
		assertEquals(NotificationClass.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void noReminderWhileAListedActivityIsTheBaseOrTheTop() {
		// "a" is just a component that belongs to neither listed screen.
		ComponentName launcher = new ComponentName(context, NotificationClass.class), about = new ComponentName(context, AboutActivity.class), other = new ComponentName(context, "a");
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// Covers the list screen as base with an unrelated top, and an unrelated base with About
		// on top; neither case may post a reminder.
		for (ComponentName[] baseAndTop : new ComponentName[][] {{launcher, other}, {other, about}}) {
			task.baseActivity = baseAndTop[0];
			task.topActivity = baseAndTop[1];
			shadowOf(context.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
			new AlarmReceiver().onReceive(context, new Intent());
			assertNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(Constants.notifID));
		}
	}

	/** The About screen's buttons: 0 is Rate Us, 1 is Back. */
	static Button button(AboutActivity activity, int index) {
		// Buttons are found by their position among the ad view's siblings, so reordering that
		// layout breaks these tests.
		return (Button) ((ViewGroup) activity.findViewById(R.id.adView).getParent()).getChildAt(index);
	}

	@Test
	public void aboutChoosesItsLayoutByScreenSize() {
		// Default qualifiers are mdpi, where 1 dp equals 1 px, so the default layout's Rate Us
		// text measures 18 px.
		assertEquals(18f, button(setupActivity(AboutActivity.class), 0).getTextSize(), 0.1f);
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
		// This screen size selects the other layout: 28 units of text, doubled by xhdpi's density
		// of 2, gives 56 px.
		assertEquals(28f * 2, button(setupActivity(AboutActivity.class), 0).getTextSize(), 0.1f);
	}

	@Test
	public void aboutShowsTheAdOnceResumed() {
		// Creating without resuming leaves the ad hidden; setupActivity resumes, and the ad load
		// then makes it visible.
		assertEquals(View.GONE, Robolectric.buildActivity(AboutActivity.class).create().get().findViewById(R.id.adView).getVisibility());
		assertEquals(View.VISIBLE, setupActivity(AboutActivity.class).findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void rateUsOpensTheMarketOrElseTheWeb() {
		AboutActivity activity = setupActivity(AboutActivity.class);
		button(activity, 0).performClick();
		// Without activity checks, Robolectric accepts the market intent even though nothing
		// resolves it.
		assertEquals("market://details?id=com.emailbingo.hairstyles", shadowOf(activity).getNextStartedActivity().getDataString());
		String web = "http://play.google.com/store/apps/details?id=com.emailbingo.hairstyles";
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
		// With checks on, the unresolvable market intent fails, so the click falls back to the web
		// link registered just above.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		button(activity, 0).performClick();
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void backClosesTheAboutScreen() {
		AboutActivity activity = setupActivity(AboutActivity.class);
		button(activity, 1).performClick();
		assertTrue(activity.isFinishing());
	}
}
