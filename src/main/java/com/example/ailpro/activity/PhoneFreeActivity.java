/*
 * Screen where the user enters a mobile number to claim phone credit. The submit button checks the
 * number and then fires an HttpTask whose response goes to PhoneFreeCallback. Checks run in order:
 * a blank number and an invalid number each show their own toast and send nothing.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

public class PhoneFreeActivity extends BaseActivity implements OnClickListener{

	private ImageView backButton;
	private TextView titleView;
	EditText phoneInput;
	private Button submitButton;
	
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.go_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("话费领取");
		
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		phoneInput = (EditText) findViewById(R.id.phone_view);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:
			String phone = phoneInput.getText().toString();
			// The blank check comes first, so an empty field gets the "enter a number" message
			// rather than the "enter a correct number" message.
			if(AppUtils.isBlank(phone)){
				ToastUtil.showToastText("请输入电话号码");
			} else if(!AppUtils.isValidPhone(phone)){
				ToastUtil.showToastText("请输入正确的电话号码");
			} else {
				// The session string is appended straight after the action name, and the mobile
				// number follows it. Here the query is not passed through DeviceInfo.encodeQuery.
				new HttpTask(new PhoneFreeCallback(this), this).execute("http://app.service.example/index.php?c=Activity&a=GetPhoneFee"
						+ UserInfo.getInstance(this).getSession() + "&mobile=" + phone );
			}
			break;
		case R.id.help_view:
			startActivity(new Intent(this, HelpCenterActivity.class));
			break;
		case R.id.go_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_phone_free);
		initViews();
	}


}
