/*
 * Builds the visitor and topic avatar rows on the UI thread from lists the callbacks stored on the
 * activity. Code 5 reads visitList and code 3 reads talkList. Each clears its layout, inflates one
 * visit_item per shown entry, and picks badges and click target by the FEATURE_99 check. An empty
 * list shows a hint text instead of rows.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.util.PermissionChecker;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GrayscaleTransformation;
import com.example.ailpro.view.LoadingHelper;

class WdHandler extends Handler {

	final WdFragmentActivity activity;

	WdHandler(WdFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 5: // 访客显示
			// Clearing first lets a repeated message 5 rebuild the row rather than append
			// duplicate avatars.
			activity.visitLayout.removeAllViews();
			if (activity.visitList.size() != 0) {
				activity.scoreText.setVisibility(View.GONE);
				for (int i = 0; i < activity.visitList.size(); i++) {
					View view = LayoutInflater.from(activity).inflate(
							R.layout.visit_item, null);
					CircleImageView visitImage = (CircleImageView) view
							.findViewById(R.id.visitImage);
					ImageView visitVip = (ImageView) view
							.findViewById(R.id.visitVip);
					ImageView visitLevel = (ImageView) view
							.findViewById(R.id.visitLevel);

					// With the permission, the badges are hidden and the click opens this
					// visitor's details. Without it, the badges show and the click leads to
					// VipPtActivity.
					if (PermissionChecker.checkPermission(activity,
							PermissionChecker.FEATURE_99)) {
						visitVip.setVisibility(View.GONE);
						visitLevel.setVisibility(View.GONE);
						view.setOnClickListener(new UidClickListener(this, i));
					} else {
						view.setOnClickListener(new VipClickListener(this));
						visitVip.setVisibility(View.VISIBLE);
						visitLevel.setVisibility(View.VISIBLE);
					}
					// Online visitors, those whose online value is "1", load in colour; all others
					// load through GrayscaleTransformation.
					if (activity.visitList.get(i).getOnline().equals("1")) {
						Glide.with(activity)
								.load(activity.visitList.get(i).getFilename())
								.placeholder(R.drawable.default_img)
								.into(visitImage);
					} else {
						Glide
								.with(activity)
								.load(activity.visitList.get(i).getFilename())
								.placeholder(R.drawable.default_img)
								.bitmapTransform(new GrayscaleTransformation(activity))
								.into(visitImage);
					}

					activity.visitLayout.addView(view);
				}
			} else {
				activity.scoreText.setVisibility(View.VISIBLE);
			}
			break;

		case 3:// 话题显示
		
			LoadingHelper.dismiss();
			activity.topicLayout.removeAllViews();
			if (activity.talkList.size() != 0) {
				activity.vipLevelText.setVisibility(View.GONE);
				for (int i = 0; i < activity.talkList.size(); i++) {
					// Only the first five talks get a view. For example, eight entries give five
					// avatars, and the loop passes over the rest doing nothing.
					if (i < 5) {
						View view = LayoutInflater.from(activity).inflate(
								R.layout.visit_item, null);
						CircleImageView visitImage = (CircleImageView) view
								.findViewById(R.id.visitImage);
						ImageView visitVip = (ImageView) view
								.findViewById(R.id.visitVip);
						ImageView visitLevel = (ImageView) view
								.findViewById(R.id.visitLevel);

						if (PermissionChecker.checkPermission(activity,
								PermissionChecker.FEATURE_99)) {
							visitVip.setVisibility(View.GONE);
							visitLevel.setVisibility(View.GONE);
							view.setOnClickListener(new DetailsClickListener(
									this, i));
						} else {
							visitVip.setVisibility(View.VISIBLE);
							visitLevel.setVisibility(View.VISIBLE);
							view.setOnClickListener(new VipPtClickListener(this));
						}
						// Topic avatars load through ImageLoaderHelper rather than Glide, with the
						// same default placeholder and no grayscale step.
						ImageLoaderHelper.loadImage(activity.talkList.get(i)
								.getFilename(), visitImage,
								R.drawable.default_img);
						activity.topicLayout.addView(view);
					}
				}

			} else {
					activity.vipLevelText.setVisibility(View.VISIBLE);

			}
			break;
		}
	}
}
