/*
 * Shows the user's photo album in a grid. loadImages copies the images held by UserInfo into a
 * fresh list, puts a placeholder entry in front, and builds a new ImageGridAdapter along with new
 * click and long-click listeners. It runs from initViews in onCreate and again in every onResume,
 * so the grid is rebuilt from UserInfo each time the screen returns to the foreground. On first
 * launch it therefore runs twice.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.Logger;
import com.example.ailpro.R;
import com.example.ailpro.adapter.ImageGridAdapter;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PhoneManagerActivity extends BaseActivity implements
		OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private GridView photoGrid;

	/**
	 * Raw list. It is passed to nothing in this file; the grid is fed by the local list built in
	 * loadImages.
	 */
	ArrayList photoList = new ArrayList();
	ImageGridAdapter adapter;
	String photoPath;
	@SuppressLint("HandlerLeak")
	public Handler handler = new PhoneManagerHandler(this);

	private void initViews() {
		
		backButton = (ImageView) findViewById(R.id.go_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("相册管理");
		photoGrid = (GridView) findViewById(R.id.grideView);
		loadImages();
	}

	private void loadImages(){
		
		UserInfo newInfo = UserInfo.getInstance(this);
		Logger.log(APP_NAME, "imgslist:---"+newInfo.getImagelist().size());
		ArrayList imglist = newInfo.getImagelist();
		// Grid order: position 0 is the placeholder and position n is imglist index n - 1.
		// Example: with 3 stored images the grid has 4 cells, and cell 2 shows imglist[1].
		List datmap = new ArrayList();
		// placeholder entry shown first in the grid
		Image iconImage = new Image();
		// Every field of the placeholder is set to the same marker value, which tells it apart
		// from real image entries.
		iconImage.setId("image");
		iconImage.setIshead("image");
		iconImage.setIscheck("image");
		iconImage.setFilename("image");
		datmap.add(iconImage);
		// With an empty image list, the grid holds only the placeholder.
		for (int i = 0; i < imglist.size(); i++) {
			
			Logger.log(APP_NAME, i+"url+onresome:---"+((Image) imglist.get(i)).getFilename());
			datmap.add((Image) imglist.get(i));
		}
		
		// A new adapter and new listeners are created on every call instead of refreshing the
		// existing adapter.
		adapter = new ImageGridAdapter(this,
				datmap);
		photoGrid.setAdapter(adapter);
		photoGrid.setOnItemClickListener(new PhoneManagerItemClickListener(this));
		photoGrid.setOnItemLongClickListener(new PhoneManagerItemLongClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_photo_gal);
		initViews();
	}

	@Override
	protected void onResume() {
		// Rebuilds the grid before the superclass resume so that changes to UserInfo's image list
		// made on other screens appear.
		loadImages();
		super.onResume();
	}
}
