/*
 * Picture browser reached from the publish screen's chooser. onCreate initialises the ImageManager
 * singleton, then loadData fetches the image list and decodes a shared placeholder bitmap, and
 * initViews binds that list to a TestPicAdapter with a TestPicItemClickListener.
 */
package com.example.ailpro.pic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.example.ailpro.R;

import java.util.List;

public class TestPicActivity extends Activity {

	GridView gridView;
	TestPicAdapter adapter;

	List images;

	ImageManager imageLoader;

	/**
	 * Static, so other classes can reach it without a reference to this activity; each onCreate
	 * decodes it again.
	 */
	public static Bitmap placeholderBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);

		this.imageLoader = ImageManager.getInstance();
		imageLoader.init(getApplicationContext());

		loadData();
		initViews();
	}

	private void loadData() {
		// Any exception is swallowed; images then stays null and the adapter is built with null.
		try {
			images = imageLoader.loadImages(false);
			
			placeholderBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.btn_choosephoto);
		} catch (Exception e) {
			
		}
	}

	private void initViews() {
		gridView = (GridView) findViewById(R.id.photo_grid);
		adapter = new TestPicAdapter(this, images);
		gridView.setAdapter(adapter);
		
		gridView.setOnItemClickListener(new TestPicItemClickListener(this));
	}
	
	/**
	 * Public with a single View parameter, which is the signature that a layout's android:onClick
	 * attribute needs.
	 */
	public void onFinish(View v) {
		finish();
	}

}
