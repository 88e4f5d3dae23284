package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;

/**
 * Number pad at the bottom of the screen for the pay password. Each key goes to the handler as
 * message 5 with the digit, or "#" for delete; the screen fills its own boxes.
 */
public class InputDialog extends Dialog implements View.OnClickListener {
	private static final String[] KEYS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "取消",
			"0", "删除" };

	Dialog dialog;
	Context context;
	private Handler handler;

	public InputDialog(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		initViews();
	}

	private void initViews() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		float density = context.getResources().getDisplayMetrics().density;
		LinearLayout pad = new LinearLayout(context);
		pad.setOrientation(LinearLayout.VERTICAL);
		pad.setBackgroundColor(Color.rgb(221, 221, 221));
		for (int row = 0; row < 4; row++) {
			LinearLayout line = new LinearLayout(context);
			line.setOrientation(LinearLayout.HORIZONTAL);
			for (int col = 0; col < 3; col++) {
				String key = KEYS[row * 3 + col];
				TextView button = new TextView(context);
				button.setText(key);
				button.setTag(key);
				button.setGravity(Gravity.CENTER);
				button.setTextSize(key.length() == 1 ? 24 : 16);
				button.setTextColor(Color.rgb(51, 51, 51));
				button.setBackgroundColor(Color.WHITE);
				button.setOnClickListener(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
						(int) (54 * density), 1);
				lp.setMargins(1, 1, 1, 1);
				line.addView(button, lp);
			}
			pad.addView(line, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		dialog.setContentView(pad);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		wl.x = 0;
		wl.y = 0;
		wl.width = BaseActivity.getScreenWidth(context);
		window.setAttributes(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		String key = (String) v.getTag();
		if (key.equals("取消")) {
			dialog.dismiss();
		} else if (key.equals("删除")) {
			handler.obtainMessage(5, "#").sendToTarget();
		} else {
			handler.obtainMessage(5, key).sendToTarget();
		}
	}
}
