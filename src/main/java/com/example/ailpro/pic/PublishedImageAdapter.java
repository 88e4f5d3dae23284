/*
 * Grid adapter for the publish screen. It shows one cell per bitmap in BitmapLoader.loadedBitmaps
 * plus a trailing add cell. refresh starts a ThumbLoadRunnable on a new thread each time, and the
 * adapter owns a ThumbHandler that this thread's work can post to. getView reads the static list
 * directly, so what it shows depends on that list's contents whenever the grid redraws.
 */
package com.example.ailpro.pic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ailpro.R;

@SuppressLint("HandlerLeak")
public class PublishedImageAdapter extends BaseAdapter {
	final PublishedActivity activity;

	public PublishedImageAdapter(PublishedActivity activity, Context context) {
		this.activity = activity;

		// The inflater comes from the context argument, which PublishedActivity passes as itself.
		inflater = LayoutInflater.from(context);
	}

	private int selected = -1;

	private LayoutInflater inflater;

	Handler handler = new ThumbHandler(this);

	public void refresh() {
		reloadImages();
	}

	public void reloadImages() {
		new Thread(new ThumbLoadRunnable(this)).start();
	}

	@Override
	public int getCount() {
		// Always one more than the bitmap count; for example 3 pictures give 4 cells, the last
		// being the add cell.
		return BitmapLoader.loadedBitmaps.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Clicks are resolved by position against BitmapLoader, so no item object or id is needed.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Standard view-holder reuse: a new cell is inflated and tagged once, and recycled cells
		// get their ImageView back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.photo_grid_item,
					parent, false);
			holder = new ViewHolder(this);
			holder.imageView = ((ImageView) convertView
					.findViewById(R.id.grid_item_img));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// the cell after the last picture is the "add picture" button, hidden once 9 are chosen
		if (position == BitmapLoader.loadedBitmaps.size()) {
			holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
					this.activity.getResources(), R.drawable.publish_add_picture));
			// With nine bitmaps the count is 10 and the add cell sits at position 9, so hiding it
			// caps the draft at nine pictures.
			if (position == 9) {
				holder.imageView.setVisibility(View.GONE);
			}
		} else {
			holder.imageView.setImageBitmap((Bitmap) BitmapLoader.loadedBitmaps
					.get(position));
		}
		return convertView;
	}

	
}
