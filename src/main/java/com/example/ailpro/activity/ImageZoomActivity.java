/*
 * Shows one image, whose address comes from the "image" extra, and closes when the image is
 * tapped. onCreate reads the extra before calling initViews, which starts the load.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.ailpro.R;

import com.example.ailpro.log.ImageLoaderHelper;

/**
 * 图片点击查看
 * 
 *
 */
public class ImageZoomActivity extends BaseActivity implements View.OnClickListener {

	private ImageView imageView;
	/** 上下文 */
	Context context6;
	/** 图片的url */
	private String imageUrl;

	private void initViews() {
		imageView = (ImageView) findViewById(R.id.iv_zoom_photo);
		// FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoaderHelper.loadImage(imageUrl, imageView,  R.drawable.default_image);
		imageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 点击图片退出
		case R.id.iv_zoom_photo:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context6 = this;
		setContentView(  R.layout.activity_zoom);
		imageUrl = getIntent().getStringExtra("image");
		initViews();
	}
}
