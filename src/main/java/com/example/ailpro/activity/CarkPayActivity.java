/*
 * Recharge-card screen. onCreate reads type, value, pay type, item id and enum value from the
 * intent. The user enters a card number and password, and submit checks that both are non-blank.
 * It then shows a cancelable loading dialog and passes everything to PaymentManager.payByCard,
 * whose results go to this activity's CarkPayHandler.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

public class CarkPayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 充值卡充值
	 */

	EditText cardPasswordInput;
	EditText cardNumberInput;
	private ImageView backButton;
	private TextView submitButton;
	private TextView titleText;
	String value;
	String type;
	String payType;
	String eItemId;
	String enumValue;
	String cardNumber;
	String cardPassword;
	@SuppressLint("HandlerLeak")
	public Handler handler = new CarkPayHandler(this);

	private void initViews() {
		backButton = (ImageView) this.findViewById(R.id.left_iv_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) this.findViewById(R.id.tv_title);
		titleText.setText("充值卡充值");
		submitButton = (TextView) this.findViewById(R.id.right_iv);
		submitButton.setOnClickListener(this);
		submitButton.setText("提交");
		cardNumberInput = (EditText) this.findViewById(R.id.et_cardnumber);
		cardPasswordInput = (EditText) this.findViewById(R.id.et_cardpassword);

		// Both fields start with fixed text, which the blank checks in onClick do not reject.
		cardNumberInput.setText("YOUR_CARD_NUMBER");
		cardPasswordInput.setText("YOUR_CARD_PASSWORD");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv_back:
			this.finish();
			break;
		case R.id.right_iv:
			
			cardNumber = cardNumberInput.getText().toString();
			cardPassword = cardPasswordInput.getText().toString();
			if (AppUtils.isBlank(cardNumber)) {
				ToastUtil.showToastText("请输卡号");
			} else {
				if (AppUtils.isBlank(cardPassword)) {
					ToastUtil.showToastText("请输卡号密码");
				} else {
					submitRecharge();
				}
			}
			break;
		}
	}

	private void submitRecharge() {
		LoadingHelper.showCancelable(this, "完命加载中...", true);
		// enums must be a numeric string; a missing or non-numeric extra makes parseInt throw
		// here, after the loading dialog is already shown.
		new PaymentManager().getInstance(this,
				handler).payByCard(payType,
				eItemId, Integer.parseInt(enumValue), type, value, cardNumber,
				cardPassword);

	}
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cardpay);
		// Every extra is read as a string; any extra that is absent stays null.
		type = getIntent().getStringExtra("type");
		value = getIntent().getStringExtra("val");
		payType = getIntent().getStringExtra("paytype");
		eItemId = getIntent().getStringExtra("eitemid");
		enumValue = getIntent().getStringExtra("enums");
		Logger.log(TEST_TAG, "mtype:---" + type);
		Logger.log(TEST_TAG, "mval:---" + value);
		initViews();
	}

}
