/*
 * Shows a gift detail dialog whose quote, price and animated icon are all looked up from
 * LoveQuotes by giftIndex, and lets the user send or buy the gift. Pressing the action button
 * compares the stored coin balance with the product price for giftCode. If the balance is too low,
 * it opens a NoticeDialog offering a recharge. Otherwise it posts message 70 with "giftCode,1" to
 * the caller's Handler and dismisses. The visible UI is the inner dialog field, not this Dialog
 * instance.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.LoveQuotes;

public class GiftDialog extends Dialog implements View.OnClickListener {
	Dialog dialog;
	Context context;
	String giftCode;
	private Handler handler;
	private TextView  nameView, closeButton,priceView;
	private Button actionButton;
	private int mode = 0;
	
	GifView giftView;
	int  giftIndex;
	
	/**
	 * giftIndex must be a valid index into the LoveQuotes lists. Mode 0 labels the button for
	 * sending, and any other value labels it for buying.
	 */
	public GiftDialog(Context context, Handler handler, String giftCode, int giftIndex,int mode) {
		super(context);
		this.context = context;
		this.handler = handler;
		this.giftCode = giftCode;
		this.giftIndex = giftIndex;
		this.mode = mode;
		initViews();
	}
	private void initViews() {
		dialog = new Dialog(context, R.style.sign_dialog);
		dialog.setContentView(R.layout.dialog_gift);
		Window window = dialog.getWindow();
		nameView = (TextView)dialog.findViewById(R.id.title);
		nameView.setText(LoveQuotes.getQuote(giftIndex)); 
		closeButton = (TextView)dialog.findViewById(R.id.confirm_button);
		closeButton.setOnClickListener(this);
		priceView = (TextView)dialog.findViewById(R.id.price_text);
		priceView.setText(LoveQuotes.getLevels().get(giftIndex)+"恋币");
		actionButton = (Button)dialog.findViewById(R.id.gift_button);
		giftView = (GifView)dialog.findViewById(R.id.gif_image);
		// The icon list element is cast to Integer, so it must hold a drawable resource id.
		giftView.setGifResource((Integer) LoveQuotes.getIconResIds().get(giftIndex));
		actionButton.setOnClickListener(this);
		if(mode==0){
			actionButton.setText("送给TA");	
		}else{
			actionButton.setText("购买");
		}
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		// The dialog is 80% of the screen width by 60% of the screen height, with zero offsets.
		wl.width = (int)(BaseActivity.getScreenWidth(context) * 0.8);
		wl.height = (int)(BaseActivity.getScreenHeight(context) * 0.6);
		window.setAttributes(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();		
	}
	private void sendGift(String from) {
		// giftCode must parse as an integer, and so must the stored money value, or
		// NumberFormatException is thrown.
		int cost = AppUtils.getProductPrice(Integer.parseInt(this.giftCode));
		int money = Integer.parseInt(UserInfo.getInstance(context).getMoney());
		// Example: a balance of 50 against a cost of 99 opens the recharge notice and leaves this
		// dialog open; a balance of 99 or more goes on to post the message.
		if (money < cost) {
			new NoticeDialog(context, "您的恋币不足，是否要充值？", new GiftRechargeCallback(this), "提示");
			return;
		}
		// Both branches send the same message 70 with "giftCode,1", so mode only changes the button
		// label.
		if(this.mode==0){
			handler.obtainMessage(70, this.giftCode + "," + "1").sendToTarget();
		}else{
			handler.obtainMessage(70, this.giftCode + "," + "1").sendToTarget();
		}
		dialog.dismiss();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_button:
			dialog.dismiss();
			break;
		case R.id.gift_button:
			sendGift("1");
			break;		
		default:
			break;
		}
	}
}
