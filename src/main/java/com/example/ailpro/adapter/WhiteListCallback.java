/*
 * Handles the server reply to a white-list request sent by TalkAdapter2.toggleWhiteList. Once the
 * JSON parses, it records the position in the adapter's whiteListed map and shows the message as a
 * toast. When resultNo is "1" it updates the tapped row's icon, colour and count. It then copies
 * the new count and flag to every talk whose author has the same nickname and redraws the list.
 */
package com.example.ailpro.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.Talk;
import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

class WhiteListCallback implements HttpCallback2 {
 final TalkAdapter2 owner;
 private final int position;
 private final TextView countView;
 private final int count;
 private final View itemView;

    WhiteListCallback(final TalkAdapter2 adapter, final int pos,
        TextView tv , int whiteInt ,View v) {
        super();
        owner = adapter;
        position = pos;
        countView = tv;
        count =whiteInt;
        itemView = v;
    }

    @Override
    public void onResponse(final String whiteResult) {     
    		try {
				JSONObject obj = new JSONObject(whiteResult);
				// The position is marked as soon as the reply parses, whatever resultNo holds.
				owner.whiteListed.put(position + "", true);
				ToastUtil.showToastText(obj.getString("resultInfo"));
				if (obj.getString("resultNo").equals("1")) {
					((Talk) owner.talks.get(position)).setIswhite("1");
					countView.setText(count+"");
					countView.setTextColor(Color.parseColor(("#ff7a7a")));
					((Talk) owner.talks.get(position)).setWhited(count+"");
					ImageView imageView = (ImageView) itemView.findViewById(R.id.white_image);
					imageView.setImageResource(R.drawable.xindong);
					//同步刷新同一昵称的其他动态
					for(int i=0;i<owner.talks.size();i++){
						// Matching is by nickname. For example, if rows 0 and 3 share a nickname
						// and row 0's count becomes 4, both talks get whited 4 and iswhite 1, and
						// notifyDataSetChanged redraws row 3 as well.
						if(((Talk) owner.talks.get(position)).getNickname().equals(((Talk) owner.talks.get(i)).getNickname())){
							((Talk) owner.talks.get(i)).setWhited(count+"");
							((Talk) owner.talks.get(i)).setIswhite("1");
						}
					}
					owner.notifyDataSetChanged();
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}	
    }
}
