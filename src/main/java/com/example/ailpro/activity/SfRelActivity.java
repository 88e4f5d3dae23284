package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.AsyncUploadTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapLoader;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.view.MessageActionDialog;

/**
 * 身份认证：身份证正面、反面照片
 */
public class SfRelActivity extends BaseActivity implements OnClickListener {

	@SuppressLint("HandlerLeak")
	Handler handler = new SfRelHandler(this);
	UserInfo userInfo;
	private ImageView backButton;
	private TextView titleView;
	TextView submitView;
	private LinearLayout frontLayout, backLayout;
	private ImageView frontImage, backImage;
	private Bitmap frontBitmap, backBitmap;

	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		submitView = (TextView) findViewById(R.id.header_right_view);
		submitView.setText("提交");
		submitView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("身份认证");
		frontLayout = (LinearLayout) findViewById(R.id.sf_front_layout);
		frontImage = (ImageView) findViewById(R.id.sf_front_image);
		backLayout = (LinearLayout) findViewById(R.id.sf_back_layout);
		backImage = (ImageView) findViewById(R.id.sf_back_image);
		frontLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		if (!AppUtils.isBlank(userInfo.getIdcard_img1())) {
			ImageLoaderHelper.loadImage(userInfo.getIdcard_img1(), frontImage, 0);
		}
		if (!AppUtils.isBlank(userInfo.getIdcard_img2())) {
			ImageLoaderHelper.loadImage(userInfo.getIdcard_img2(), backImage, 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_view:
			finish();
			break;
		case R.id.sf_front_layout:
			new MessageActionDialog(this, handler);
			break;
		case R.id.sf_back_layout:
			new MessageActionDialog(this, handler, 1);
			break;
		case R.id.header_right_view:
			if ("2".equals(userInfo.getIdcard_achieve())) {
				ToastUtil.showToastText("审核中，请勿重复提交！");
			} else if (frontBitmap != null && backBitmap != null) {
				LoadingHelper.showCancelable(this, LoadingHelper.loadingText, true);
				String name = AppUtils.generateOrderId();
				uploadIdcard("upimg1=" + BitmapUtils.encodeToBase64(frontBitmap)
						+ "&upimgName1=" + name + "_1.JPEG"
						+ "&upimg2=" + BitmapUtils.encodeToBase64(backBitmap)
						+ "&upimgName2=" + name + "_2.JPEG");
			} else {
				ToastUtil.showToastText("请选择图片");
			}
			break;
		}
	}

	private void uploadIdcard(String body) {
		try {
			new AsyncUploadTask(new SfRelResultCallback(this)).execute(
					"http://appup.service-host.example/index.php?c=UserFaith&a=UploadIdcardBase64"
							+ UserInfo.getInstance(this).getSession(), "post", body);
		} catch (Exception e) {
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		Bitmap bitmap = null;
		try {
			if (requestCode == 1 || requestCode == 3) {
				// 拍照存的路径
				bitmap = BitmapLoader.load(Environment.getExternalStorageDirectory()
						+ (requestCode == 1 ? "/image.jpg" : "/image2.jpg"), this);
			} else if (data != null && data.getData() != null) {
				bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			}
		} catch (Exception e) {
			Logger.log(TAG_BASE, "load idcard image failed: " + e);
		}
		if (bitmap == null) {
			return;
		}
		if (requestCode == 1 || requestCode == 2) {
			frontBitmap = bitmap;
			frontImage.setImageBitmap(bitmap);
		} else {
			backBitmap = bitmap;
			backImage.setImageBitmap(bitmap);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sfrel_activity);
		initViews();
	}
}
