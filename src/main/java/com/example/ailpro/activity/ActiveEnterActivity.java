/*
 * Collects a name, ID-card number and phone number to sign up for one activity. onCreate stores
 * the "id" extra as activityId and wires the views. Tapping submit trims the three inputs and
 * stops at the first blank one with a toast; only when all three are filled does it call
 * submitEnrollment. That method encrypts each value with the shared Crypto instance and joins them
 * into a query fragment. The fragment is encoded with DeviceInfo.encodeQuery and sent with type=3
 * and the activity id, and ActiveEnterCallback handles the reply.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

public class ActiveEnterActivity extends BaseActivity implements OnClickListener  {

	private ImageView backButton;
	private TextView titleView;
	private Button submitButton;
	private EditText nameInput;
	private EditText idCardInput;
	private EditText phoneInput;

	/**
	 * One Crypto instance per screen, reused for all three fields.
	 */
	Crypto encryptor = new Crypto("YOUR_AES_KEY_16B");
	String activityId;
	
	/**
	 * 加载控件
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.main_top_left);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.main_top_title);
		titleView.setText("活动");
		submitButton = (Button) findViewById(R.id.active_activity_btn);
		submitButton.setOnClickListener(this);
		nameInput = (EditText)findViewById( R.id.active_activity_name);
		idCardInput = (EditText)findViewById( R.id.active_activity_id);
		phoneInput = (EditText)findViewById( R.id.active_activity_number);
	}

	private void submitEnrollment(String name, String idcard, String phone) {
		// Each value is encrypted separately before joining, so before encoding the fragment reads
		// "&name=<enc>&idcard=<enc>&phone=<enc>".
		String args = "&name=" + this.encryptor.encrypt(name) + 
				"&idcard=" + this.encryptor.encrypt(idcard) + 
				"&phone=" + this.encryptor.encrypt(phone);		
		HttpTask hdt = new HttpTask(new ActiveEnterCallback(this), this);
		hdt.execute("http://app.dating.example/index.php?c=Activity&a=XiangQing" + UserInfo.getInstance(this).getSession() + "&type=3&id=" + activityId + DeviceInfo.encodeQuery(args));
	}

	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	    case R.id.main_top_left:
			finish();
			break;
		case R.id.active_activity_btn:
			// Trimming first means input made only of spaces counts as blank in the checks below.
			String name = nameInput.getText().toString().trim();
			String idcard = idCardInput.getText().toString().trim();
			String number = phoneInput.getText().toString().trim();
			// Checks run in field order and break on the first failure, so only one toast appears
			// even when all three fields are empty.
			if (AppUtils.isBlank(name)) {
				ToastUtil.showToastText( "请输入您的真实姓名" );
				break;
			}
			if (AppUtils.isBlank(idcard)) {
				ToastUtil.showToastText( "请输入您的身份证号" );
				break;
			}
			if (AppUtils.isBlank(number)) {
				ToastUtil.showToastText( "请输入您的手机号" );
				break;
			}
			submitEnrollment(name, idcard, number);
			break;
    	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ailp_active_enter);
		activityId = getIntent().getStringExtra("id");
		initViews();
	}
}
