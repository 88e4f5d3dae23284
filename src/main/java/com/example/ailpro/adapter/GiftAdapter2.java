/*
 * Binds a list of Gift records to rows inflated from item_gift, one row per list element. The
 * constructor takes the backing list and a type flag that fixes the hint wording for every row.
 * getView reuses rows through a GiftViewHolder2 kept as the view tag, then fills in the texts, the
 * gift animation looked up through LoveQuotes, the badge icons and the sender avatar. addGifts
 * grows the list for later pages and asks the view to redraw.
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

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Gift;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.LoveQuotes;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GifView;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter2 extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    List gifts = new ArrayList();
	/**
	 * A value of 1 hides the send label and shows the longer hint; any other value shows the send
	 * label with the shorter hint.
	 */
	private int giftType = 1;
	UserInfo user;

    public GiftAdapter2(Context context, List gifts,int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The caller's list object is kept rather than copied, so addGifts appends to that same
        // list.
        this.gifts = gifts;
        this.giftType = type;
        this.user = UserInfo.getInstance(context);
    }
    
    public Gift getGift(int position){
    	return (Gift) gifts.get(position);
    }

    /**
     * Non-null input is appended to the current list, while null replaces it with an empty list
     * and so clears every row; both paths notify observers afterwards.
     */
    public void addGifts(List newgifts){
    	if(newgifts!=null){
    		gifts.addAll(newgifts);
    	}else{
    		this.gifts = new ArrayList();
    	}
    	notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return  this.getGift(position);
    }

    @Override
    public long getItemId(int position)
    {
      return 0L;
    }	
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
        GiftViewHolder2 holader = null;
        // With no recycled row, the row is inflated and its child views are cached in a new holder
        // once. Later calls read that holder back from the tag and skip the findViewById lookups.
        if(convertView == null){
            holader = new GiftViewHolder2(this);
            convertView= inflater.inflate(R.layout.item_gift, null);
            holader.sendLabel=(TextView) convertView.findViewById(R.id.item_gift_send_label);
            holader.nicknameLabel = (TextView) convertView.findViewById(R.id.nickname_txt);
            holader.hintLabel = (TextView) convertView.findViewById(R.id.item_gift_hint_txt);
            holader.itemNameLabel = (TextView) convertView.findViewById(R.id.item_gift_name_txt);
            holader.contentLabel = (TextView) convertView.findViewById(R.id.content_txt);
            holader.timeLabel = (TextView) convertView.findViewById(R.id.time_txt);
            holader.propertyIcon = (ImageView) convertView.findViewById(R.id.item_gift_property_icon);
            holader.achievementIcon = (ImageView) convertView.findViewById(R.id.item_gift_school_achieve_icon);
            holader.idCardIcon = (ImageView) convertView.findViewById(R.id.item_gift_idcard_icon);
            holader.schoolIcon = (ImageView) convertView.findViewById(R.id.item_gift_school_icon);
            holader.vipIcon = (ImageView) convertView.findViewById(R.id.item_gift_vip_icon);
            holader.giftImage = (GifView) convertView.findViewById(R.id.item_gift_gif);
            holader.giftLayout = (LinearLayout) convertView.findViewById(R.id.item_gift_gif_layout);
            holader.avatar = (CircleImageView) convertView.findViewById(R.id.faceicon);
            convertView.setTag(holader);
        }else{
            holader = (GiftViewHolder2) convertView.getTag();
        }
        if(giftType == 1){
        	holader.sendLabel.setVisibility(View.GONE);
        	holader.hintLabel.setText("送您的礼物");
        }else{
        	holader.sendLabel.setVisibility(View.VISIBLE);
        	holader.hintLabel.setText("的礼物");
        }
        holader.nicknameLabel.setText(((Gift) gifts.get(position)).getNickname());
        // item_id must parse as an integer, or parseInt throws NumberFormatException. The same
        // code picks the quote text here and the GIF resource two lines below.
        holader.itemNameLabel.setText(LoveQuotes.getQuoteByCode(Integer.parseInt(((Gift)gifts.get(position)).getItem_id())));
        holader.contentLabel.setText(((Gift) gifts.get(position)).getContent());
        holader.timeLabel.setText(((Gift) gifts.get(position)).getCreate_time());
        holader.giftImage.setGifResource(LoveQuotes.getIconResId(Integer.parseInt(((Gift)gifts.get(position)).getItem_id())));
        //property validation
        if(((Gift)gifts.get(position)).getPropterty().equals("1")){
        	// Both branches of each badge check set visibility, because a recycled row still shows
        	// the badges of the item it last displayed. A null flag string would throw on equals.
        	holader.propertyIcon.setVisibility(View.VISIBLE);
        }else{
        	holader.propertyIcon.setVisibility(View.GONE);
        }
        //idcard validation
        if(((Gift)gifts.get(position)).getIdcard().equals("1")){
        	holader.vipIcon.setVisibility(View.VISIBLE);
        }else{
        	holader.vipIcon.setVisibility(View.GONE);
        }
        //schoolverify validation
        if(((Gift)gifts.get(position)).getSchool_achieve().equals("1")){
        	holader.schoolIcon.setVisibility(View.VISIBLE);
        }else{
        	holader.schoolIcon.setVisibility(View.GONE);
        }

        // Loads the avatar from the gift's filename into the circular view, using default_avatar
        // as the fallback drawable.
        ImageLoaderHelper.loadImage(
        		((Gift)gifts.get(position)).getFilename(), holader.avatar,
						R.drawable.default_avatar);
        return convertView;
    }

}
