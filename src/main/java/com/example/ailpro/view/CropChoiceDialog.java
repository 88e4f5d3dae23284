/*
 * Shows a bottom-anchored three-option sheet that either starts CropImageActivity or posts a
 * message to the caller's Handler. initViews builds and shows a separate inner dialog rather than
 * this instance's own window, and every click handler works on that inner dialog. Options two and
 * three pass croptype 1 and 0 respectively, along with the type and sex extras. When type is 10,
 * they instead post what 11 or 12 to the handler.
 */
package com.example.ailpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.cropimage.CropImageActivity;

public class CropChoiceDialog  extends Dialog implements View.OnClickListener{
	Dialog dialog;
	private TextView  optionOne,optionTwo,optionThree ;
	private Activity activity;
	private int type=0;
	private Handler handler;
	String sex = "";	
	Context context;
	
	public CropChoiceDialog(Context context,Handler handler,int type) {
		super(context);
		this.type=type;
		this.context = context;
		this.handler=handler;
		// The context must be an Activity; any other context makes this cast throw
		// ClassCastException.
		this.activity = (Activity) context;
		initViews();
	}

	@SuppressWarnings("deprecation")
	private void initViews(){	
		dialog = new Dialog(activity, R.style.sign_dialog);
		dialog.setContentView(R.layout.dialog_crop_choice);
		optionOne = (TextView) dialog.findViewById(R.id.option_one);
		optionTwo = (TextView) dialog.findViewById(R.id.option_two);
		optionThree = (TextView) dialog.findViewById(R.id.option_three);
		optionOne.setOnClickListener(this);
		optionTwo.setOnClickListener(this);
		optionThree.setOnClickListener(this);
		
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Anchored bottom-left with zero offsets, full screen width and 60% of the screen height,
		// at 90% opacity.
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
		Intent intent = new Intent(activity, CropImageActivity.class);
		switch (v.getId()) {
		case R.id.option_one: 
			break;
		case R.id.option_two:		
			dialog.dismiss();
			if(type==10){
				handler.obtainMessage(11, "").sendToTarget();
			}else{
				intent.putExtra("croptype", 1);
				intent.putExtra("type", type);
				intent.putExtra("sex", sex);
				activity.startActivity(intent);	
				// Type 22 also finishes the calling activity once the crop screen has been
				// launched.
				if(type==22){
					activity.finish();
				}
			}
			break;
		case R.id.option_three:
			// Unlike option two, the type 10 path here posts without dismissing first; the dismiss
			// at the end of onClick still closes the sheet.
			if(type==10){
				handler.obtainMessage(12, "").sendToTarget();
			}else{
				dialog.dismiss();
				intent.putExtra("croptype", 0);
				intent.putExtra("type", type);
				intent.putExtra("sex", sex);
				activity.startActivity(intent);	
				if(type==22){
					activity.finish();
				}
			}
			break;
		default:
			break;
		}	
		// Runs after every branch, including option one, which does nothing else, so any click
		// closes the sheet. Dismissing an already dismissed dialog does nothing.
		dialog.dismiss();	
	}
	
	
}
