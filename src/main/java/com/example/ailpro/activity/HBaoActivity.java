/*
 * Collects an integer amount and a short message to send to the user whose id is held in toUid,
 * then runs the sender through checks before payment. onCreate reads toUid from the launching
 * intent or, when that is blank, from preferences, and loads the UserInfo snapshot that onResume
 * reloads. The send click validates the input and compares the amount with the balance. It opens
 * the password keypad, whose result goes to payHandler, only when a phone is bound and a pay
 * password exists.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.NoticeDialog;
import com.example.ailpro.view.PasswordKeypadDialog;

public class HBaoActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton, rightIcon;
	private TextView titleView;
    EditText amountInput, messageInput;
    Button sendButton;
    UserInfo user;
    String toUid = "";
    String amount, remark, message;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.write_back_btn);
		rightIcon = (ImageView) findViewById(R.id.write_btn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("红包");
		backButton.setImageResource(R.drawable.arrow_left_white);
		rightIcon.setVisibility(View.GONE);

        amountInput = (EditText) findViewById(R.id.hbao_amount);
        // amountWatcher is a field initializer, so it already exists when onCreate calls
        // initViews; both inputs share this one watcher instance.
        amountInput.addTextChangedListener(amountWatcher);
        messageInput = (EditText) findViewById(R.id.hbao_message);
        messageInput.addTextChangedListener(amountWatcher);

        sendButton = (Button) findViewById(R.id.hbao_send);
        sendButton.setOnClickListener(this);
	}

    private TextWatcher amountWatcher = new AmountTextWatcher(this);

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.write_back_btn:
			finish();
			break;
		case R.id.hbao_send:
            amount = amountInput.getText().toString();
            message = messageInput.getText().toString();
            // Checks run in a fixed order: a blank amount first, then a message over 25
            // characters, and only then parsing and the balance comparison.
            if (AppUtils.isBlank(amount)) {
                ToastUtil.showToastText("请输入红包金额");
            } else if (message.length() > 25) {
                ToastUtil.showToastText("最大可输入25个字");
            } else {
                try {
                    // Both parseInt calls sit inside the try. A non-integer amount such as "5.5",
                    // or a balance string that is not an integer, lands in the catch and shows the
                    // integer prompt. An amount of 10 against a balance of 8 opens the recharge
                    // dialog instead.
                    int ham = Integer.parseInt(amount);
                    if (ham > Integer.parseInt(user.getMoney())) {
                        new NoticeDialog(HBaoActivity.this, "您的恋币不足，是否要充值？", new AccountTypeCallback(HBaoActivity.this), "提示");
                    } else {
                        // Phone binding is checked before the pay password. The mobile flag must
                        // be "1", and a pay-password flag of "0" sends the user to set one instead
                        // of opening the keypad.
                        if (user.getMobile_no_achieve().equals("1")) {
                            if (user.getPay_password().equals("0")) {
                                ToastUtil.showToastText("请设置支付密码");
                                Intent intent = new Intent(HBaoActivity.this, SetPayPassActivity.class);
                                intent.putExtra("to_uid", toUid);
                                startActivity(intent);
                                // toUid is both passed as an extra and saved to preferences, so a
                                // later launch of this screen without the extra can still recover
                                // the recipient in onCreate.
                                PrefsUtil.putString(HBaoActivity.this, "to_uid", toUid);
                            } else {
                                new PasswordKeypadDialog(HBaoActivity.this, payHandler);
                            }
                        } else {
                            ToastUtil.showToastText("请先绑定手机号码");
                            Intent intent = new Intent(HBaoActivity.this, PhoneRelActivity.class);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToastText("请输入整数");
                }
            }
			break;
		}
	}

    @SuppressLint("HandlerLeak")
	Handler payHandler = new PayPasswordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hbao);
        toUid = getIntent().getStringExtra("to_uid");
        if (AppUtils.isBlank(toUid)) {
            toUid = PrefsUtil.getString(this, "to_uid");
        }
        user = UserInfo.getInstance(this);
		initViews();
	}

    @Override
    protected void onResume() {
        // Reloaded on every resume so balance and flag changes made on the recharge, pay-password
        // or phone screens are seen by the next send click.
        user = UserInfo.getInstance(this);
        super.onResume();
    }
}
