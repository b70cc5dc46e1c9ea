/*
 * Robolectric tests for the alarm and notification cycle. Launching CardsActivity schedules an
 * alarm from the preference. Firing it runs AlarmReceiver, which advances the stored card
 * position, posts notification 1 with that fact and sets the next alarm. Tapping the notification
 * opens CardsActivity with its extras.
 */
package com.mitaria.notifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.mitaria.facts.universe.CardsActivity;
import com.mitaria.facts.universe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager nm = shadowOf((NotificationManager) app
			.getSystemService(Context.NOTIFICATION_SERVICE));
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app
			.getSystemService(Context.ALARM_SERVICE));
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	/**
	 * Allows one minute of slack for time passed since scheduling. For 3 hours, ahead must be over
	 * 10,740,000 ms and at most 10,800,000 ms.
	 */
	private void assertHoursAhead(int hours, ScheduledAlarm alarm) {
		long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
		assertTrue(ahead > hours * AlarmManager.INTERVAL_HOUR - 60000);
		assertTrue(ahead <= hours * AlarmManager.INTERVAL_HOUR);
	}

	@Test
	public void launchStartsAlarmsThatPostTheNextFact() {
		// CardsActivity reads this value in onCreate.
		prefs.edit().putString("pref_daily_sonnet", "3").commit();
		Robolectric.buildActivity(CardsActivity.class).setup();
		ScheduledAlarm first = alarms.peekNextScheduledAlarm();
		assertHoursAhead(3, first);

		// Firing delivers the broadcast, and idling the main looper lets the receiver run. The
		// position goes from unset (0) to 1, and id 1 is the first fact in DBAdapter.
		alarms.fireAlarm(first);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, prefs.getInt("PREF_CARD_POS", 0));
		assertEquals("The universe is about 13.8 billion years old.",
				nm.getNotification(1).extras.getString(Notification.EXTRA_TEXT));
		// An alarm is already pending, set by the receiver with the old 3 hours. The relaunch
		// therefore schedules nothing, and the next alarm stays 3 hours ahead instead of 5.
		prefs.edit().putString("pref_daily_sonnet", "5").commit();
		Robolectric.buildActivity(CardsActivity.class).setup();
		assertHoursAhead(3, alarms.getNextScheduledAlarm());
	}

	@Test
	public void positionWrapsWithinOneTo931AndIntervalDefaultsTo24Hours() {
		// Each pair is {stored position, position after onReceive}. The position increments, and
		// 931 wraps back to 1.
		int[][] cases = { { 0, 1 }, { 930, 931 }, { 931, 1 } };
		for (int[] c : cases) {
			prefs.edit().putInt("PREF_CARD_POS", c[0]).commit();
			new AlarmReceiver().onReceive(app, new Intent());
			assertEquals(c[1], prefs.getInt("PREF_CARD_POS", 0));
		}
		// This test sets no interval preference, so the receiver's rescheduled alarm uses the
		// 24-hour default.
		assertHoursAhead(24, alarms.getNextScheduledAlarm());
	}

	@Test
	public void tappingTheNotificationOpensCardsShowingTheFact() throws Exception {
		// false asks for a non-sticky notification.
		Notifications.createNotification(app, "Stars fuse hydrogen.", false);
		Notification n = nm.getNotification(1);
		assertEquals(R.drawable.ic_stat_feather, n.icon);
		assertEquals("Daily fact", n.extras.getString(Notification.EXTRA_TITLE));

		// Sending the content intent records the started activity intent. Building CardsActivity
		// from it checks that both extras are carried through.
		n.contentIntent.send();
		Intent started = shadowOf(app).getNextStartedActivity();
		Activity cards = Robolectric.buildActivity(CardsActivity.class, started).setup().get();
		assertEquals("Daily fact", ((TextView) cards.findViewById(R.id.title)).getText());
		assertEquals("Stars fuse hydrogen.", ((TextView) cards.findViewById(R.id.sonnet)).getText());
	}

	@Test
	public void stickyIsOngoingOtherwiseAutoCancelledAndCancelRemovesIt() {
		Notifications.createNotification(app, "a", true);
		// The mask keeps just the two flags under test, so other flags cannot affect the check. A
		// sticky notification is ongoing and not auto-cancelled.
		assertEquals(Notification.FLAG_ONGOING_EVENT, nm.getNotification(1).flags
				& (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL));
		// Posting again reuses id 1 and replaces the sticky notification.
		Notifications.createNotification(app, "b", false);
		assertEquals(Notification.FLAG_AUTO_CANCEL, nm.getNotification(1).flags
				& (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL));

		Notifications.cancelNotification(app);
		assertTrue(nm.getAllNotifications().isEmpty());
	}
}
