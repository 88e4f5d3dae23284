/*
 * Phone-number verification screen. The send-code button checks the number and requests an SMS
 * code. The submit text checks the number and code, then asks the server to verify them. Each
 * click first copies both inputs into the phone and code fields, and sendVerifyCode and
 * verifyMobile build their URLs from those fields, so the fields must be set before either request
 * method runs. Server replies go to PhoneRelSendCallback and PhoneVerifyCallback. startCountdown
 * starts a PhoneRelCountdown on a new thread.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

public class PhoneRelActivity extends BaseActivity implements OnClickListener{

	private ImageView backButton;
	private TextView titleView;
	private TextView submitText;
	private EditText phoneInput,codeInput;
	Button sendCodeButton;
	
	/**
	 * Package-visible state that the helper classes constructed with this activity can reach.
	 * countdownSeconds starts at 60.
	 */
	boolean countingDown = true;
	boolean canSend = true;
	int countdownSeconds = 60;
	String phone,code;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new PhoneRelHandler(this);
	
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.back_image);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("手机认证");
		submitText = (TextView) findViewById(R.id.submit_text);
		submitText.setOnClickListener(this);
		submitText.setText("提交");
		phoneInput = (EditText) findViewById(R.id.phone_input);
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		codeInput = (EditText) findViewById(R.id.code_input);
		sendCodeButton = (Button) findViewById(R.id.send_code_btn);
		sendCodeButton.setOnClickListener(this);
	}
	
	private void verifyMobile(){
		// The session, mobile and code are joined into one query string and encoded together by
		// DeviceInfo.encodeQuery, then appended after the action name.
		new HttpTask(new PhoneVerifyCallback(PhoneRelActivity.this), this).execute("http://app.service.example/index.php?c=UserFaith&a=VerifyMobile"
				+ 
				DeviceInfo.encodeQuery(
						UserInfo.getInstance(this).getSession() + "&" + "mobile=" + phone + "&code=" + code));
	}
	
	private void sendVerifyCode(){
		// Same URL shape as verifyMobile but without the code parameter.
		new HttpTask(new PhoneRelSendCallback(PhoneRelActivity.this), this).execute("http://app.service.example/index.php?c=UserFaith&a=SendVerifyCode"
				+ 
				DeviceInfo.encodeQuery(
						UserInfo.getInstance(this).getSession() + "&" + "mobile=" + phone));
	}
	
	/**
	 * Sets canSend back to true before starting the countdown thread. The work runs off the UI
	 * thread, so any view updates it makes need to go through a handler.
	 */
	final void startCountdown() { 
		canSend = true;
		new Thread(new PhoneRelCountdown(PhoneRelActivity.this)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image:
			finish();
			break;
		case R.id.send_code_btn:
			// Code is read here too, though the send request uses only the phone number.
			phone = phoneInput.getText().toString();
			code = codeInput.getText().toString();
			// The blank check comes before the format check, and neither failing case sends a
			// request.
			if(AppUtils.isBlank(phone)){
				ToastUtil.showToastText("输入手机号码");
			} else if(!AppUtils.isValidPhone(phone)){
				ToastUtil.showToastText("输入正确手机号码");
			} else {
				sendVerifyCode();
			}
			break;
		case R.id.submit_text:
			phone = phoneInput.getText().toString();
			code = codeInput.getText().toString();
			if(AppUtils.isBlank(phone)){
				ToastUtil.showToastText("输入手机号码");
			} else if(!AppUtils.isValidPhone(phone)){
				ToastUtil.showToastText("输入正确手机号码");
			} else if(AppUtils.isBlank(code)){
				ToastUtil.showToastText("输入验证码");
			} else {
				verifyMobile();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_phone_rel);
		initViews();
	}
}
