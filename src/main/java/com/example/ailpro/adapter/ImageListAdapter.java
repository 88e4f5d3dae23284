/*
 * Lists Xiang items, each as a title above a wrapping PredicateLayout of square thumbnails, one
 * for each comma-separated path in the item's files string. Rows are reused through an ItemHolder
 * kept in the view's tag. A reused row still holds the thumbnails of the item it showed before, so
 * getView clears the layout and rebuilds the image views on every call. Glide loads each image
 * asynchronously with disk caching and uses istalo both while loading and on error.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.model.Xiang;
import com.example.ailpro.util.DisplayUtil;
import com.example.ailpro.xdimg.PredicateLayout;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {

   
    List<Xiang> items = new ArrayList<Xiang>();
    Context context;
    private LayoutInflater inflater;

    public ImageListAdapter(Context context, List<Xiang> items) {
        this.context = context;
		inflater = LayoutInflater.from(this.context);
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    public Xiang getXiang(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }
    @Override
    public Object getItem(int position) {
   	 	return getXiang(position);
   }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
    	if (convertView == null) {
    		holder = new ItemHolder(this);
    		convertView = inflater.inflate(R.layout.listitem_account, null);
    		holder.title = (TextView) convertView.findViewById(R.id.title_text);
    		holder.layout = (PredicateLayout) convertView.findViewById(R.id.containerBottom);
    		convertView.setTag(holder);
    	}
    	else {
    		holder = (ItemHolder) convertView.getTag();
    	}
        //通过TextView设置正文的内容
		holder.title.setText(items.get(position).getTitle());
		ArrayList<String> ImaList = new ArrayList<String>();
		// Without this, a recycled row would keep the previous item's thumbnails and add new ones
		// after them.
		holder.layout.removeAllViews();
		holder.layout.setHorizontalSpacing(5f);
		holder.layout.setVerticalSpacing(5f);
		// String.split drops trailing empty parts but keeps one element for an empty string, so
		// "a.jpg,b.jpg," gives two thumbnails and "" gives one that falls back to the error image.
		for(int i=0;i<items.get(position).getFiles().split(",").length;i++){
			ImaList.add(items.get(position).getFiles().split(",")[i]);
			ImageView imageview = new ImageView(context);
			imageview.setAdjustViewBounds(true);
				// The side length is DisplayUtil.getHeightAdjusted(context, 47) divided by 3 with
				// integer division, so each thumbnail is square.
				LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
						DisplayUtil.getHeightAdjusted(context, 47)/3,
						DisplayUtil.getHeightAdjusted(context,47)/3);
				imageview.setLayoutParams(lp2);
				imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);			
				Glide.with(context)
				.load(items.get(position).getFiles().split(",")[i]) 	//设置图片路径
				.diskCacheStrategy(DiskCacheStrategy.ALL) 				//设置缓存策略
				.placeholder(R.drawable.istalo)
				.error(R.drawable.istalo)
				.centerCrop()
				.into(imageview);							//设置显示图片的imageview
			holder.layout.addView(imageview,lp2);
		}
        return convertView;
    }
}
