/*
 * Opens the image gallery for a talk. The listener gets a string of comma-separated image URLs
 * followed by "#" and the tapped image's index. It splits that string back apart and passes the
 * list and the index to DetailsGalleryActivity.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DetailsGalleryActivity;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
	
	final TalkAdapter adapter;

	ImageClickListener(final TalkAdapter talkAdapter, final String imgs) {
        adapter = talkAdapter;
        images = imgs;
    }



	@Override
    public void onClick(final View v) {
        // The list is stored on the adapter and replaces the one from any earlier tap.
        adapter.imageList = new ArrayList();
        // Example: "a.jpg,b.jpg#1" gives the list [a.jpg, b.jpg] and position "1". With no "#",
        // the position defaults to "0".
        final String[] parts = images.split("#");
        final String[] imgs = parts[0].split(",");
        for (int j = 0; j < imgs.length; ++j) {
            adapter.imageList.add(imgs[j]);
        }
        final Intent talk_content = new Intent(adapter.context, DetailsGalleryActivity.class);
        talk_content.putExtra("imagelist", adapter.imageList);
        talk_content.putExtra("position", parts.length > 1 ? parts[1] : "0");
        adapter.context.startActivity(talk_content);
    }

    private final String images;

}
