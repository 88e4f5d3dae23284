/*
 * Shows a screen with a blank title and a hidden content image, leaving only a close icon, which
 * finishes the activity when tapped.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

public class ClbGirlActivity extends Activity implements View.OnClickListener   {

	private TextView titleView;
	private ImageView closeButton;
	private ImageView contentImage;
	
	@Override
	public void onClick(View s) {
		switch (s.getId()) {
		// Any other view id reaches the default branch and does nothing.
		case R.id.myinfo_icon_close:
			finish();
		default:
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_clbgirl_layout);
		
		titleView = (TextView)this.findViewById(R.id.title_backbar_center_tv);
		titleView.setText("");
		contentImage = (ImageView) this.findViewById(R.id.game_icon_IV);
		contentImage.setVisibility(View.GONE);
		closeButton = (ImageView) this.findViewById(R.id.myinfo_icon_close);
		closeButton.setOnClickListener(this);
	}


}
