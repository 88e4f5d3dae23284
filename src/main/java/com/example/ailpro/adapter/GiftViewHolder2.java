/*
 * Plain holder for the views of one gift row, tied to a GiftAdapter2. The public text views and
 * avatar can be set from any package, while the icons, gift image and gift layout are reachable
 * only within this package.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GifView;

public final class GiftViewHolder2
{
	public TextView sendLabel;
	public TextView nicknameLabel;
	public TextView hintLabel;
	public TextView itemNameLabel;
	public TextView contentLabel;
	public TextView timeLabel;
	ImageView propertyIcon;
	ImageView achievementIcon;
	ImageView idCardIcon;
	ImageView schoolIcon;
	ImageView vipIcon;
	GifView giftImage;
	LinearLayout giftLayout;
	public CircleImageView avatar;
	
	final GiftAdapter2 adapter;
    public GiftViewHolder2(GiftAdapter2 giftAdapter2)
    {
      adapter=giftAdapter2;
    }
}
