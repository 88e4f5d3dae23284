package com.example.ailpro.activity;

import com.example.ailpro.view.wheel.TwoColumnPickerDialog;

/**
 * 征友条件：身高
 */
public class HeightSelectActivity extends ConditionSelectActivity {

	@Override
	String title() {
		return "身高";
	}

	@Override
	void showPicker() {
		new TwoColumnPickerDialog(this, handler, SearchActivity.optionThree).show();
	}

	/**
	 * 例如 "160-175"，"不限" 记为 0
	 */
	@Override
	void saveChoice(int what, String range) {
		String[] heights = range.split("-");
		userInfo.setHeight_min(heights[0].equals("不限") ? "0" : heights[0]);
		userInfo.setHeight_max(heights[1].equals("不限") ? "0" : heights[1]);
	}
}
