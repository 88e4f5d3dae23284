/*
 * Shows a centered one-button message dialog, 80% of the screen width, with caller-supplied title,
 * body and button text. Clicking the button reports "0" to the ConfirmCallback and then dismisses.
 * Both showing and dismissing are skipped while the owning Activity is finishing.
 */
package com.example.ailpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.callback.ConfirmCallback;

public class PromptDialog implements View.OnClickListener {
	
	Dialog dialog;
	TextView titleView, confirmButton;
	ConfirmCallback listener;
	Context context;
	String title,content,buttonText;
	TextView contentView;
	int type = 0;
	public PromptDialog(Context context,ConfirmCallback listener,String title, String content, String buttonText,int type) {
		// Any exception during setup is swallowed, including the cast below failing for a
		// non-Activity context. In that case the dialog is not shown and later fields may stay
		// null.
		try{
			this.type = type;
			this.listener = listener;
			this.context = context;
			dialog = new Dialog(context);
			this.title = title;
			this.content = content;
			this.buttonText = buttonText;
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_prompt);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			window.setGravity(Gravity.CENTER);
			params.width = (int) (BaseActivity.getScreenWidth(this.context) * 0.80);
			window.setAttributes(params);
			confirmButton = (TextView) dialog.findViewById(R.id.confirm_button);
			titleView = (TextView) dialog.findViewById(R.id.prompt_title);
			contentView = (TextView) dialog.findViewById(R.id.content);
			confirmButton.setOnClickListener(this);
			titleView.setText(this.title);
			contentView.setText(this.content);
			confirmButton.setText(this.buttonText);
			// Showing a dialog for a finishing Activity can throw a window token error, so the
			// dialog is not shown in that case.
			if(!((Activity) PromptDialog.this.context).isFinishing()){
				dialog.show();	
			}
		}catch(Exception e){
			
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_button:
			// The callback runs before the dismiss, and it runs even when the Activity is
			// finishing.
			listener.onConfirm("0");
			if(!((Activity) PromptDialog.this.context).isFinishing()){
				dialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

}
