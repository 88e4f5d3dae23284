/*
 * Receives the server reply to a talk deletion. It shows the reply's resultInfo text as a toast,
 * dismisses the loading indicator opened by deleteTalk, and posts message 1 with the talk index as
 * a String.
 */
package com.example.ailpro.adapter;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteTalkCallback implements HttpCallback2 {
	
	final TalkAdapter adapter;

	DeleteTalkCallback(final TalkAdapter talkAdapter, final int position) {
        adapter = talkAdapter;
        this.position = position;
    }



	@Override
    public void onResponse(final String response) {
        try {
            final JSONObject json = new JSONObject(response);
            ToastUtil.showToastText(json.getString("resultInfo"));
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // These two steps also run when the reply fails to parse as JSON. The indicator still
        // closes and the handler is still notified, whatever the result.
        LoadingHelper.dismiss();
        adapter.handler.obtainMessage(1, position + "").sendToTarget();
    }

    private final int position;

}
