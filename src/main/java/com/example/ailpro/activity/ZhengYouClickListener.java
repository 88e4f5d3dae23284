/*
 * Routes taps on ZhengYouActivity's rows. Each picker row opens a wheel dialog that reports back
 * through activity.handler; back closes the screen and tv_right saves the conditions.
 */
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
			case R.id.llt_sr:
				// The constant passed in tells the dialog which values to offer and the code its
				// result is sent under.
				new TwoColumnPickerDialog(activity, activity.handler, ZhengYouActivity.ITEM_HEIGHT).show();
				break;
			case R.id.llt_nl:
				new SingleColumnPickerDialog(activity, activity.handler, ZhengYouActivity.ITEM_INCOME).show();
				break;
			case R.id.rl_province:
				// 222 matches the case in ZhengYouHandler that splits the area result into
				// province name and code.
				new AreaPickerDialog(activity,activity.handler).loadMenu(222);
				break;
			case R.id.llt_xl:
				new TwoColumnPickerDialog(activity, activity.handler, ZhengYouActivity.ITEM_AGE).show();
				break;
			case R.id.llt_sg:
				new SingleColumnPickerDialog(activity, activity.handler, ZhengYouActivity.ITEM_SCHOOL).show();
				break;
			case R.id.back:
				activity.finish();
				break;
			case R.id.tv_right:
				// saveConditions sends the chosen values; the response is handled by
				// ZhengYouSaveCallback.
				activity.saveConditions();
				break;
		}
	}
}
