/*
 * Second step of the question sequence. It reads the "zy" answer and the "result" payload from the
 * launching intent and shows a question built from the profile at index 1 of that payload. It then
 * prepares nextIntent for the education step, carrying zy, result and sex forward. Each of the
 * three option layouts gets a listener constructed with this activity.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;

public class Requset_More_MerryActivity extends RequsetBaseActivity {
	TextView marriageText;
	CircleImageView avatar;
	LinearLayout layoutOne, layoutTwo, layoutThree;
	String result, zy;
	Intent nextIntent;

	private void initViews() {
		// Any exception thrown during setup is caught and ignored, so the remaining setup steps
		// after the failing line are skipped without notice.
		try {
			zy = getIntent().getStringExtra("zy");
			result = getIntent().getStringExtra("result");
			// Index 1 picks the entry of the result payload whose profile is shown here; the later
			// steps use 2, 3 and 4.
			UserInfo user = parseUserInfo(result, 1);
			Logger.log(TAG_BASE, "zy:---" + zy);
			layoutOne = (LinearLayout) findViewById(R.id.request_marriage1_zy);
			layoutTwo = (LinearLayout) findViewById(R.id.request_marriage2_zy);
			layoutThree = (LinearLayout) findViewById(R.id.request_marriage3_zy);
			marriageText = (TextView) findViewById(R.id.request_merriage);
			avatar = (CircleImageView) findViewById(R.id.request_header);
			marriageText.setText("我24岁," + user.getMarriage() + ",你结婚了么?");
			ImageLoaderHelper.loadImage(user.getFilename(), avatar,
					R.drawable.request_me);
			// nextIntent is built before the listeners are attached. The "merry" extra is not
			// added at this point.
			nextIntent = new Intent(this, Requset_More_XlActivity.class);
			nextIntent.putExtra("zy", zy);
			nextIntent.putExtra("result", result);
			nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
			layoutOne.setOnClickListener(new MerryOneClickListener(this));
			layoutTwo.setOnClickListener(new MerryTwoClickListener(this));
			layoutThree.setOnClickListener(new MerryThreeClickListener(this));
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.request_info_merriage);
		// initViews must follow setContentView, because every findViewById call depends on the
		// inflated request_info_merriage layout.
		initViews();
	}
}
