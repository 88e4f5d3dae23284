/*
 * Collects a phone number and a verification code and checks them with the server in two HTTP
 * steps. The send button validates the number and requests a code, with the reply going to
 * HnPhoneCallback. The verify button also requires a code and submits both, with the reply going
 * to CallMatchmakerCallback. In both requests the UserInfo session string is prefixed to the
 * query, which DeviceInfo.encodeQuery encodes before it is appended. startCountdown and
 * fetchHongLiang are package-visible.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

public class HnPhoneActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView, rightIcon;
	private EditText phoneInput, codeInput;
	private Button verifyButton;
	Button sendCodeButton;
	boolean sending = true;
	boolean countingDown = true;
	int countdownSeconds = 60;
	String mobile, code;
	
	/**
	 * Filled from the uid extra in onCreate; within this class it is read only by fetchHongLiang.
	 */
	String userId = "";

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.write_back_btn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("红娘服务");
		rightIcon = (TextView) findViewById(R.id.write_btn);
		rightIcon.setVisibility(View.GONE);
		phoneInput = (EditText) findViewById(R.id.phone_rel_phone);
		// The phone input type selects a phone-number keyboard; it does not validate the text,
		// which isValidPhone does on click.
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setHint("请输入手机号码");
		codeInput = (EditText) findViewById(R.id.phone_rel_code);
		sendCodeButton = (Button) findViewById(R.id.phone_rel_send);
		verifyButton = (Button) findViewById(R.id.phone_rel_verify);
		verifyButton.setVisibility(View.VISIBLE);
		sendCodeButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
	}

	/**
	 * Relies on onClick having just stored mobile and code from the inputs; the server's reply
	 * goes to CallMatchmakerCallback.
	 */
	private void verifyCode() {
		HttpTask task = new HttpTask(new CallMatchmakerCallback(this), this);
		String params = UserInfo.getInstance(this).getSession() + 
			"&mobile=" + mobile + "&code=" + code;
		task.execute("http://app.service.example/index.php?c=UserFaith&a=VerifyMobile" + DeviceInfo.encodeQuery(params));
	}

	private void sendVerifyCode() {
		HttpTask task = new HttpTask(new HnPhoneCallback(this), this);
		String params = UserInfo.getInstance(this).getSession() + 
			"&mobile=" + mobile;
		task.execute("http://app.service.example/index.php?c=UserFaith&a=SendVerifyCode" + DeviceInfo.encodeQuery(params));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.write_back_btn:
			finish();
			break;
        case R.id.phone_rel_send:
            mobile = phoneInput.getText().toString();
            code = codeInput.getText().toString();
            // The number is checked for blankness before format, so an empty field shows the first
            // prompt rather than the format prompt.
            if (AppUtils.isBlank(mobile)) {
                ToastUtil.showToastText("输入手机号码");
            } else if (!AppUtils.isValidPhone(mobile)) {
                ToastUtil.showToastText("输入正确手机号码");
            } else {
                sendVerifyCode();
            }
            break;
		case R.id.phone_rel_verify:
            // Before we verify, we need to see if the number and code are valid
            mobile = phoneInput.getText().toString();
            code = codeInput.getText().toString();
            // Verification adds one step to the send checks: a blank code is rejected only after
            // the number has passed both phone checks.
            if (AppUtils.isBlank(mobile)) {
                ToastUtil.showToastText("输入手机号码");
            } else if (!AppUtils.isValidPhone(mobile)) {
                ToastUtil.showToastText("输入正确手机号码");
            } else if (AppUtils.isBlank(code)) {
                ToastUtil.showToastText("输入验证码");
            } else {
                verifyCode();
            }
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new HnPhoneHandler(this);

	/**
	 * countingDown is set before start(), so the runnable sees it as true from its first step;
	 * each call starts a separate thread.
	 */
	final void startCountdown() {
		countingDown = true;
		Thread thread = new Thread(new CountdownRunnable(this));
		thread.start();
	}

	/**
	 * Unlike the two verification requests, this query is appended without encodeQuery and asks
	 * for type 3 together with userId.
	 */
	final void fetchHongLiang() {
		HttpTask task = new HttpTask(new StartHongLiangCallback(this), this);
		task.execute("http://app.service.example/index.php?c=Index&a=HongLiang" + UserInfo.getInstance(this).getSession() + "&type=3" + "&uid=" + userId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_rel_hn);
		userId = getIntent().getStringExtra("uid");
		initViews();
	}
}
