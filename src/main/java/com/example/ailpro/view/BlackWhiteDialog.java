package com.example.ailpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

/**
 * Bottom sheet of a profile's "more" menu: white list, report and blacklist. The labels follow
 * the black and white flags ("1" = already listed); the choice goes to the handler as message 5
 * with "1", "2" or "3".
 */
public class BlackWhiteDialog extends Dialog implements View.OnClickListener {
	Dialog dialog;
	private TextView whiteOption, reportOption, blackOption, closeButton;
	private Activity activity;
	private Handler handler;
	private String black, white;

	public BlackWhiteDialog(Context context, Handler handler, String black, String white) {
		super(context);
		this.handler = handler;
		this.activity = (Activity) context;
		this.black = black;
		this.white = white;
		initViews();
	}

	private void initViews() {
		dialog = new Dialog(activity, R.style.sign_dialog);
		dialog.setContentView(R.layout.dialog_threechoice);
		closeButton = (TextView) dialog.findViewById(R.id.option_one);
		whiteOption = (TextView) dialog.findViewById(R.id.choice_one);
		reportOption = (TextView) dialog.findViewById(R.id.choice_two);
		blackOption = (TextView) dialog.findViewById(R.id.choice_three);
		whiteOption.setText("1".equals(white) ? "移出白名单" : "加入白名单");
		reportOption.setText("举报");
		blackOption.setText("1".equals(black) ? "取消拉黑" : "拉黑");
		closeButton.setOnClickListener(this);
		whiteOption.setOnClickListener(this);
		reportOption.setOnClickListener(this);
		blackOption.setOnClickListener(this);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		params.x = 0;
		params.y = 0;
		params.width = BaseActivity.getScreenWidth(activity);
		params.alpha = 0.9f;
		window.setAttributes(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private void sendResult(String choice) {
		handler.obtainMessage(5, choice).sendToTarget();
		dialog.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.option_one:
			dialog.dismiss();
			break;
		case R.id.choice_one:
			sendResult("1");
			break;
		case R.id.choice_two:
			sendResult("2");
			break;
		case R.id.choice_three:
			sendResult("3");
			break;
		default:
			break;
		}
	}
}
