/*
 * Applies the server's reply to a heart request made by TalkListAdapter.toggleWhite. On result
 * code "1" it marks the tapped talk as hearted and writes the precomputed count into its model and
 * row. It then copies the same count and flag onto every talk with the same nickname and refreshes
 * the list.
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

class WhiteCallback implements HttpCallback2 {
    WhiteCallback(com.example.ailpro.adapter.TalkListAdapter talkListAdapter, int position2, TextView textView, int praiseCount, View view) {
		this.owner = talkListAdapter;
		this.position = position2;
		this.countView = textView;
		this.count = praiseCount;
		this.itemView = view;
	}

	final com.example.ailpro.adapter.TalkListAdapter owner;
   

	private final int position;
	private final TextView countView;
	private final int count;
	private final View itemView;

	@Override
	public void onResult(String s) {
		try {
			JSONObject json = new JSONObject(s);
			// The position is recorded in checkedMap as soon as the reply parses, before its
			// result code is checked.
			owner.checkedMap.put(position+"", true);
			String message = json.getString("resultInfo");
			ToastUtil.showToastText(message);
			if (json.getString("resultNo").equals("1")) {// 心动成功
				((Talk)owner.talks.get(this.position)).setIswhite("1");
				this.countView.setText("" + this.count);
				countView.setTextColor(Color.parseColor("#ff7a7a"));
				((Talk)owner.talks.get(this.position)).setWhited(""+this.count);
				
				((ImageView) itemView.findViewById(R.id.iv_white)).setImageResource(R.drawable.aud_collect_on);
				// Matching is by nickname, so every loaded talk from that author shows the new
				// state; e.g. three talks by one nickname all get whited set to the same count.
				for(int i=0;i<owner.talks.size();i++){//更新这个人所有的状态！！
					if(((Talk)owner.talks.get(this.position)).getNickname().equals(((Talk)owner.talks.get(i)).getNickname())){
						((Talk)owner.talks.get(i)).setWhited(""+this.count);
						((Talk)owner.talks.get(i)).setIswhite("1");
					}
				}
				
				owner.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
