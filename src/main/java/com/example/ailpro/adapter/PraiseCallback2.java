/*
 * Applies the server's reply to a praise request made by TalkListAdapter.praiseTalk: on result
 * code "1" it marks the talk as praised, stores the precomputed count and updates the row's icon,
 * count text and color in place.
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

class PraiseCallback2 implements HttpCallback2 {
         /**
          * praiseCount is the value the caller computed as the shown count plus one; it is written
          * unchanged on success.
          */
         PraiseCallback2(com.example.ailpro.adapter.TalkListAdapter adapter, int position2, View view, TextView countView, int praiseCount) {
      this.owner = adapter;
		this.position = position2;
		this.itemView = view;
		this.countView = countView;
		this.count = praiseCount;
	}

	final com.example.ailpro.adapter.TalkListAdapter owner;
        
    private final int position;
	private final View itemView;
	private final TextView countView;
	private final int count;

	@Override
	public void onResult(String s) {
		try {
			JSONObject json = new JSONObject(s);
			String msg = json.getString("resultInfo");
			if (json.getString("resultNo").equals("1")) {// 点赞成功
				((Talk)owner.talks.get(this.position)).setIspraise("1");
				((ImageView) itemView.findViewById(R.id.iv_praise)).setImageResource(R.drawable.talk_liked);
				this.countView.setText("" + this.count);
				((Talk)owner.talks.get(this.position)).setPraises(""+this.count);
				countView.setTextColor(Color.parseColor("#ff7a7a"));
			}
			// The server message is toasted on failure too; a reply that fails to parse or lacks
			// either key only prints a stack trace.
			ToastUtil.showToastText(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
