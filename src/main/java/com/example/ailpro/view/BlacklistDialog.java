/*
 * Builds and immediately shows a centered confirmation dialog for blocking or unblocking another
 * user, sized to 80% of the screen width. The constructor picks the title and body text from the
 * action string. The single onClick handler routes both buttons: the cancel button only dismisses,
 * while the confirm button dismisses and then reports to the ConfirmCallback with an empty string.
 */
package com.example.ailpro.view;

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

public class BlacklistDialog implements View.OnClickListener {
	
	Dialog dialog;
	private TextView titleView;
	TextView confirmButton;
	ConfirmCallback listener;
	Context context;
	TextView cancelButton,contentView;
	private String action;
	public BlacklistDialog(Context context,ConfirmCallback listener,String action) {
		this.listener = listener;
		this.context = context;
		this.action= action;
		dialog = new Dialog(context);
		// The transparent background and the no-title feature are set before setContentView,
		// because requestWindowFeature throws once content has been added.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_blacklist);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		params.width = (int) (BaseActivity.getScreenWidth(this.context) * 0.80);
		window.setAttributes(params);
		// The view with id confirm_button acts as the cancel button here; button_confirmdel is the
		// real confirm.
		cancelButton = (TextView) dialog.findViewById(R.id.confirm_button);
		titleView = (TextView) dialog.findViewById(R.id.prompt_title);
		confirmButton = (TextView) dialog.findViewById(R.id.button_confirmdel);
		contentView = (TextView) dialog.findViewById(R.id.content);		
		// Only the exact string "1" selects the unblock wording. Any other value, including an
		// empty string, shows the block wording, and a null action throws NullPointerException.
		if(this.action.equals("1")){
			titleView.setText("是否确定取消拉黑");
			contentView.setText("取消拉黑后将会收到对方消息,确定取消拉黑吗？");
		}else{
			titleView.setText("是否拉黑");
			contentView.setText("拉黑后将不会收到对方消息,确定拉黑吗？");
		}
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		dialog.show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_button:
			dialog.dismiss();
			break;
		case R.id.button_confirmdel:
			dialog.dismiss();
			listener.onConfirm("");
			break;
		default:
			break;
		}
	}
}
