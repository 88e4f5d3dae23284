/*
 * Shows a banner screen that extends plain Activity rather than BaseActivity. onCreate clears the
 * title, hides the banner image and registers this class for the action and close buttons. The
 * action button saves pay type "4" through PayNavigator, then starts the pay flow with the
 * arguments "81" and "1". The close button finishes the screen.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

public class BannerActivity extends Activity implements OnClickListener {

		private ImageView closeButton;
		private Button actionButton;
		private TextView titleView;
		private ImageView bannerImage;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
		    case R.id.vip_gotoVIP:
		      	  // The pay type is saved first, so it is already stored when startPayFlow runs.
		      	  PayNavigator.savePayType(BannerActivity.this,"4");
		          PayNavigator.startPayFlow( BannerActivity.this, "81", "1");
		    	break;
		    case R.id.main_top_close:
		    	finish();
		    	break;
		    default:
		    	break;
		    }
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.ailp_banner);
			
			actionButton = (Button) findViewById(R.id.vip_gotoVIP);
			titleView = (TextView) findViewById(R.id.main_top_title);
			titleView.setText( "" );
			actionButton.setOnClickListener(this);
			bannerImage = (ImageView) findViewById(R.id.banner_image);
			// Hidden from the start, so only the title bar and the action button are visible.
			bannerImage.setVisibility(View.GONE);
			closeButton =  (ImageView) findViewById(R.id.main_top_close);
			closeButton.setOnClickListener(this);
		}
	}
