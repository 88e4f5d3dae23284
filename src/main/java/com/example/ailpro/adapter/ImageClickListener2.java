/*
 * Opens DetailsGalleryActivity when a picture in a talk's grid is tapped, handing it the talk's
 * full image list and the tapped index.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DetailsGalleryActivity;
import com.example.ailpro.dynamic.OnImageClickListener;

import java.util.ArrayList;

class ImageClickListener2 implements OnImageClickListener {
   ImageClickListener2(com.example.ailpro.adapter.TalkListAdapter talkListAdapter, ArrayList array) {
		this.owner = talkListAdapter;
		this.images = array;
		
	}

	final com.example.ailpro.adapter.TalkListAdapter owner;
	private final ArrayList images;

	@Override
	public void onImageClick(View view, int position) {

		Intent intent = new Intent(owner.context3, DetailsGalleryActivity.class);
		intent.putExtra("imagelist", images);
		// The index is sent as a String, e.g. the third image goes as "2", so the receiving screen
		// has to read a string extra.
		intent.putExtra("position", position+"");
		owner.context3.startActivity(intent);
	}
}
