/*
 * Shows a grid of images that the launching intent passes as a serializable list under
 * "imagelist". onCreate sets up the ImageManager singleton with the application context, then
 * reads the list, and only then builds the views. The adapter is built from that list and the
 * activity's GridHandler, so this order matters.
 */
package com.example.ailpro.pic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.example.ailpro.R;

import java.util.List;

public class ImageGridActivity extends Activity {

	GridView gridView;
	ImageGridAdapter adapter;

	ImageManager imageLoader;

	List images;

	Button confirmButton;

	TextView titleView;

	/**
	 * The handler is created in a field initializer, so it already exists when initViews passes it
	 * to the adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new GridHandler(this);

	private void initViews() {
		titleView = (TextView) findViewById(R.id.photo_title);
		titleView.setOnClickListener(new ConfirmClickListener(this));

		gridView = (GridView) findViewById(R.id.photo_grid);
		// A transparent selector hides the grid's default press highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageGridAdapter(this, images, handler);
		gridView.setAdapter(adapter);

		adapter.setImageLoadListener(new ImageLoadListener(this));

		gridView.setOnItemClickListener(new GridItemListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_grid);

		// init receives the application context rather than the activity, so the singleton does
		// not hold onto this screen.
		this.imageLoader = ImageManager.getInstance();
		imageLoader.init(getApplicationContext());

		Intent intent = getIntent();
		// This must run before initViews; otherwise the adapter would be built with a null list.
		images = (List) intent.getSerializableExtra("imagelist");

		initViews();

		confirmButton = (Button) findViewById(R.id.btn_ok);
		confirmButton.setOnClickListener(new ConfirmListener(this));
	}
	
}
