package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.view.wheel.AreaPickerDialog;
import com.example.ailpro.view.wheel.SingleColumnPickerDialog;
import com.example.ailpro.view.wheel.WheelDateDialog;

class MyLoveSearchClickListener implements View.OnClickListener {
	final MyLoveSearchActivity owner;

	MyLoveSearchClickListener(MyLoveSearchActivity paramMyLoveSearchActivity) {
		super();
		owner = paramMyLoveSearchActivity;
	}

	@Override
	public void onClick(View paramView) {
		// Each picker receives `owner.handler`, and its choice comes back through that handler.
		switch (paramView.getId()) {
		case R.id.icon_fw:
			owner.finish();
			break;
		case 2131231042:
			owner.search();
			break;
		case 2131231217:
			// The numbers passed to the pickers (8, 10, 11, 77) match the `what` cases in
			// `MyLoveSearchHandler`.
			new SingleColumnPickerDialog(owner, owner.handler, 11).show();
			break;
		case 2131231258:
			new SingleColumnPickerDialog(owner, owner.handler,
					MyLoveSearchActivity.kindTwo).show();
			break;
		case 2131231372:
			new SingleColumnPickerDialog(owner, owner.handler,
					MyLoveSearchActivity.kindSeven).show();
			break;
		case 2131231374:
			new AreaPickerDialog(owner, owner.handler).loadMenu(1);
			break;
		case 2131231376:
			new SingleColumnPickerDialog(owner, owner.handler,
					MyLoveSearchActivity.kindThree).show();
			break;
		case 2131231377:
			new WheelDateDialog(owner, owner.handler, 8);
			break;
		case 2131231379:
			new WheelDateDialog(owner, owner.handler, 77);
			break;
		case 2131231380:
			new WheelDateDialog(owner, owner.handler, 10);
			break;
		default:
			break;
		}
	}
}
