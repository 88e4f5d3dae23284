/*
 * Car verification screen. Tapping the photo area opens MessageActionDialog with this activity's
 * handler. onActivityResult loads the picked image from the fixed camera file for request codes 1
 * and 3, or from a gallery URI for 2 and 4, then shows it and saves it through BitmapSaver under a
 * generated name. carBitmap and photoName, set there, are read by onClick, so submitting before
 * any photo is chosen only shows a prompt. Upload sends the photo as Base64 to the UploadCarBase64
 * endpoint.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.AsyncUploadTask;
import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapLoader;
import com.example.ailpro.pic.BitmapSaver;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.view.MessageActionDialog;

import java.util.ArrayList;
import java.util.List;

public class CarRelActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 车辆认证
	 */

	@SuppressLint("HandlerLeak")
	Handler handler = new CarRelHandler(this);
	String photoName;
	List uploadNames = new ArrayList();
	List uploadKeys = new ArrayList();
	private Bitmap carBitmap;
	private ImageView carImage;
	UserInfo userInfo;
	private LinearLayout pickPhotoLayout;
	private ImageView backButton;
	TextView submitButton;
	private TextView titleText;
	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) this.findViewById(R.id.left_iv_back);
		backButton.setImageResource(R.drawable.back);
		backButton.setOnClickListener(this);
		submitButton = (TextView) this.findViewById(R.id.right_iv);
		submitButton.setText("提交");
		submitButton.setOnClickListener(this);
		titleText = (TextView) this.findViewById(R.id.tv_title);
		titleText.setText("车辆认证");
		pickPhotoLayout = (LinearLayout) this.findViewById(R.id.layout_pickphoto);
		carImage = (ImageView) this.findViewById(R.id.imgView_carimg);
		pickPhotoLayout.setOnClickListener(this);
		// Shows the image already on record when the user has one.
		if (!AppUtils.isBlank(userInfo.getCar_img())) {
			ImageLoaderHelper.loadImage(userInfo.getCar_img(), carImage, 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv_back:
			this.finish();
			break;
		case R.id.layout_pickphoto:
			new MessageActionDialog(this, handler);
			break;
		case R.id.right_iv:
			// A Car_achieve value of "2" blocks another submission; any other value lets a chosen
			// photo be uploaded.
			if (userInfo.getCar_achieve().equals("2")) {
				ToastUtil.showToastText("审核中，请勿重复提交！");
			} else {
				if (carBitmap != null) {
					LoadingHelper.showCancelable(this, LoadingHelper.loadingText, true);
					uploadNames.add(BitmapSaver.savePath + photoName + ".JPEG");
					uploadKeys.add("upimg");
					// The whole bitmap is Base64-encoded and sent in the POST body as upimg, with
					// the saved file name as upimgName.
					String photoBase64 = BitmapUtils.encodeToBase64(carBitmap);
					uploadCarImage(photoBase64, photoName + ".JPEG");
				} else {
					ToastUtil.showToastText("请选择图片");
				}
			}
			break;
		}

	}

	 

	/**
	 * CarUploadCallback handles the reply; if the task cannot be created or started, only a
	 * network toast appears.
	 */
	private void uploadCarImage(String photoBase64, String photoName) {
		try {
			AsyncUploadTask task = new AsyncUploadTask(
					new CarUploadCallback(this));
			task.execute("http://appup.service-host.example/index.php?c=UserFaith&a=UploadCarBase64"
					+ UserInfo.getInstance(this).getSession(), "post", "upimg="
					+ photoBase64+"&upimgName="+photoName);
		} catch (Exception e) {
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
	}

	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car);
		initViews();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK
				&& (requestCode == 1 || requestCode == 3)) {

			String sdStatus = Environment.getExternalStorageState();
			// Without mounted external storage the camera file cannot be read, so only a log line
			// is written and nothing changes.
			if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
				Logger.log("TestFile", "SD card is not avaiable/writeable right now.");
			} else {
				try {
					String name = Environment.getExternalStorageDirectory()
							+ "/image.jpg";// 照相存的路径
					carBitmap = BitmapLoader.load(name, this);

					// Each pick gets a new name from generateOrderId, so every selection is saved
					// to its own file.
					photoName = AppUtils.generateOrderId();
				 
					carImage.setImageBitmap(carBitmap);
					BitmapSaver.saveBitmap(carBitmap, "" + photoName);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} else if ((requestCode == 2 || requestCode == 4) && resultCode == Activity.RESULT_OK && data != null) {

			try {
				// Queries the returned content URI for its DATA column to get a file path; a null
				// cursor leaves the current photo unchanged.
				Uri originUri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(originUri, proj, null,
						null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					// 最后根据索引值获取图片路径
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));

					carBitmap = BitmapLoader.load(path, this);

					photoName = AppUtils.generateOrderId();
					carImage.setImageBitmap(carBitmap);

					BitmapSaver.saveBitmap(carBitmap, "" + photoName);
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (resultCode != RESULT_CANCELED) {
			// Any other result that is not a cancellation closes the screen.
			finish();
		}
	}

}
