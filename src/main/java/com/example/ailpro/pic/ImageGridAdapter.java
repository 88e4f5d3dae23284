package com.example.ailpro.pic;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ailpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one album, each marked when selected. With the pictures already chosen at most
 * 9 can be selected; one more sends message 0 to handler.
 */
public class ImageGridAdapter extends BaseAdapter implements ImageLoadCallback {

	final ImageGridActivity activity;
	private List images;
	private Handler handler;
	private BitmapCache cache;
	private ImageLoadListener listener;

	List selectedPaths = new ArrayList();

	public ImageGridAdapter(ImageGridActivity activity, List images, Handler handler) {
		this.activity = activity;
		this.images = images;
		this.handler = handler;
		cache = new BitmapCache();
	}

	public void setImageLoadListener(ImageLoadListener listener) {
		this.listener = listener;
	}

	void toggle(int position) {
		String path = (String) images.get(position);
		if (!selectedPaths.remove(path)) {
			if (BitmapLoader.loadedPaths.size() + selectedPaths.size() >= 9) {
				handler.sendEmptyMessage(0);
				return;
			}
			selectedPaths.add(path);
		}
		if (listener != null) {
			listener.onCountChanged(selectedPaths.size());
		}
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_grid,
					parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		ImageView selected = (ImageView) convertView.findViewById(R.id.isselected);

		String path = (String) images.get(position);
		image.setTag(path);
		cache.display(image, null, path, this);
		selected.setVisibility(selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	@Override
	public void onImageLoaded(ImageView view, Bitmap bitmap, String path) {
		// a recycled cell may already show another picture
		if (path != null && path.equals(view.getTag())) {
			view.setImageBitmap(bitmap);
		}
	}
}
