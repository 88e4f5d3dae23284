package com.example.ailpro.activity;

import com.example.ailpro.view.wheel.AreaPickerDialog;

/**
 * 征友条件：所在地
 */
public class LocationSelectActivity extends ConditionSelectActivity {

	@Override
	String title() {
		return "所在地";
	}

	@Override
	void showPicker() {
		new AreaPickerDialog(this, handler).loadMenu(222);
	}

	/**
	 * "省-省id-市-市id-区-区id"，只取省id
	 */
	@Override
	void saveChoice(int what, String area) {
		userInfo.setProvince(area.split("-")[1]);
	}
}
