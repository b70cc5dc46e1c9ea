/*
 * Static helpers for sharing plain text, formatting verse titles, showing a one-button dialog and
 * reading the quote column for a position.
 */
package com.mitaria.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import com.mitaria.db.DBAdapter;
import com.mitaria.facts.universe.R;

public class Util {

	// Shares a quote via Intent
	public static void share(Context ctx, String quote) {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(android.content.Intent.EXTRA_TEXT, quote);
		ctx.startActivity(Intent.createChooser(share,
				ctx.getString(R.string.share)));
	}

	// Builds a title in the form "book chapter:verse"
	public static String getVerseTitle(String book, String chapter, String verse) {
		// For example, book "John", chapter "3", verse "16" gives "John 3:16".
		StringBuilder sb = new StringBuilder(book).append(' ');
		sb.append(chapter).append(':').append(verse);
		return sb.toString();
	}

	// Shows a dialog with the given message and an OK button
	public static void showInfoDialog(Context context, int resourceId) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The dialog cannot be closed with the back key, only with its OK button.
		builder.setMessage(context.getString(resourceId))
				.setCancelable(false)
				.setPositiveButton(context.getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Returns the quote from the first row for pos, or null when the query finds no row.
	 */
	public static String getItemFromDb(DBAdapter db, int pos) {
		String quote = null;
		Cursor c = db.queryByPos(pos);
		try {
			if (c.moveToFirst()) {
				quote = c.getString(c
						.getColumnIndex("quote"));
				c.moveToNext();
			}
		} finally {
			c.close();
		}
		return quote;
	}
}
