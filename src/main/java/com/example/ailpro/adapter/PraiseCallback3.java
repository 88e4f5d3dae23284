/*
 * Handles the server reply to a praise request sent by TalkAdapter2.praiseTalk. When resultNo is
 * "1" it marks the talk as praised, swaps in the highlighted icon and colour, and writes the
 * precomputed count to both the label and the talk model. Whenever both fields parse, the
 * resultInfo message is shown as a toast.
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

class PraiseCallback3 implements HttpCallback2 {
    final TalkAdapter2 owner;
    private final int position;
    private final View itemView;
    private final TextView praiseView;
    /**
     * New praise count computed by praiseTalk as the label's value plus one, applied only on
     * success.
     */
    private final int count;

    PraiseCallback3(final TalkAdapter2 adapter,final int i,final View v,
        TextView pv ,final int count) {
        super();
        this.owner = adapter;
        this.position = i;
        this.itemView = v;
        this.praiseView = pv;
        this.count = count;
    }

    @Override
    public void onResponse(final String s) {
    	try {
				JSONObject obj = new JSONObject(s);
				// This is read before the result check, so a reply without resultInfo throws
				// JSONException, which is only printed: the row is not updated and no toast
				// appears.
				String resultInfo = obj.getString("resultInfo");
				if (obj.getString("resultNo").equals("1")) {
					((Talk) owner.talks.get(position)).setIspraise("1");
					ImageView imageView = (ImageView) this.itemView.findViewById(R.id.praise_image);
					imageView.setImageResource(R.drawable.zan);
					this.praiseView.setText(count+"");
				    ((Talk) owner.talks.get(position)).setPraises(count+"");
					this.praiseView.setTextColor(Color.parseColor(("#ff7a7a")));
				}
				ToastUtil.showToastText(resultInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    }
}
