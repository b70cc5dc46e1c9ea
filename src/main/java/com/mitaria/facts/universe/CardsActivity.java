/*
 * Shows the title and fact text passed as intent extras. It then schedules the first alarm only
 * when none is pending. The interval comes from a string preference, in hours.
 */
package com.mitaria.facts.universe;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.mitaria.notifications.AlarmUtil;

/**
 * The cards screen: shows the fact a notification hands on, and starts the daily alarms
 */
public class CardsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cards);
		((TextView) findViewById(R.id.title)).setText(getIntent()
				.getStringExtra("EXTRA_TITLE"));
		((TextView) findViewById(R.id.sonnet)).setText(getIntent()
				.getStringExtra("EXTRA_SONNET"));

		// Only the first alarm: reopening the screen must not push a pending one later
		if (!AlarmUtil.isAlarmPending(this)) {
			// The preference is stored as text and parsed here. It falls back to "24" when unset,
			// which the receiver test also relies on.
			int dailySonnetHours = Integer.parseInt(PreferenceManager
					.getDefaultSharedPreferences(this).getString(
							"pref_daily_sonnet", "24"));
			AlarmUtil.scheduleAlarm(this, dailySonnetHours);
		}
	}
}
