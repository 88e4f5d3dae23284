/*
 * Collects a six-digit payment password and returns it to the calling activity. Tapping the hint
 * area opens an InputDialog that is given this activity's handler. replaceEmojiTags takes one key
 * at a time and fills the masked boxes in order, so the real digits live only in the digit fields
 * while each box just shows "*". When the sixth digit arrives, the digits are joined and sent back
 * under the "pass" extra with RESULT_OK, and the activity finishes. The back button finishes
 * without setting a result.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.InputDialog;

public class PayPassActivity extends BaseActivity implements OnClickListener{
	
	private ImageView backButton;
	private TextView titleView;
	
	private LinearLayout hintLayout;
	/**
	 * The six boxes act as a left-to-right stack. A box's text being blank is the only test of
	 * whether that position is filled.
	 */
	private TextView passBox1,passBox2,passBox3,passBox4,passBox5,passBox6;
	/**
	 * Only digit6 starts as "". Digits 1 to 5 are assigned before they are ever joined, because a
	 * box becomes non-blank only in the same branch that sets its digit.
	 */
	private String digit1,digit2,digit3,digit4,digit5,digit6 = "";
	InputMethodManager inputMethodManager ;
	
	/**
	 * Passed to InputDialog when the hint layout is tapped.
	 */
	private Handler handler = new PayPassHandler(this);
	
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.go_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("输入密码");
		
		hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
		hintLayout.setOnClickListener(this);
		
		passBox1 = (TextView) findViewById(R.id.passbox_one);
		passBox2 = (TextView) findViewById(R.id.passbox_two);
		passBox3 = (TextView) findViewById(R.id.passbox_three);
		passBox4 = (TextView) findViewById(R.id.passbox_four);
		passBox5 = (TextView) findViewById(R.id.passbox_five);
		passBox6 = (TextView) findViewById(R.id.passbox_six);
		// inputMethodManager must already be set when this runs, so onCreate assigns it before
		// calling initViews. Each box's window is asked to hide the soft keyboard, since digits
		// come from InputDialog instead.
		inputMethodManager.hideSoftInputFromWindow(passBox1.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passBox2.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passBox6.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passBox3.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passBox4.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passBox5.getWindowToken(), 0);
	}
	
	// "#" deletes the last entered digit; any other key fills the next empty box
	void replaceEmojiTags(String content_text) {
	
		// Each non-"#" key fills the first blank box. Example: with boxes 1 to 3 filled, key "7"
		// sets digit4 = "7" and box 4 shows "*".
		if (!content_text.equals("#")) {
			if(AppUtils.isBlank(passBox1.getText().toString())){
				digit1 = content_text;
				passBox1.setText("*");
			} else if(AppUtils.isBlank(passBox2.getText().toString())){
				digit2 = content_text;
				passBox2.setText("*");
			} else if(AppUtils.isBlank(passBox3.getText().toString())){
				digit3 = content_text;
				passBox3.setText("*");
			} else if(AppUtils.isBlank(passBox4.getText().toString())){
				digit4 = content_text;
				passBox4.setText("*");
			} else if(AppUtils.isBlank(passBox5.getText().toString())){
				digit5 = content_text;
				passBox5.setText("*");
			} else {
				if(AppUtils.isBlank(passBox6.getText().toString())){
					digit6 = content_text;
					passBox6.setText("*");
				}
				String passStr = digit1 + digit2 + digit3 + digit4 + digit5 + digit6;
				Intent result = new Intent();
				result.putExtra("pass", passStr);
				// Finishing right after setting the result means a seventh key is never processed.
				PayPassActivity.this.setResult(Activity.RESULT_OK, result);
				PayPassActivity.this.finish();
			}
		} else {
			// Deletion scans from box 6 back to box 1 and clears the last filled box and its
			// digit, so the next key refills that same position. With all boxes blank, "#" does
			// nothing.
			if(!AppUtils.isBlank(passBox6.getText().toString())){
				digit6 = "";
				passBox6.setText("");
			} else if(!AppUtils.isBlank(passBox5.getText().toString())){
				digit5 = "";
				passBox5.setText("");
			} else if(!AppUtils.isBlank(passBox4.getText().toString())){
				digit4 = "";
				passBox4.setText("");
			} else if(!AppUtils.isBlank(passBox3.getText().toString())){
				digit3 = "";
				passBox3.setText("");
			} else if(!AppUtils.isBlank(passBox2.getText().toString())){
				digit2 = "";
				passBox2.setText("");
			} else if(!AppUtils.isBlank(passBox1.getText().toString())){
				digit1 = "";
				passBox1.setText("");
			}
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hint_layout:
			// Opens the keypad dialog, which receives this activity's handler.
			new InputDialog(this, handler);
			break;
		case R.id.go_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_pay_pass);
		inputMethodManager  = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initViews();
	}
}
