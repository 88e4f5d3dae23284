package com.example.ailpro.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.AsyncUploadTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.PhoneManagerActivity;
import com.example.ailpro.activity.Requset_More_ZyActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapLoader;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import java.io.File;

/**
 * 拍照或从相册选图，裁成正方形头像后上传。
 * croptype 1 拍照、0 相册；type 2 注册时上传头像（之后进入 Requset_More_ZyActivity），
 * 22 相册管理添加照片（之后回到 PhoneManagerActivity），其他返回上一页。
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {

	private static final int AVATAR_SIZE = 400;

	private ImageView backButton;
	private TextView titleView;
	private TextView confirmView;
	private ImageView cropView;
	Bitmap croppedBitmap;
	int cropType;
	int type;
	String sex;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("上传头像");
		confirmView = (TextView) findViewById(R.id.header_right_view);
		confirmView.setText("确定");
		confirmView.setOnClickListener(this);
		cropView = (ImageView) findViewById(R.id.crop_image);
	}

	private void pickImage() {
		if (cropType == 1) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg")));
			startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 2);
		}
	}

	/**
	 * 取中间的正方形并缩放到头像大小
	 */
	static Bitmap cropSquare(Bitmap bitmap, int size) {
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
				(bitmap.getHeight() - side) / 2, side, side);
		return Bitmap.createScaledBitmap(square, size, size, true);
	}

	private void uploadImage() {
		LoadingHelper.showCancelable(this, LoadingHelper.loadingText, true);
		try {
			new AsyncUploadTask(new CropUploadCallback(this)).execute(
					"http://appup.service-host.example/index.php?c=UserImg&a=ImgUploadBase64"
							+ UserInfo.getInstance(this).getSession(), "post",
					"upimg=" + BitmapUtils.encodeToBase64(croppedBitmap) + "&upimgName="
							+ AppUtils.generateOrderId() + ".JPEG");
		} catch (Exception e) {
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
	}

	/**
	 * 按调用方的 type 继续
	 */
	void goOn() {
		if (type == 2) {
			Intent intent = new Intent(this, Requset_More_ZyActivity.class);
			intent.putExtra("sex", sex);
			startActivity(intent);
		} else if (type == 22) {
			startActivity(new Intent(this, PhoneManagerActivity.class));
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_view:
			goOn();
			break;
		case R.id.header_right_view:
			if (croppedBitmap != null) {
				uploadImage();
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = null;
		if (resultCode == RESULT_OK) {
			try {
				if (requestCode == 1) {
					bitmap = BitmapLoader.load(Environment.getExternalStorageDirectory() + "/image.jpg", this);
				} else if (data != null && data.getData() != null) {
					bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				}
			} catch (Exception e) {
				Logger.log(TAG_BASE, "load image failed: " + e);
			}
		}
		if (bitmap == null) {
			goOn();
			return;
		}
		croppedBitmap = cropSquare(bitmap, AVATAR_SIZE);
		cropView.setImageBitmap(croppedBitmap);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cropimage_activity);
		cropType = getIntent().getIntExtra("croptype", 0);
		type = getIntent().getIntExtra("type", 0);
		sex = getIntent().getStringExtra("sex");
		initViews();
		pickImage();
	}
}
