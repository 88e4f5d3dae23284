/*
 * Binds UserInfo items into simple rows showing nickname and creation time, with the nickname
 * colour and a badge driven by two flag fields. A house value of "0" gives the nickname colour
 * #666666 and any other value gives #999999. A charm value of "0" hides the badge and any other
 * value shows it. Both are set on every bind because rows are recycled.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseAdapter {
	
    /**
     * Replaced by the caller's list in the constructor, so appending through addUsers also grows
     * that list; a null batch detaches it by installing a fresh empty list.
     */
    List           users = new ArrayList();
    Context        context;
    
    
    public UserListAdapter(Context context, List users){
    	this.context = context;
    	this.users = users;
    }
    
    public UserInfo getUser(int position){
    	
    	return (UserInfo) users.get(position);
    }
    
    /**
     * A null batch replaces the list with an empty one.
     */
    public void addUsers(List data) {
		if(data != null) {
			users.addAll(data);
		} else {
			users = new ArrayList();
		}
		notifyDataSetChanged();
	}
    
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 UserListViewHolder holder;
         // New rows inflate contact_item and cache their views in a UserListViewHolder kept as the
         // row's tag.
         if (convertView == null) {
             holder = new UserListViewHolder(this);
             convertView = LayoutInflater.from(context).inflate(R.layout.contact_item,null);
             holder.nicknameView = (TextView)convertView.findViewById(R.id.tv_content);
             holder.timeView = (TextView)convertView.findViewById(R.id.date);
            holder.charmBadge = (TextView)convertView.findViewById(R.id.qiandao_one);
             convertView.setTag(holder);
         } else {
             holder =  (UserListViewHolder) convertView.getTag();
         }
         
         holder.nicknameView.setText(((UserInfo)(users.get(position))).getNickname());
         holder.timeView.setText(((UserInfo)(users.get(position))).getCreate_time());
                 
         
         // getHouse and getCharm are compared by calling equals on the returned string, so both
         // must be non-null for every item.
         if(((UserInfo)(users.get(position))).getHouse().equals("0")){
             holder.nicknameView.setTextColor(Color.parseColor("#666666"));     
         }else{
             holder.nicknameView.setTextColor(Color.parseColor("#999999"));     
         }
         
         if(((UserInfo)(users.get(position))).getCharm().equals("0")){
             holder.charmBadge.setVisibility(View.GONE);     
         }else{
        	 holder.charmBadge.setVisibility(View.VISIBLE);     
         }
         
         return convertView;
	}

}
