package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.view.wheel.AreaPickerDialog;
import com.example.ailpro.view.wheel.SingleColumnPickerDialog;
import com.example.ailpro.view.wheel.TwoColumnPickerDialog;

class ZhengYouClickListener implements View.OnClickListener {

	final ZhengYouActivity activity;

	ZhengYouClickListener(ZhengYouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			// These raw ids must match the generated resource ids and will break if the resources
			// are regenerated.
			case 2131231377:
				new TwoColumnPickerDialog(activity, activity.handler, ZhengYouActivity.ITEM_HEIGHT).show();
				break;
			case 2131231372:
				new SingleColumnPickerDialog(activity, activity.handler, ZhengYouActivity.ITEM_INCOME).show();
				break;
			case R.id.rl_province:
				// The area picker reports back through handler message 222.
				new AreaPickerDialog(activity,activity.handler).loadMenu(222);
				break;
			case 2131231258:
				new TwoColumnPickerDialog(activity, activity.handler, ZhengYouActivity.ITEM_AGE).show();
				break;
			case 2131231376:
				new SingleColumnPickerDialog(activity, activity.handler, ZhengYouActivity.ITEM_SCHOOL).show();
				break;
			case R.id.back:
				activity.finish();
				break;
			case R.id.tv_right:
				activity.saveConditions();
				break;
		}
	}
}
