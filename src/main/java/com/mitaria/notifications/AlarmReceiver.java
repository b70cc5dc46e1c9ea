package com.mitaria.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitaria.db.DBAdapter;
import com.mitaria.utils.Util;

/*
 * Receives Alarm Events to Produce Notifications
 * 
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Sets up Preference Manager for Card Position
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Gets New Fact Card Position
		int pos = prefs.getInt("PREF_CARD_POS", 0);
		// Advances to the next card, wrapping into the range 1..931: default 0 gives 1, 930 gives
		// 931, 931 gives 1.
		pos = (pos + 1) % 931;
		if (pos < 1) {
			pos += 931;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("PREF_CARD_POS", pos);
		// The position is saved before the lookup, so the next alarm moves on even if this one
		// fails later.
		editor.commit();

		String fact = getFactFromDb(context, pos);
		Notifications.createNotification(context, fact, false);

		// read the notification interval (in hours) from the shared prefs
		int dailySonnetHours = Integer.parseInt(prefs.getString(
				"pref_daily_sonnet", "24"));
		// then reset for the next notification
		AlarmUtil.scheduleAlarm(context, dailySonnetHours);
	}

	/**
	 * Reads the fact stored at pos; it opens and closes its own DBAdapter on each call.
	 */
	private String getFactFromDb(Context context, int pos) {
		DBAdapter db = new DBAdapter(context);
		db.open();
		String fact = Util.getItemFromDb(db, pos);
		db.close();
		return fact;
	}

}
