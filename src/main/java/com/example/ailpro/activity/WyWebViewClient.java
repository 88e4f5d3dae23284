package com.example.ailpro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cynonex.util.Logger;
import com.example.ailpro.util.ToastUtil;

class WyWebViewClient extends WebViewClient {
    final ChoosePayStyleWyActivity activity;

    WyWebViewClient(ChoosePayStyleWyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // The markup reaches the app only if an object named wmlover with a showSource method is
        // exposed to the page; the html element's inner markup is sent wrapped in head tags.
        view.loadUrl("javascript:window.wmlover.showSource('<head>'+"
                + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.log(BaseActivity.URL_LOG_TAG, "url:--" + url);
        if(url.startsWith("weixin://")){
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToastText("请安装微信最新版！");
            }
            // Returning true stops the WebView from loading the scheme itself, both when an app
            // opens it and when none is found.
            return true;
        }else{
            Logger.log(BaseActivity.LOG_TAG, "shouldOverrideUrlLoading---");
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
