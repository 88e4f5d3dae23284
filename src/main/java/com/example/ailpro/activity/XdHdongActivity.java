/*
 * Hosts ImageWallFragment in the containerx layout and sends the back key through
 * BaseActivity.confirmExitOnBack, which consumes the key when it returns true.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.example.ailpro.R;
import com.example.ailpro.xdimg.ImageWallFragment;

public class XdHdongActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	     setContentView(R.layout.activity_x_hdong);
	        // commitAllowingStateLoss adds the fragment without throwing even if the activity's
	        // state has already been saved.
	        getSupportFragmentManager()
	                .beginTransaction().add(R.id.containerx, new ImageWallFragment())
	                .commitAllowingStateLoss();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (BaseActivity.confirmExitOnBack(this, keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
