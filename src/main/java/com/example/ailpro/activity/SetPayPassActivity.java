package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.PasswordKeypadDialog;

/**
 * 设置支付密码：输入两次6位数字密码
 */
public class SetPayPassActivity extends BaseActivity implements OnClickListener {

	@SuppressLint("HandlerLeak")
	Handler handler = new SetPayPassHandler(this);
	private ImageView backButton;
	private TextView titleView;
	TextView tipView;
	private LinearLayout inputLayout;
	String firstPass = "";

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("设置支付密码");
		tipView = (TextView) findViewById(R.id.setpaypass_tip);
		tipView.setText("请输入6位数字支付密码");
		inputLayout = (LinearLayout) findViewById(R.id.setpaypass_input);
		inputLayout.setOnClickListener(this);
	}

	/**
	 * 键盘输入满6位后：第一次记下，第二次核对后提交
	 */
	void handleStatus(String pass) {
		if (AppUtils.isBlank(firstPass)) {
			firstPass = pass;
			handler.obtainMessage(5, "请再次输入支付密码").sendToTarget();
		} else if (firstPass.equals(pass)) {
			addPayPassword(pass);
		} else {
			firstPass = "";
			handler.obtainMessage(5, "两次输入的密码不一致，请重新输入").sendToTarget();
		}
	}

	static void showMessage(SetPayPassActivity activity, String message) {
		activity.tipView.setText(message);
	}

	private void addPayPassword(String pass) {
		Crypto crypto = new Crypto("YOUR_16_CHAR_KEY");
		HttpTask task = new HttpTask(new PayPassVerifyCallback(this), this);
		task.request("http://app.example/index.php?c=Payment&a=AddPayPassword"
				+ DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&" + "payPassword=" + crypto.encrypt(pass)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_view:
			finish();
			break;
		case R.id.setpaypass_input:
			new PasswordKeypadDialog(this, handler);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpaypass_activity);
		initViews();
	}
}
