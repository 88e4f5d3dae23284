/*
 * Payment confirmation screen. onCreate reads the bank account details and pay type from the
 * shared UserInfo, and the item id, count, money and name from the intent; initViews shows them.
 * The pay button asks PaymentManager to pay by bank with the stored pay type, the item and the
 * count. The other button forwards the item id and count to ChoosePayStyleWyActivity.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;

public class PayConfigActivity extends BaseActivity implements OnClickListener
{
	private ImageView backButton;
	private TextView titleView;

	String accountNo;
	String accountName;
	String accountPhone;
	String accountId;
	String itemId;
	String count;
	String payType;
	String money;
	String itemName;

	TextView productNameView;
	TextView accountNoView;
	TextView accountPhoneView;
	TextView accountNameView;
	TextView priceView;

	TextView payButton;
	TextView chooseStyleButton;

	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_config);

		userInfo = UserInfo.getInstance(this);
		accountNo = userInfo.getPay_account_no();
		accountName = userInfo.getPay_account_name();
		accountPhone = userInfo.getPay_account_phone();
		accountId = userInfo.getPay_account_ID();
		payType = userInfo.getPay_type();
		itemId = getIntent().getStringExtra("itemid");
		count = getIntent().getStringExtra("num");

		// getStringExtra returns null rather than throwing when an extra is absent, so in that
		// case money and itemName end up null, not empty.
		try
		{
			money = getIntent().getStringExtra("money");
			itemName = getIntent().getStringExtra("name");
		} catch (Exception e)
		{
			money = "";
			itemName = "";
		}

		initViews();
	}

	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("支付确认");

		productNameView = (TextView) findViewById(R.id.product_name);
		accountNoView = (TextView) findViewById(R.id.account_no);
		accountPhoneView = (TextView) findViewById(R.id.account_phone);
		accountNameView = (TextView) findViewById(R.id.account_name);
		priceView = (TextView) findViewById(R.id.dd_jg);

		// itemId must be non-null here, since equals is called on it. For item 1 the shown price
		// is AppUtils.getProductPrice(1) times the count extra, which must parse as an integer; a
		// price of 30 with a count of 2 shows 60元. Other non-blank item ids show the money extra
		// as passed.
		if (itemId.equals("1"))
		{
			priceView.setText(AppUtils.getProductPrice(Integer.parseInt(itemId)) * Integer.parseInt(count) + "元");
		} else if (AppUtils.isBlank(itemId))
		{
			priceView.setText(AppUtils.getProductPrice(Integer.parseInt(itemId)) + "元");
		} else
		{
			priceView.setText(money + "元");
		}

		// A blank name extra falls back to AppUtils.getProductName for the item id, which then
		// must parse as an integer.
		if (AppUtils.isBlank(itemName))
		{
			productNameView.setText(AppUtils.getProductName(Integer.parseInt(itemId)));
		} else
		{
			productNameView.setText(itemName);
		}
		accountNoView.setText(accountNo);
		accountPhoneView.setText(accountPhone);
		accountNameView.setText(accountName);

		payButton = (TextView) findViewById(R.id.a_external_account);
		chooseStyleButton = (TextView) findViewById(R.id.tw_other_pay);
		payButton.setOnClickListener(this);
		chooseStyleButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.back_button:
			finish();
			break;

		case R.id.a_external_account:
			// getInstance is called on a fresh PaymentManager and passed handler, which is built
			// with this activity; count is parsed again here and must be numeric.
			PaymentManager p2 = new PaymentManager().getInstance(this, handler);
			p2.payByBank(payType, itemId, Integer.parseInt(count), "", "", "", "", "");
			break;

		case R.id.tw_other_pay:
			Intent intent = new Intent(this, ChoosePayStyleWyActivity.class);
			intent.putExtra("itemid", itemId);
			intent.putExtra("num", count);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Public, and created during construction, so it exists before any pay click passes it on.
	 */
	public Handler handler = new PayConfigHandler(this);

}
