/*
 * Shows a six-box numeric keypad at the bottom of the screen and reports the entered PIN through a
 * Handler supplied by the caller. Key clicks go to onKeyPressed, which posts the key to
 * inputHandler; KeypadHandler then calls inputDigit, which fills or clears the boxes in order. The
 * sixth digit sends message 2 with the six-digit string to resultHandler and resets the boxes.
 * Confirm sends message 3 with an empty string, and cancel dismisses the keypad. The visible
 * window is the inner dialog field, not this Dialog itself.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import cn.cynonex.util.Logger;

/**
 * 密码输入键盘
 */
public class PasswordKeypadDialog extends Dialog implements View.OnClickListener {

	private LinearLayout backgroundLayout;
	private TextView box1, box2, box3, box4, box5; // 输入框
	private TextView button0, button1, button2, button3, button4, button5,
			button6, button7, button8, button9; // 数字输入
	private TextView cancelButton, confirmButton; // 取消键、确认键
	private LinearLayout buttonDelete; // 退格键

	Context context;
	/**
	 * The dialog actually shown; all views are looked up in it, and cancel dismisses it.
	 */
	Dialog dialog;
	InputMethodManager inputMethod;
	private TextView box6;

	/**
	 * Last complete entry, rebuilt each time the sixth box is filled.
	 */
	private String password;

	/**
	 * Handler supplied by the caller; it receives what 2 with the password and what 3 with an
	 * empty string.
	 */
	private Handler resultHandler;// 结果

	/**
	 * Bound to the constructing thread's Looper, so inputDigit runs there after each key press.
	 */
	@SuppressLint("HandlerLeak")
	private Handler inputHandler = new KeypadHandler(this);

	/**
	 * Box n is filled only when boxes 1 to n-1 are filled, so the set flags always form a prefix.
	 */
	private boolean filled1, filled2, filled3, filled4, filled5, filled6; // 密码框是否已填充
	private String digit1, digit2, digit3, digit4, digit5, digit6 = ""; // 输入的数字
	/**
	 * Counts digit presses minus backspaces; it is not bounded to 0..6, and clearInput does not
	 * reset it.
	 */
	private int digitCount = 0;// 记录已输入的数字个数

	public PasswordKeypadDialog(Context context, Handler result) {
		super(context);
		this.context = context;
		this.resultHandler = result;
		inputMethod = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Building the views also shows the keypad, so constructing this object is enough to
		// display it.
		initViews();
	}

	private void initViews() {
		dialog = new Dialog(context, R.style.dialogwithoutshadow);
		dialog.setContentView(R.layout.layout_ndialog_customkeyboard);
		Window window = dialog.getWindow();
		backgroundLayout = (LinearLayout) dialog
				.findViewById(R.id.ndialog_layout);
		backgroundLayout.setOnClickListener(this);
		box1 = (TextView) dialog.findViewById(R.id.tv_box1);
		box2 = (TextView) dialog.findViewById(R.id.tv_box2);
		box3 = (TextView) dialog.findViewById(R.id.tv_box3);
		box4 = (TextView) dialog.findViewById(R.id.tv_box4);
		box5 = (TextView) dialog.findViewById(R.id.tv_box5);
		box6 = (TextView) dialog.findViewById(R.id.tv_box6);

		// Hides any soft keyboard for the box windows, so that input comes only from this keypad.
		inputMethod.hideSoftInputFromWindow(box1.getWindowToken(), 0);
		inputMethod.hideSoftInputFromWindow(box2.getWindowToken(), 0);
		inputMethod.hideSoftInputFromWindow(box6.getWindowToken(), 0);
		inputMethod.hideSoftInputFromWindow(box3.getWindowToken(), 0);
		inputMethod.hideSoftInputFromWindow(box4.getWindowToken(), 0);
		inputMethod.hideSoftInputFromWindow(box5.getWindowToken(), 0);

		button0 = (TextView) dialog.findViewById(R.id.tv_button0);
		button1 = (TextView) dialog.findViewById(R.id.tv_button1);
		button2 = (TextView) dialog.findViewById(R.id.tv_button2);
		button3 = (TextView) dialog.findViewById(R.id.tv_button3);
		button4 = (TextView) dialog.findViewById(R.id.tv_button4);
		button5 = (TextView) dialog.findViewById(R.id.tv_button5);
		button6 = (TextView) dialog.findViewById(R.id.tv_button6);
		button7 = (TextView) dialog.findViewById(R.id.tv_button7);
		button8 = (TextView) dialog.findViewById(R.id.tv_button8);
		button9 = (TextView) dialog.findViewById(R.id.tv_button9);
		cancelButton = (TextView) dialog.findViewById(R.id.tv_button_cancel);
		cancelButton.setText("取消");
		buttonDelete = (LinearLayout) dialog
				.findViewById(R.id.layout_button_delete);
		confirmButton = (TextView) dialog.findViewById(R.id.tv_button_confirm);

		button0.setOnClickListener(this);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);
		buttonDelete.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		inputMethod = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Anchors the window at the bottom left with full screen width, 90% opacity and the
		// mystyle animation.
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		wl.x = 0;
		wl.y = 0;
		wl.width = BaseActivity.getScreenWidth(context);
		wl.alpha = 0.9f;
		window.setAttributes(wl);
		window.setWindowAnimations(R.style.mystyle);
		// A touch outside dismisses the inner dialog, just as the cancel key does.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * 键盘事件
	 */
	private void onKeyPressed(String digitValue) {

		// Counting happens at click time, while the box update runs later, when the message is
		// handled; for example, "#" with no box filled still lowers digitCount.
		if (!digitValue.equals("#")) {
			digitCount++;
		} else {
			digitCount--;
		}
		// Posting instead of calling directly routes every key through KeypadHandler's what 5.
		inputHandler.obtainMessage(5, digitValue).sendToTarget();
	}

	/**
	 * 清空输入
	 */
	private void clearInput() {
		// Empties all six boxes and digits; digitCount and password are left as they are.
		digit1 = "";
		digit2 = "";
		digit3 = "";
		digit4 = "";
		digit5 = "";
		digit6 = "";
		filled1 = false;
		filled2 = false;
		filled3 = false;
		filled4 = false;
		filled5 = false;
		filled6 = false;
		box1.setBackgroundResource(R.drawable.box_normal);
		box2.setBackgroundResource(R.drawable.box_normal);
		box3.setBackgroundResource(R.drawable.box_normal);
		box4.setBackgroundResource(R.drawable.box_normal);
		box5.setBackgroundResource(R.drawable.box_normal);
		box6.setBackgroundResource(R.drawable.box_normal);
	}

	/**
	 * 数字输入，"#" 为退格
	 */
	void inputDigit(String digitValue) {
		// A digit fills the first empty box; for example, with boxes 1 to 3 filled, "7" goes to
		// box 4.
		if (!digitValue.equals("#")) {
			if (!filled1) {
				digit1 = digitValue;
				filled1 = true;
				box1.setBackgroundResource(R.drawable.box_filled);
			} else if (!filled2) {
				digit2 = digitValue;
				filled2 = true;
				box2.setBackgroundResource(R.drawable.box_filled);
			} else if (!filled3) {
				digit3 = digitValue;
				filled3 = true;
				box3.setBackgroundResource(R.drawable.box_filled);
			} else if (!filled4) {
				digit4 = digitValue;
				filled4 = true;
				box4.setBackgroundResource(R.drawable.box_filled);
			} else if (!filled5) {
				digit5 = digitValue;
				filled5 = true;
				box5.setBackgroundResource(R.drawable.box_filled);
			} else {
				// Reached when boxes 1 to 5 are filled. The key fills box 6, then the entry is
				// sent and cleared, so the next digit starts again at box 1.
				if (!filled6) {
					digit6 = digitValue;
					filled6 = true;
					box6.setBackgroundResource(R.drawable.box_filled);
				}
				// Concatenation follows box order, so the keys "1" through "6" give "123456".
				password = digit1 + digit2 + digit3 + digit4 + digit5 + digit6;
				Logger.log(BaseActivity.TAG_BASE, "密码：--******");
				resultHandler.obtainMessage(2, password).sendToTarget();
				clearInput();
			}

		} else {
			// Backspace empties the last filled box, from 6 down to 1; with no box filled it
			// changes nothing.
			if (filled6) {
				digit6 = "";
				filled6 = false;
				box6.setBackgroundResource(R.drawable.box_normal);
			} else if (filled5) {
				digit5 = "";
				filled5 = false;
				box5.setBackgroundResource(R.drawable.box_normal);
			} else if (filled4) {
				digit4 = "";
				filled4 = false;
				box4.setBackgroundResource(R.drawable.box_normal);
			} else if (filled3) {
				digit3 = "";
				filled3 = false;
				box3.setBackgroundResource(R.drawable.box_normal);
			} else if (filled2) {
				digit2 = "";
				filled2 = false;
				box2.setBackgroundResource(R.drawable.box_normal);
			} else if (filled1) {
				digit1 = "";
				filled1 = false;
				box1.setBackgroundResource(R.drawable.box_normal);
			}

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel only dismisses the keypad; it does not clear the digits or notify resultHandler.
		case R.id.tv_button_cancel:
			dialog.dismiss();
			break;
		case R.id.tv_button_confirm:
			// Confirm sends what 3 without the digits; the PIN itself is delivered only on the
			// sixth digit.
			resultHandler.obtainMessage(3, "").sendToTarget();
			break;
		case R.id.tv_button0:
			onKeyPressed("0");
			break;
		case R.id.tv_button1:
			onKeyPressed("1");
			break;
		case R.id.tv_button2:
			onKeyPressed("2");
			break;
		case R.id.tv_button3:
			onKeyPressed("3");
			break;
		case R.id.tv_button4:
			onKeyPressed("4");
			break;
		case R.id.tv_button5:
			onKeyPressed("5");
			break;
		case R.id.tv_button6:
			onKeyPressed("6");
			break;
		case R.id.tv_button7:
			onKeyPressed("7");
			break;
		case R.id.tv_button8:
			onKeyPressed("8");
			break;
		case R.id.tv_button9:
			onKeyPressed("9");
			break;
		// The delete key is sent as "#", which inputDigit treats as backspace.
		case R.id.layout_button_delete:
			onKeyPressed("#");
		}

	}

}
