/*
 * Robolectric tests for Util helpers and the favourites row. Each test instance gets a fresh
 * CardsActivity as its Context, one model item and a row view bound to that item.
 */
package com.mitaria.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.mitaria.db.DBAdapter;
import com.mitaria.facts.universe.CardsActivity;
import com.mitaria.facts.universe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private final Activity activity = Robolectric.buildActivity(CardsActivity.class).setup().get();
	private final ExtendedCheckBox item = new ExtendedCheckBox("Mars has two moons.", false);
	private final ExtendedCheckBoxListView row = new ExtendedCheckBoxListView(activity, item);
	/**
	 * Assumes the star checkbox is the row's first child.
	 */
	private final CheckBox star = (CheckBox) row.getChildAt(0);

	@Test
	public void getItemFromDbGivesTheFactAtPosOrNull() {
		// The first open creates and fills the facts table.
		DBAdapter db = new DBAdapter(activity).open();
		assertEquals("Light from the Sun takes about 8 minutes to reach the Earth.",
				Util.getItemFromDb(db, 2));
		// The table holds only five rows, so 931 finds none, and the helper turns the empty result
		// into null.
		assertNull(Util.getItemFromDb(db, 931));
		db.close();
	}

	@Test
	public void shareStartsAChooserOverPlainText() {
		Util.share(activity, "A quote");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("A quote", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void infoDialogShowsTheMessageAndOkClosesIt() {
		Util.showInfoDialog(activity, R.string.daily_fact);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Daily fact", shadowOf(dialog).getMessage());
		// Not cancelable, so only the OK button can close it.
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the queued dismiss run before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void verseTitle() {
		assertEquals("John 3:16", Util.getVerseTitle("John", "3", "16"));
	}

	/**
	 * A click on the star updates the model and also adds or removes the item in FavoritesManager.
	 */
	@Test
	public void clickOnTheStarAddsAndRemovesTheFavourite() {
		assertEquals("Mars has two moons.", row.getText2());
		row.setText("Mars");
		assertEquals("Mars", row.getText());
		assertFalse(star.isChecked());
		star.performClick();
		assertTrue(item.getChecked());
		// The favourites list is static and outlives each test. The check still holds because each
		// test instance makes its own item, and matching is by identity.
		assertTrue(FavoritesManager.getFavorites().contains(item));
		star.performClick();
		assertFalse(item.getChecked());
		assertFalse(FavoritesManager.getFavorites().contains(item));
	}

	/**
	 * Unlike a click, setCheckBoxState() and toggleCheckBoxState() change only the checkbox and
	 * the model. The final assert shows that FavoritesManager stays untouched.
	 */
	@Test
	public void setAndToggleChangeViewAndModelOnly() {
		row.setCheckBoxState(true);
		assertTrue(star.isChecked() && item.getChecked());
		row.toggleCheckBoxState();
		assertFalse(star.isChecked() || item.getChecked());
		row.setCheckBoxState(true);
		assertFalse(FavoritesManager.getFavorites().contains(item));
	}
}
