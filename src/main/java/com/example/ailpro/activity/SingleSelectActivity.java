package com.example.ailpro.activity;

import com.example.ailpro.util.ValueMapper;
import com.example.ailpro.view.wheel.SingleColumnPickerDialog;

/**
 * 征友条件：学历、收入
 */
public class SingleSelectActivity extends ConditionSelectActivity {

	@Override
	String title() {
		return isIncome() ? "收入" : "学历";
	}

	private boolean isIncome() {
		return Integer.parseInt(getIntent().getStringExtra("type")) == ZhengYouActivity.ITEM_INCOME;
	}

	@Override
	void showPicker() {
		if (isIncome()) {
			new SingleColumnPickerDialog(this, handler, ZhengYouActivity.ITEM_OTHER).show();
		} else {
			new SingleColumnPickerDialog(this, handler, SearchActivity.optionSeven).show();
		}
	}

	@Override
	void saveChoice(int what, String name) {
		if (what == ZhengYouActivity.ITEM_OTHER) {
			userInfo.setIncome_min(ValueMapper.getIncomeCode(name));
		} else {
			userInfo.setSchool_min(ValueMapper.getEducationCode(name));
		}
	}
}
