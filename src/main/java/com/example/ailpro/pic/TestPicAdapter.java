package com.example.ailpro.pic;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

import java.io.File;
import java.util.List;

/**
 * The albums of ImageManager: the newest picture as cover, the folder name and the picture count.
 */
public class TestPicAdapter extends BaseAdapter implements ImageLoadCallback {

	final TestPicActivity activity;
	private List buckets;
	private BitmapCache cache;

	public TestPicAdapter(TestPicActivity activity, List buckets) {
		this.activity = activity;
		this.buckets = buckets;
		cache = new BitmapCache();
	}

	@Override
	public int getCount() {
		return buckets == null ? 0 : buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_bucket,
					parent, false);
		}
		ImageView cover = (ImageView) convertView.findViewById(R.id.image);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView count = (TextView) convertView.findViewById(R.id.count);

		List bucket = (List) buckets.get(position);
		String coverPath = (String) bucket.get(0);
		name.setText(new File(coverPath).getParentFile().getName());
		count.setText(String.valueOf(bucket.size()));
		cover.setTag(coverPath);
		cache.display(cover, null, coverPath, this);
		return convertView;
	}

	@Override
	public void onImageLoaded(ImageView view, Bitmap bitmap, String path) {
		// a recycled row may already show another album
		if (path != null && path.equals(view.getTag())) {
			view.setImageBitmap(bitmap);
		}
	}
}
