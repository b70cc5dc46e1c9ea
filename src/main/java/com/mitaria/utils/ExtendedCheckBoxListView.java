package com.mitaria.utils;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaria.facts.universe.R;

/**
 * ExtendedCheckBoxListView -> class for the Favorites Tab
 */

public class ExtendedCheckBoxListView extends LinearLayout {
	protected LinearLayout mLl;
	private TextView mText;
	private TextView mText2;
	private CheckBox mCheckBox;
	private ExtendedCheckBox mCheckBoxText;

	/**
	 * Builds a horizontal row with a star CheckBox on the left and a vertical layout on the right
	 * holding mText and mText2.
	 */
	public ExtendedCheckBoxListView(Context context,
			ExtendedCheckBox aCheckBoxifiedText) {
		super(context);

		this.setOrientation(HORIZONTAL);

		mCheckBoxText = aCheckBoxifiedText;

		mCheckBox = new CheckBox(context);
		mCheckBox.setButtonDrawable(R.drawable.checkbox_star);
		mCheckBox.setPadding(0, 0, 20, 0);
		// The initial state comes from the model, so rebuilt rows show saved favorites.
		mCheckBox.setChecked(aCheckBoxifiedText.getChecked());
		mCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The model is updated from the view's new state first, and favorites change only
				// on a user click.
				mCheckBoxText.setChecked(getCheckBoxState());
				if (mCheckBoxText.getChecked() == true)
					FavoritesManager.addToFavorites(mCheckBoxText);
				else
					FavoritesManager.removeFromFavorites(mCheckBoxText);
			}
		});
		// this is what adds the CheckBox to our ExtendedCheckBoxListView
		// (LinearLayout)
		this.addView(mCheckBox, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// disable the CheckBox from intercepting events and stealing focus
		mCheckBox.setFocusable(false);
		// Also blocked in touch mode, so taps on the row reach the list item instead of the
		// CheckBox.
		mCheckBox.setFocusableInTouchMode(false);

		mLl = new LinearLayout(context);
		mLl.setOrientation(VERTICAL);
		// add the previously created LinearLayout to our
		// ExtendedCheckBoxListView (!LinearLayout!)
		this.addView(mLl,
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));

		mText = new TextView(context);
		mLl.addView(mText, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mText2 = new TextView(context);
		mText2.setText(aCheckBoxifiedText.getText2());
		// add the TextView to the (inner) LinearLayout
		mLl.addView(mText2, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Not clickable or focusable, so clicks on the text go to the enclosing list row.
		mText2.setClickable(false);
		mText2.setFocusable(false);
		mText2.setFocusableInTouchMode(false);
		mText2.setTextAppearance(context, R.style.text_middle);
		mText2.setPadding(6, 6, 6, 2);
	}

	public void setText(String words) {
		mText.setText(words);
	}

	public String getText() {
		return mText.getText().toString();
	}

	public void setText2(String words) {
		mText2.setText(words);
	}

	public String getText2() {
		return mText2.getText().toString();
	}

	public void toggleCheckBoxState() {
		this.setCheckBoxState(!this.getCheckBoxState());
	}

	/**
	 * Keeps the view and the model in step but leaves FavoritesManager unchanged.
	 */
	public void setCheckBoxState(boolean bool) {
		mCheckBox.setChecked(bool);
		mCheckBoxText.setChecked(bool);
	}

	public boolean getCheckBoxState() {
		return mCheckBox.isChecked();
	}
}
