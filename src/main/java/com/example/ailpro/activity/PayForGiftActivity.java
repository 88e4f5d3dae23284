package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.Gift;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.LoveQuotes;

/**
 * 购买礼物：恋币支付或其他支付方式
 */
public class PayForGiftActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private TextView titleView, nameView, priceView;
	private TextView coinPayButton, otherPayButton;
	UserInfo userInfo;
	String itemId;
	String itemNum = "1";

	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		Gift gift = (Gift) getIntent().getSerializableExtra("gift_info");
		itemId = gift.getItem_id();
		int index = LoveQuotes.getCodes().indexOf(Integer.valueOf(itemId));
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("购买礼物");
		nameView = (TextView) findViewById(R.id.gift_name);
		nameView.setText(LoveQuotes.getQuote(index));
		priceView = (TextView) findViewById(R.id.gift_price);
		priceView.setText(LoveQuotes.getLevels().get(index) + "恋币");
		coinPayButton = (TextView) findViewById(R.id.gift_pay_coin);
		coinPayButton.setOnClickListener(this);
		otherPayButton = (TextView) findViewById(R.id.gift_pay_other);
		otherPayButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_view:
			finish();
			break;
		case R.id.gift_pay_coin:
			String params = "type=1" + "&itemID=" + itemId + "&num=" + itemNum;
			new HttpTask(new PayForGiftCallback(this), this).request("http://app.matchservice.example/index.php?c=Payment&a=pay"
					+ DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&" + params));
			break;
		case R.id.gift_pay_other:
			PayNavigator.savePayType(this, "15");
			PayNavigator.startPayFlow(this, itemId, itemNum);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payforgift_activity);
		initViews();
	}
}
