/*
 * Base activity that sends the back key to TestMainActivity at the root of a new, cleared task
 * instead of just closing the current screen. It also exposes two public log tag strings.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

public class RequsetBaseActivity extends BaseActivity {

	public static String baseTag = "BaseActivity";
	public static String testTag = "TestTAG";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InlinedApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// back key returns to the test main screen in a fresh task
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent(this, TestMainActivity.class);
			// FLAG_ACTIVITY_CLEAR_TASK dates from API 11, which is why InlinedApi is suppressed
			// above.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				startActivity(intent);
			} else {
				startActivityForResult(intent, 1);
			}
			// Returning true consumes the key, so the default back behavior of finishing this
			// activity does not also run.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
