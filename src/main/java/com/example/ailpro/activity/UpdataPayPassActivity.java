/*
 * Lets the user change the payment password from two inputs, the old one and the new one. The old
 * input is checked for blank and then for length, followed by the new input; the first failure
 * shows a toast and stops. When both pass, each value is encrypted with the same Crypto instance
 * and the EditPayPassword request is sent with both. PayPassCallback receives the new encrypted
 * value to handle the reply.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

/**
 * 修改支付密码界面
 */
public class UpdataPayPassActivity extends BaseActivity implements View.OnClickListener{
	/** 返回图标 */
	private ImageView backIcon;
	/** 表头标题 */
	private TextView titleText;
	/** 确认按钮 */
	private Button confirmButton;
	
	private EditText oldPayPassInput, newPayPassInput;
	UserInfo userInfo;
	Crypto encryptor;
	
	private void initViews() {
		backIcon = (ImageView) findViewById(R.id.back);
		backIcon.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.headText);
		titleText.setText("修改支付密码");
		oldPayPassInput = (EditText) findViewById(R.id.current_user_password_input);
		newPayPassInput = (EditText) findViewById(R.id.new_user_password_input);
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
	}
	
	/**
	 * Both arguments arrive already encrypted; the query of session, old and new is passed through
	 * DeviceInfo.encodeQuery before being appended to the URL.
	 */
	private void changePayPassword(String oldPassword, String newPassword) {
		HttpTask http = new HttpTask(new PayPassCallback(this, newPassword), this);
		http.request("http://api.example/index.php?c=Payment&a=EditPayPassword"
				+ DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession()
						+ "&" + "old=" + oldPassword + "&"
						+ "new=" + newPassword));
	}
	
	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		switch (viewID) {
		case R.id.back:
			finish();
			break;
		case R.id.confirm:
			String op = oldPayPassInput.getText().toString();
			String np = newPayPassInput.getText().toString();
			// Checks run in a fixed order, so an old password of "abc" reports the old one as too
			// short even if the new input is blank.
			if (AppUtils.isBlank(op)) {
				ToastUtil.showToastText("请输入原密码");
				return;
			} else if (op.length() < 6) {
				ToastUtil.showToastText("原密码最少6位");
				return;
			} else if (AppUtils.isBlank(np)) {
				ToastUtil.showToastText("请输入新密码");
				return;
			} else if (np.length() < 6) {
				ToastUtil.showToastText("新密码最少6位");
				return;
			}
			// Encryption happens only after both values pass validation, so nothing is sent for
			// input that fails a check.
			changePayPassword(encryptor.encrypt(op), encryptor.encrypt(np));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatapaypass_activity);
		userInfo = UserInfo.getInstance(this);
		// Created before initViews, so encryptor is ready before any click can reach onClick.
		encryptor = new Crypto("PLACEHOLDER_KEY_");
		initViews();
	}
}
