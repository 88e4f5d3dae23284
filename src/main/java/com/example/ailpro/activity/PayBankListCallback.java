/*
 * Parses the pay-bank reply into two index-aligned lists on ChoosePayStyleActivity and binds the
 * names to three bank grids. On resultNo "1", the "payBank" value is split into pairs on "&" and
 * each pair is split on "="; the text after "=" goes to unusedListOne and the text before it goes
 * to unusedListTwo.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.adapter.StringListAdapter;

class PayBankListCallback implements HttpCallback2{
    final ChoosePayStyleActivity activity;
    PayBankListCallback(ChoosePayStyleActivity payBankCallback){
        activity=payBankCallback;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("resultNo").equals("1")) {
                String tempString = json.getString("payBank");
                String[] s = tempString.split("&");
                for (int i = 0; i < s.length; i++) {
                    String s1[] = s[i].split("=");
                    // Pairs whose name contains the excluded bank text are left out of both lists,
                    // so both lists skip the same index and stay aligned.
                    if(s1[1].indexOf("邮储银行")==-1){
                        activity.unusedListOne.add(s1[1]);
                        activity.unusedListTwo.add(s1[0]);
                    }
                }
                activity.bankGridOne.setAdapter(new StringListAdapter(activity.context4, activity.unusedListOne));
                activity.bankGridTwo.setAdapter(new StringListAdapter(activity.context4, activity.unusedListOne));
                activity.bankGridThree.setAdapter(new StringListAdapter(activity.context4, activity.unusedListOne));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
