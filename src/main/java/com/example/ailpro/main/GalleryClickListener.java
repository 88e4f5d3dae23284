/*
 * Opens the gallery from a clicked image whose tag packs all image URLs and the start index as
 * "url1,url2#index".
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DetailsGalleryActivity;

import java.util.ArrayList;

class GalleryClickListener implements View.OnClickListener {

	final WdFragmentActivity activity;

	GalleryClickListener(WdFragmentActivity activity) {
		
		this.activity = activity;	
	}

	@Override
	public void onClick(View v) {
		// The list is replaced on every click, so the activity's list holds only this tag's URLs.
		// For example, the tag "a.jpg,b.jpg#1" gives [a.jpg, b.jpg].
		activity.cacheList = new ArrayList<String>();
		String str = v.getTag().toString();
		String[] array = str.split("#")[0].split(",");
		for (int i = 0; i < array.length; i++) {
			activity.cacheList.add(array[i]);
		}
		Intent iDetails = new Intent(activity, DetailsGalleryActivity.class);
		iDetails.putExtra("imagelist", activity.cacheList);

		String str2 = v.getTag().toString();
		// The part after "#" is passed on as a string, "1" in that example. The tag must contain
		// "#", or this index lookup throws.
		String position = str2.split("#")[1];
		iDetails.putExtra("position", position);

		activity.startActivity(iDetails);
	}
}
