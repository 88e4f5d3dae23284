/*
 * Shows the resultInfo text of the free phone-credit response in a PromptDialog with a single
 * close button. The dialog's choice goes to PhoneFreeDialogCallback.
 */
package com.example.ailpro.activity;

import com.example.ailpro.view.PromptDialog;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneFreeCallback implements HttpCallback2 {
    /**
     * Read by PhoneFreeDialogCallback to finish the activity.
     */
    PhoneFreeActivity activity;

    PhoneFreeCallback(PhoneFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            new PromptDialog(activity, new PhoneFreeDialogCallback(this), "话费领取", jsonObject.getString("resultInfo"), "关闭", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
