/*
 * Posts and clears one app notification under a fixed id, so each new post replaces the one shown
 * before. createNotification makes a Notification whose tap opens CardsActivity with the title and
 * text as extras, then rebuilds it through Notification.Builder before posting. cancelNotification
 * removes it by the same id.
 */
package com.mitaria.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mitaria.facts.universe.CardsActivity;
import com.mitaria.facts.universe.R;

/**
 * Creates and Handles Notification Events
 * 
 */
public class Notifications {

	private static final int NOTIF_ID = 1;
	private static final int NOTIF_PI_REQ_CODE = -1000;

	/**
	 * Creates a Notification when an Alarm is Received
	 */
	public static void createNotification(Context ctx, String text,
			boolean sticky) {
		int notifIcon = R.drawable.ic_stat_feather;
		long notifTime = System.currentTimeMillis();
		String notifTitle = ctx.getString(R.string.daily_fact);

		// activity to call after notification was chosen
		Intent notifIntent = new Intent(ctx, CardsActivity.class);
		notifIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// clear activities above it from the stack
		notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notifIntent.putExtra("EXTRA_TITLE", notifTitle);
		notifIntent.putExtra("EXTRA_SONNET", text);

		Notification notif = new Notification(notifIcon, notifTitle, notifTime);
		// A sticky notice stays until it is cancelled in code; otherwise it clears itself once
		// tapped.
		if (sticky) {
			notif.flags |= Notification.FLAG_ONGOING_EVENT;
		} else {
			notif.flags |= Notification.FLAG_AUTO_CANCEL;
		}

		// FLAG_CANCEL_CURRENT drops any earlier pending intent with this request code, so the tap
		// always carries the latest text.
		PendingIntent notifPendingIntent = PendingIntent.getActivity(ctx,
				NOTIF_PI_REQ_CODE, notifIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		notif = Notification.Builder.recoverBuilder(ctx, notif).setContentTitle(notifTitle)
				.setContentText(text).setContentIntent(notifPendingIntent).build();
		NotificationManager notificationManager = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);

		notificationManager.notify(NOTIF_ID, notif);

	}

	/**
	 * Cancels an Existing Notification
	 */
	public static void cancelNotification(Context ctx) {
		NotificationManager nm = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(NOTIF_ID);
	}

}
