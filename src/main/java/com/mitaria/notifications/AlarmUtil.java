/*
 * Both methods build the same broadcast PendingIntent: request code 0 and an explicit intent to
 * AlarmReceiver. Because they match, isAlarmPending() sees exactly what scheduleAlarm() set.
 */
package com.mitaria.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the alarm whose broadcast reaches AlarmReceiver
 */
public class AlarmUtil {

	private static final int ALARM_REQ_CODE = 0;

	// Sets one alarm the given hours ahead; a new call replaces the pending one
	public static void scheduleAlarm(Context ctx, int hours) {
		PendingIntent operation = PendingIntent.getBroadcast(ctx,
				ALARM_REQ_CODE, new Intent(ctx, AlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) ctx
				.getSystemService(Context.ALARM_SERVICE);
		// The trigger time is a one-shot wall-clock time that wakes the device. For 3 hours it is
		// now plus 3 × 3,600,000 = 10,800,000 ms.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + hours
				* AlarmManager.INTERVAL_HOUR, operation);
	}

	// Whether an alarm set here is still pending
	public static boolean isAlarmPending(Context ctx) {
		// FLAG_NO_CREATE returns null instead of creating a PendingIntent when no matching one
		// exists.
		return PendingIntent.getBroadcast(ctx, ALARM_REQ_CODE, new Intent(ctx,
				AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE) != null;
	}
}
