/*
 * Maps each clickable view of MyLoveSearchActivity to an action: finishing, running the search, or
 * opening a picker dialog that reports back through owner.handler.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.view.wheel.AreaPickerDialog;
import com.example.ailpro.view.wheel.SingleColumnPickerDialog;
import com.example.ailpro.view.wheel.WheelDateDialog;

class MyLoveSearchClickListener implements View.OnClickListener {
	final MyLoveSearchActivity owner;

	MyLoveSearchClickListener(MyLoveSearchActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.icon_fw:
			owner.finish();
			break;
		case R.id.img_right:
			owner.search();
			break;
		case R.id.llt_tz:
			// The kind passed to each picker selects what it offers. The literals used in this
			// listener (11, 8, 77 and 10) are also case labels in MyLoveSearchHandler.
			new SingleColumnPickerDialog(owner, owner.handler, 11).show();
			break;
		case R.id.llt_xl:
			new SingleColumnPickerDialog(owner, owner.handler,
					MyLoveSearchActivity.kindTwo).show();
			break;
		case R.id.llt_nl:
			new SingleColumnPickerDialog(owner, owner.handler,
					MyLoveSearchActivity.kindSeven).show();
			break;
		case R.id.llt_szd:
			// The area picker is started through loadMenu(1) rather than through show().
			new AreaPickerDialog(owner, owner.handler).loadMenu(1);
			break;
		case R.id.llt_sg:
			new SingleColumnPickerDialog(owner, owner.handler,
					MyLoveSearchActivity.kindThree).show();
			break;
		case R.id.llt_sr:
			// In this listener, WheelDateDialog is only constructed; show() is not called on it.
			new WheelDateDialog(owner, owner.handler, 8);
			break;
		case R.id.llt_zy:
			new WheelDateDialog(owner, owner.handler, 77);
			break;
		case R.id.llt_hyzk:
			new WheelDateDialog(owner, owner.handler, 10);
			break;
		default:
			break;
		}
	}
}
