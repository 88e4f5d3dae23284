/*
 * Shows the outcome of a submitted order. The title is the product name for the itemid extra, and
 * the message and status text depend on the paytype extra. The footer button sets
 * SharedCounter.count to 3 and returns to TestMainActivity as a fresh task; the back button just
 * finishes.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.filter.SharedCounter;
import com.example.ailpro.util.AppUtils;

public class OrderDesActivity extends BaseActivity implements OnClickListener
{
	private ImageView backButton;
	private TextView titleView;
	TextView nextButton;
	
	/**
	 * Both values are overwritten in onCreate by the intent extras, which are null when an extra
	 * is absent.
	 */
	private String itemId="1";
	private String payType="7";
	TextView messageView;
	TextView statusView;
	String message;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_des);
		itemId=getIntent().getStringExtra("itemid");
		payType=getIntent().getStringExtra("paytype");
		initViews();
	}

	private void initViews()
	{
		// Any exception thrown here is caught and dropped, leaving the screen partly filled.
		// Examples are a NumberFormatException from a non-numeric itemid or a NullPointerException
		// from a missing paytype.
		try
		{
			backButton=(ImageView)findViewById(R.id.back_button);
			backButton.setOnClickListener(OrderDesActivity.this);
			titleView=(TextView)findViewById(R.id.common_title);
			nextButton=(TextView)findViewById(R.id.footer_tip);
			messageView=(TextView)findViewById(R.id.des_1);
			statusView=(TextView)findViewById(R.id.order_status);
			titleView.setText(AppUtils.getProductName(Integer.parseInt(itemId)));
			nextButton.setOnClickListener(OrderDesActivity.this);
			
			// Pay types 6 and 7 show the bank-call instructions with part of the text coloured,
			// and 10 shows the same text uncoloured. Any other type shows a generic confirmation
			// that includes the phone number from BaseActivity.getPhoneOrDefault.
			if(payType.equals("6")||payType.equals("7"))
			{
				message="请等待接听银联电话020-95192/0731-952123,并按语音提示进行操作。如果2分钟内未接到银联来电,该银行卡也许不支持,请返回更换其他银行的银行卡再支付,支付成功后请查看管理员消息。";

				statusView.setText("订单已提交");
				// colour part of the message
				SpannableStringBuilder style=new SpannableStringBuilder(message);
				// The span covers indexes 56 up to but not including 82 of message, so it depends
				// on that string's exact length and wording.
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")),56,82,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				messageView.setText(style);
				
			}else if(payType.equals("10"))
			{
				message="请等待接听银联电话020-95192/0731-952123,并按语音提示进行操作。如果2分钟内未接到银联来电,该银行卡也许不支持,请返回更换其他银行的银行卡再支付,支付成功后请查看管理员消息。";

				statusView.setText("恭喜您提交成功");
				messageView.setText(message.trim());
			}else{

				message="您的订单已提交成功,我司将会在收到款的第一时间为你开通服务并以短信的方式和管理员消息通知您,如有疑问请咨询服务热线"+BaseActivity.getPhoneOrDefault(this)+".";

				statusView.setText("提交成功");
				messageView.setText(message.trim());
			}
		}catch (Exception e)
		{
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.footer_tip:
			SharedCounter.count=3;
			Intent intent=new Intent(OrderDesActivity.this,TestMainActivity.class);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				// On Honeycomb and later, CLEAR_TASK together with NEW_TASK discards the existing
				// task so the main activity starts alone; older versions lack CLEAR_TASK and only
				// get NEW_TASK.
				int flag=Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK;  
				intent.addFlags(flag);   
			}else {
			    int flag= Intent.FLAG_ACTIVITY_NEW_TASK;  
				intent.addFlags(flag);        
			}   
			startActivity(intent);
			break;
			
			
		case R.id.back_button:
			finish();
			break;
			
		case R.id.tw_help_margin:
			startActivity(new Intent(OrderDesActivity.this,HelpCenterActivity.class));
			break;
		case R.id.tw_safe_margin:
			startActivity(new Intent(OrderDesActivity.this,SafeCenterActivity.class));
			break;
		}
	}
}
