/*
 * Handles the reply to a collect request from DtContentActivity: it always toasts resultInfo and,
 * on resultNo "1", swaps the imge1 icon inside the view that was clicked.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.ImageView;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CollectCallback implements HttpCallback2 {
    private final View view;
    final DtContentActivity activity;

    CollectCallback(DtContentActivity activity, View view) {
        this.activity = activity;
        // The clicked view is kept so that the icon change lands on that view's own imge1 child.
        this.view = view;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            ToastUtil.showToastText(obj.getString("resultInfo"));
            if (obj.getString("resultNo").equals("1")) {
                ImageView img = (ImageView) view
                        .findViewById(R.id.imge1);
                img.setImageResource(R.drawable.ic_e41);
            }
        } catch (JSONException e) {
            // Invalid JSON or a missing key is only printed; a missing resultInfo also skips the
            // icon change, since the toast comes first.
            e.printStackTrace();
        }
    }

}
