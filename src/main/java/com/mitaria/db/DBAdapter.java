/*
 * Creates a SQLite table of facts on first open and fills it from FACTS, so the row ids run from 1
 * up in list order. open() must come before queryByPos(), because mDb is set only in open().
 * close() closes the helper.
 */
package com.mitaria.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The facts database: one row a fact, its position in _id, counted from 1
 */
public class DBAdapter {

	private static final String DB_NAME = "facts.db";
	private static final String TABLE = "facts";
	private static final String[] FACTS = {
			"The universe is about 13.8 billion years old.",
			"Light from the Sun takes about 8 minutes to reach the Earth.",
			"The Milky Way holds hundreds of billions of stars.",
			"A day on Venus is longer than its year.",
			"Neutron stars can spin hundreds of times a second." };

	private final SQLiteOpenHelper mHelper;
	private SQLiteDatabase mDb;

	public DBAdapter(Context ctx) {
		mHelper = new SQLiteOpenHelper(ctx, DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE
						+ " (_id INTEGER PRIMARY KEY, quote TEXT NOT NULL)");
				// Each insert leaves _id unset, so INTEGER PRIMARY KEY gives it the next rowid.
				// The second fact therefore gets _id 2, which is what UtilTest reads at position
				// 2.
				for (String fact : FACTS) {
					db.execSQL("INSERT INTO " + TABLE + " (quote) VALUES (?)",
							new Object[] { fact });
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public DBAdapter open() {
		// queryByPos() uses mDb, which stays unset until this call.
		mDb = mHelper.getReadableDatabase();
		return this;
	}

	public void close() {
		mHelper.close();
	}

	// The row at pos, with the column "quote"; empty where no row is
	public Cursor queryByPos(int pos) {
		// pos is bound as a string argument. An id outside the stored range, such as 0 or 931,
		// matches no row and gives an empty cursor.
		return mDb.query(TABLE, new String[] { "quote" }, "_id = ?",
				new String[] { String.valueOf(pos) }, null, null, null);
	}
}
