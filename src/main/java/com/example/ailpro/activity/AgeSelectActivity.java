package com.example.ailpro.activity;

import com.example.ailpro.view.wheel.TwoColumnPickerDialog;

/**
 * 征友条件：年龄
 */
public class AgeSelectActivity extends ConditionSelectActivity {

	@Override
	String title() {
		return "年龄";
	}

	@Override
	void showPicker() {
		new TwoColumnPickerDialog(this, handler, SearchActivity.optionTwo).show();
	}

	/**
	 * 例如 "20-30"，"不限" 记为 0
	 */
	@Override
	void saveChoice(int what, String range) {
		String[] ages = range.split("-");
		userInfo.setAge_min(ages[0].equals("不限") ? "0" : ages[0]);
		userInfo.setAge_max(ages[1].equals("不限") ? "0" : ages[1]);
	}
}
