/*
 * Handles the server reply to a praise request for one talk row. When resultNo is "1", it marks
 * the row's praise icon as praised and writes the count that praiseTalk already incremented. In
 * every parsed case it toasts resultInfo.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseCallback implements HttpCallback2 {
	
	final TalkAdapter adapter;

	PraiseCallback(final TalkAdapter talkAdapter, final View itemView, final int i) {
        adapter = talkAdapter;
        // praiseCount is already the new total, so it is written as it is, with no further
        // increment.
        praiseCount = i;
        this.itemView = itemView;
    }



	@Override
    public void onResponse(final String response) {
        try {
            final JSONObject json = new JSONObject(response);
            if (json.getString("resultNo").equals("1")) {
                ((ImageView) itemView.findViewById(R.id.praise_icon)).setImageResource(R.drawable.praised_icon);
            }
            if (json.getString("resultNo").equals("1")) {
                ((TextView) itemView.findViewById(R.id.praises_txt)).setText(praiseCount + "");
            }
            ToastUtil.showToastText(json.getString("resultInfo"));
        } catch (final JSONException e1) {
            e1.printStackTrace();
        }
    }

    private final int praiseCount;

    private final View itemView;

}
