/*
 * Shows a bottom-anchored sheet with three choices and a close button, and reports the pick to the
 * caller's Handler as what 1, 2 or 3 with an empty string object. Each choice goes through
 * sendResult, which posts before dismissing; the close button only dismisses.
 */
package com.example.ailpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

public class ThreeChoiceDialog  extends Dialog implements View.OnClickListener{
	Dialog dialog;
		private TextView  optionOne,optionTwo,optionThree,closeButton ;
		private Activity activity;
		private Handler handler;
		String  hint = "";	
		Context context;
		
		public ThreeChoiceDialog(Context context,Handler handler) {
		super(context);
		this.context = context;
		this.handler=handler;
		// The context must be an Activity, or this cast throws ClassCastException.
		this.activity = (Activity) context;
		initViews();
	}

	@SuppressWarnings("deprecation")
	private void initViews(){	
		dialog = new Dialog(activity, R.style.sign_dialog);
		dialog.setContentView(R.layout.dialog_threechoice);
		// Field names do not follow the layout order: optionOne is choice_three and optionThree is
		// choice_one. onClick switches on ids, though, so choice_one still posts 1.
		closeButton = (TextView) dialog.findViewById(R.id.option_one);
		optionOne = (TextView) dialog.findViewById(R.id.choice_three);
		optionTwo = (TextView) dialog.findViewById(R.id.choice_two);
		optionThree = (TextView) dialog.findViewById(R.id.choice_one);
		closeButton.setOnClickListener(this);
		optionThree.setOnClickListener(this);
		optionTwo.setOnClickListener(this);
		optionOne.setOnClickListener(this);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Full width and 60% of the screen height, anchored bottom-left with zero offsets, at 90%
		// opacity.
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		params.x = 0;
		params.y = 0;
		params.width = BaseActivity.getScreenWidth(activity);
		params.height = (int) (BaseActivity.getScreenHeight(activity) * 0.6);
		params.alpha = 0.9f;
		window.setAttributes(params);	
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private void sendResult(int m){
		handler.obtainMessage(m, "").sendToTarget();
		dialog.dismiss();	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.option_one:
			dialog.dismiss();	
			break; 
		case R.id.choice_one:		
			sendResult(1);
			break;
		case R.id.choice_two:
			sendResult(2);
			break;
		case R.id.choice_three:
			sendResult(3);
			break;

		default:
			break;
		}	
	}
	
	
}
