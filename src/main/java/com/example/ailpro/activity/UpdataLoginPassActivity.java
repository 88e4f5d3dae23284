/*
 * Lets the user change the login password. It shows the current password, decrypted from the
 * stored encrypted value, and takes a new one of at least 6 characters. It encrypts the new
 * password and sends the EditPassword request with the stored encrypted old value and the new
 * encrypted one. LoginPassCallback receives the new encrypted value to handle the reply.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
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
 * 修改登录密码界面
 */
public class UpdataLoginPassActivity extends BaseActivity implements View.OnClickListener{
	/** 返回图标 */
	private ImageView backIcon;
	/** 表头标题 */
	private TextView titleText;
	/** 完成按钮 */
	private TextView confirmButton;
	/** 当前登录密码 */
	TextView passwordText;
	/** 新登录密码 */
	EditText newPasswordInput;
	
	/** 对象加密处理工具类 */
	Crypto encryptor;
	/** 用户信息管理类 */
	UserInfo userInfo;
	
	private void initViews() {
		backIcon = (ImageView) findViewById(R.id.back);
		backIcon.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.headText);
		titleText.setText("修改登录密码");

		passwordText = (TextView) findViewById(R.id.current_user_password_input);
		newPasswordInput = (EditText) findViewById(R.id.new_user_password_input);

		confirmButton = (TextView) findViewById(R.id.confirm_user_password_input);
		confirmButton.setOnClickListener(this);
		confirmButton.setText("完成");
		passwordText.setText(encryptor.decrypt(userInfo.getPassword()));
	}
	
	/**
	 * Builds the query from the session, old=<stored encrypted password> and new=<encrypted new
	 * password>, and passes the whole string through DeviceInfo.encodeQuery before appending it to
	 * the EditPassword URL.
	 */
	private void replaceEmojiTags(String newPassword) {
		HttpTask http = new HttpTask(new LoginPassCallback(this, newPassword), this);
		http.request("http://api.example/index.php?c=User&a=EditPassword"
				+ DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession()
						+ "&" + "old=" + userInfo.getPassword() + "&"
						+ "new=" + newPassword));
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.back:
			finish();
		    break;
		case R.id.confirm_user_password_input:
			String inputedPassword = newPasswordInput.getText().toString();
			// A blank input is rejected first, then any input shorter than 6 characters: "12345"
			// gets the 最少6位 toast, while "123456" is encrypted and sent.
			if (AppUtils.isBlank(inputedPassword)) {
				ToastUtil.showToastText("请输入新密码");
				return;
			} else if (inputedPassword.length() < 6) {
				ToastUtil.showToastText("密码最少6位");
				return;
			}

			replaceEmojiTags(encryptor.encrypt(inputedPassword));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updataloginpass_activity);
		// userInfo and encryptor must be set before initViews, because it decrypts the stored
		// password to fill passwordText.
		userInfo = UserInfo.getInstance(this); 
		encryptor = new Crypto("YOUR_16_CHAR_KEY");
		initViews();
	}
}
