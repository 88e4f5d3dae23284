/*
 * Lays out a grid of square image cells in which position 0 is always a camera tile and later
 * positions show thumbnails of Image entries. The cell side is computed once in the constructor
 * and applied to each cell's container on every bind. Child views are cached in an ImageGridHolder
 * tag, and thumbnails load through ImageLoaderHelper at the cell size.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Image;
import com.example.ailpro.util.BitmapUtils;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public List images;
	/**
	 * Side of a square cell: a quarter of the screen width minus 10dp. For a 1080px screen at 3x
	 * density this is 270 - 30 = 240px.
	 */
	int cellSize = 0;
	Context context;
	String thumbName;

	public ImageGridAdapter(Context context, List images) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.cellSize = (BaseActivity.getScreenWidth(context) / 4)
				- BaseActivity.dp2px(context, 10);
		this.images = images;
		this.context = context;
	}
	public Image getImage(int position) {
		return (Image)this.images.get(position);
	}
	public int getCount() {
		// The count includes position 0, so the list's first element is never drawn as a
		// thumbnail; it only fills the camera slot.
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return getImage(position);
	}

	@Override
	public long getItemId(int position) {
		return (long)position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridHolder container;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.im_glyph_item, null);
			container = new ImageGridHolder(this);
			container.checkLabel = (TextView)convertView.findViewById(R.id.checker);
			container.thumbnail = (ImageView)convertView.findViewById(R.id.avatar);
			container.container = (LinearLayout)convertView.findViewById(R.id.container);
			convertView.setTag(container);
		} else {
			 container = (ImageGridHolder)convertView.getTag();
		}

		// Set on every bind, including recycled views, so each cell stays square.
		container.container.setLayoutParams(new AbsListView.LayoutParams(this.cellSize, this.cellSize));
		// Position 0 ignores the list entry and shows the camera drawable with the check label
		// hidden.
		if (position == 0) {
			container.thumbnail.setImageResource(R.drawable.min_camera);
		 	container.checkLabel.setVisibility(View.GONE);
			container.container.setBackgroundResource(R.drawable.shape_rel_bg);
		} else {
			container.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// An ischeck value of "1" hides the label; any other value, including empty, shows it.
			if(!((Image) images.get(position)).getIscheck().equals("1")){
				container.checkLabel.setVisibility(View.VISIBLE);
			} else {
				container.checkLabel.setVisibility(View.GONE);
			}
			this.thumbName =  ((Image) images.get(position)).getFilename().replace(".jpg", "_thum.jpg");
			// The path comes from BitmapUtils for the entry's filename with 0 as its second
			// argument; the loader receives 0 and the cell size as its last two arguments.
			ImageLoaderHelper.loadSizedImage(
					this.context,
					BitmapUtils.getThumbnailPath(
							((Image) images.get(position)).getFilename(),
							0), container.thumbnail,
					 0, this.cellSize);
		}
		return convertView;
	}
}
