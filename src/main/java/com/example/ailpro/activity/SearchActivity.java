/*
 * Search screen that only inflates its layout and exposes a set of public static int values.
 */
package com.example.ailpro.activity;

import android.os.Bundle;

import com.example.ailpro.R;

public class SearchActivity extends BaseActivity {
	/**
	 * The fields are public and not final, so any other class can read or reassign them; each
	 * starts at the number its name spells.
	 */
	public static int optionTwo = 2;
	public static int optionThree = 3;
	public static int optionFour = 4;
	public static int optionFive = 5;
	public static int optionSix = 6;
	public static int optionSeven = 7;
	public static int optionEight = 8;
	public static int optionNine = 9;
	public static int optionTwenty = 20;

	public static int optionTwentyOne = 21;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is inflated; no views are bound and no listeners are set here.
		setContentView(R.layout.activity_search);
	}

}
