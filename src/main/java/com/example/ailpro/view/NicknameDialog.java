/*
 * Shows a centered dialog for editing the nickname, prefilled from the stored UserInfo. Its one
 * button checks the text with AppUtils.isBlank. Blank input shows a toast and keeps the dialog
 * open; otherwise the text goes to the ConfirmCallback and the dialog closes. The inner dialog
 * field, not this instance, is what appears on screen.
 */
package com.example.ailpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

public class NicknameDialog  extends Dialog implements View.OnClickListener {
	Dialog dialog;
	private TextView confirmButton;
	private EditText nicknameEdit;
	private Activity activity;
	private int mode = 0;
	Context context;
	ConfirmCallback listener;
	String hint = "";
	public NicknameDialog(Context context,ConfirmCallback listener) {
		super(context);
		this.context = context;
		this.listener=listener;
		// The context must be an Activity; any other context makes this cast throw.
		this.activity = (Activity) context;
		initViews();
	}
	@SuppressWarnings("deprecation")
	private void initViews(){	
		dialog = new Dialog(activity, R.style.sign_dialog);
		dialog.setContentView(R.layout.dialog_nickname);
		// In this layout, the view with id option_one is the confirm button.
		confirmButton = (TextView) dialog.findViewById(R.id.option_one);
		nicknameEdit=(EditText)dialog.findViewById(R.id.edit_nickname);	
		nicknameEdit.setText(UserInfo.getInstance(activity).getNickname());
		confirmButton.setOnClickListener(this);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		params.x = 0;
		params.y = 0;
		// The dialog is 80% of the screen width by 60% of the screen height, centered, at 90%
		// opacity.
		params.width = (int) (BaseActivity.getScreenWidth(activity) * 0.80);
		params.height = (int) (BaseActivity.getScreenHeight(activity) * 0.60);
		params.alpha = 0.9f;
		window.setAttributes(params);	
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.option_one:
			String nickname=nicknameEdit.getText().toString();
			if(AppUtils.isBlank(nickname)){
				ToastUtil.showToastText("请输入昵称");
				return;
			}			
			// The callback runs before dismiss, so an exception thrown inside it leaves the dialog
			// open.
			listener.onConfirm(nickname);
			dialog.dismiss();
			break;
		default:
			break;
		}
	}

}
