/*
 * Shows a bottom-anchored three-option sheet and turns the second and third options into Handler
 * messages instead of launching anything. With type 0 it posts what 11 or 12; with any other type
 * it posts 21 or 22. The first option posts nothing, and every click ends by dismissing the inner
 * dialog that initViews built and showed.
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

public class MessageActionDialog extends Dialog implements View.OnClickListener{
	Dialog dialog;
		private TextView  optionOne,optionTwo,optionThree ;
		private Activity activity;
		private int type=0;
		private Handler handler;
		Context context;
		
	/**
	 * The two-argument form leaves type at 0, so the options post 11 and 12.
	 */
	public MessageActionDialog(Context context,Handler handler) {
		super(context);
		this.context = context;
		this.handler=handler;
		// The context must be an Activity, or this cast throws ClassCastException.
		this.activity = (Activity) context;
		initViews();
	}

	public MessageActionDialog(Context context, Handler handler, int type) {
		super(context);
		this.type=type;
		this.context = context;
		this.handler=handler;
		this.activity = (Activity) context;
		initViews();
	}


	@SuppressWarnings("deprecation")
	private void initViews(){	
		dialog = new Dialog(activity, R.style.sign_dialog);
		// Reuses the dialog_crop_choice layout, so the option ids are the same ones the crop
		// chooser uses.
		dialog.setContentView(R.layout.dialog_crop_choice);
		
		optionOne = (TextView) dialog.findViewById(R.id.option_one);
		optionTwo = (TextView) dialog.findViewById(R.id.option_two);
		optionThree = (TextView) dialog.findViewById(R.id.option_three);
		
		optionOne.setOnClickListener(this);
		optionTwo.setOnClickListener(this);
		optionThree.setOnClickListener(this);
		
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.option_one: 
			break;
		case R.id.option_two:		
			// Example: with type 5, option two posts 21 and option three posts 22.
			if(type==0){
				handler.obtainMessage(11, "").sendToTarget();
			}else{
				handler.obtainMessage(21, "").sendToTarget();
			}
			break;
		case R.id.option_three:
				if(type==0){
					handler.obtainMessage(12, "").sendToTarget();
				}else{
					handler.obtainMessage(22, "").sendToTarget();
				}
			break;
		default:
			break;
		}	
		
		dialog.dismiss();	
	}
	
	
}
