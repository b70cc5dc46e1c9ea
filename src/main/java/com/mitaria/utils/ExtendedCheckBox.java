/*
 * Holds a favourites row's fixed text and its mutable checked flag. The row view and
 * FavoritesManager share the same instance.
 */
package com.mitaria.utils;

/**
 * The model of a favourites row: its text and whether it is a favourite
 */
public class ExtendedCheckBox {
	private final String mText2;
	private boolean mChecked;

	public ExtendedCheckBox(String text2, boolean checked) {
		mText2 = text2;
		mChecked = checked;
	}

	public String getText2() {
		return mText2;
	}

	public boolean getChecked() {
		return mChecked;
	}

	public void setChecked(boolean checked) {
		mChecked = checked;
	}
}
