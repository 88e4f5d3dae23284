/*
 * Lets the user choose where the avatar comes from, after the sex value arrives from the previous
 * screen. onCreate reads the "sex" extra before initViews, because initViews uses it to pick the
 * placeholder avatar, and then builds the intent for Requset_More_ZyActivity. Each handled click
 * starts a screen that carries "sex" and then finishes this one, so this screen is not kept on the
 * back stack.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.cropimage.CropImageActivity;
import com.bumptech.glide.Glide;

public class UploadImageActivity extends BaseActivity implements View.OnClickListener{
	private ImageView avatarView;
	private ImageView confirmButton;
	private TextView cameraOption;
	private TextView albumOption;
	private TextView titleText;
	Intent nextIntent;
	String sex = "";
	
	private void initViews(){
    	avatarView = (ImageView)findViewById(R.id.uploadimage_imageview_avatar);
    	// Only the exact string "1" shows the man drawable; any other value shows the woman
    	// drawable.
    	if(sex.equals("1")){
        	Glide.with(this).load(R.drawable.man).centerCrop().into(avatarView);
    	}else{
        	Glide.with(this).load(R.drawable.woman).centerCrop().into(avatarView);
    	}
    	
    	// The title bar's back image acts as the confirm control: clicking it moves forward to
    	// nextIntent instead of going back.
    	confirmButton = (ImageView)findViewById(R.id.title_back_imageview);
    	cameraOption = (TextView)findViewById(R.id.uploadimage_textview_camera);
    	albumOption = (TextView)findViewById(R.id.uploadimage_textview_album);
    	titleText = (TextView)findViewById(R.id.title_tv_title);
    	titleText.setText("上传头像");
    	confirmButton.setOnClickListener(this);
    	albumOption.setOnClickListener(this);
    	cameraOption.setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_uploadimage);
		sex = getIntent().getStringExtra("sex");
		initViews();
		nextIntent = new Intent(this, Requset_More_ZyActivity.class);
		nextIntent.putExtra("sex", sex);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_back_imageview:
			startActivity(nextIntent);
			finish();
			break;
		// Camera and album both open CropImageActivity with "type" 2. They differ only in
		// "croptype", which is 1 for the camera and 0 for the album.
		case R.id.uploadimage_textview_camera:
			Intent cameraPic = new Intent(UploadImageActivity.this, CropImageActivity.class);
			cameraPic.putExtra("croptype", 1);
			cameraPic.putExtra("type", 2);
	        cameraPic.putExtra("sex", sex);
			startActivity(cameraPic);
			finish();
			break;
		case R.id.uploadimage_textview_album:
			Intent albumPic = new Intent(UploadImageActivity.this, CropImageActivity.class);
			albumPic.putExtra("croptype", 0);
			albumPic.putExtra("type", 2);
	        albumPic.putExtra("sex", sex);
			startActivity(albumPic);
			finish();
			break;
		}
	}
}
