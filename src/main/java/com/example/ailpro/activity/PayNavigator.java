/*
 * Routes the app into payment screens. savePayType stores a code under the "paytype" preference.
 * navigateByPayType later reads that code back, opens the screen it maps to with the stored
 * to_uid, and finishes the calling activity. startPayFlow instead checks the user's own pay_type
 * and opens either the pay-style chooser or the pay configuration screen, passing both the item id
 * and the count.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.cynonex.util.Logger;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;

public class PayNavigator {
    // 动态判断页面
    public static void navigateByPayType(Context context) {
        // Reads the code written by savePayType. Several codes share a screen: 9 and 16 both open
        // MyGiftActivity, and 10 and 19 both open WriteMsgActivity.
        String payType = PrefsUtil.getString(context, "paytype");
        Intent intent = new Intent();
        if (payType.equals("1")) {
            intent.setClass(context, HBaoActivity.class);
        } else if (payType.equals("2")) {
            intent.setClass(context, MsgActivity.class);
        } else if (payType.equals("3")) {
            intent.setClass(context, VipPtActivity.class);
        } else if (payType.equals("4")) {
            intent.setClass(context, VipZsActivity.class);
        } else if (payType.equals("5")) {
            intent.setClass(context, MyAccountActivity.class);
        } else if (payType.equals("9")) {
            intent.setClass(context, MyGiftActivity.class);
        } else if (payType.equals("10")) {
            intent.setClass(context, WriteMsgActivity.class);            
        } else if (payType.equals("14")) {
            intent.setClass(context, MemberServiceActivity.class);
        } else if (payType.equals("15")) {
            intent.setClass(context, GiftShopActivity.class);
        } else if (payType.equals("16")) {
            intent.setClass(context, MyGiftActivity.class);
        } else if (payType.equals("18")) {
            intent.setClass(context, YuanFbaoActivity.class);
        } else if (payType.equals("19")) {
            intent.setClass(context, WriteMsgActivity.class);            
        } else if (payType.equals("22")) {
            intent.setClass(context, Info_DetailsActivity.class);            
        } else if (payType.equals("24")) {
            // Codes 24 and 25 are the only ones that add a type extra, both with "5".
            intent.setClass(context, HongLiangActivity.class);
            intent.putExtra("type", "5");
        } else if (payType.equals("25")) {
            intent.setClass(context, ReMenActivity.class);
            intent.putExtra("type", "5");
        } 
        // to_uid is added whatever the code, read from its own preference.
        intent.putExtra("to_uid", PrefsUtil.getString(context, "to_uid"));
        // The Activity cast comes after startActivity, so with a non-Activity context the screen
        // has already been started when ClassCastException is thrown.
        context.startActivity(intent);
        ((Activity)context).finish();        
    }
    
    // 存储支付类型
    public static void savePayType(Context context, String payType) {
        PrefsUtil.putString(context, "paytype", payType);        
    }

    public static void startPayFlow(Context context, String itemId, String count) {
        // 未设置支付方式时，先选择支付方式
        UserInfo userInfo = UserInfo.getInstance(context);
        Logger.logVerbose(BaseActivity.JSON_TAG, "get_json:----" + userInfo.toJsonString());
        Logger.log(BaseActivity.TEST_TAG, "pay_type:---" + userInfo.getPay_type());
        // This checks UserInfo's pay_type, not the "paytype" preference used by navigateByPayType.
        if (AppUtils.isBlank(userInfo.getPay_type())) {
            Intent intent = new Intent(context, ChoosePayStyleWyActivity.class);
            intent.putExtra("itemid", itemId);
            intent.putExtra("num", count);
            context.startActivity(intent);
        } else {
            // 跳转到支付页面
            Intent intent = new Intent(context, PayConfigActivity.class);
            intent.putExtra("itemid", itemId);
            intent.putExtra("num", count);
            // money and name are sent empty; here only itemid and num carry values.
            intent.putExtra("money", "");
            intent.putExtra("name", "");
            context.startActivity(intent);
        }        
    }    
}
