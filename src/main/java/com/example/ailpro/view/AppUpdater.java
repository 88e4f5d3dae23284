/*
 * Checks for a newer app version. checkUpdate stores the mode and sends an HTTP request;
 * UpdateResponseCallback hands the reply to UpdateHandler, which compares versions and may show an
 * upgrade dialog whose confirm button calls openUrl.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.example.ailpro.model.UserInfo;

import cn.cynonex.util.HttpTask;

/**
 * 用以检查更新项目版本。
 */
public class AppUpdater {
    /**
     * Static, so each new instance replaces the context that UpdateHandler reads as
     * AppUpdater.context.
     */
    static Context context;
    @SuppressLint("HandlerLeak")
    Handler handler = new UpdateHandler(this);
    // 检查模式标志, 大于0时在已是最新版本时给出提示
    int checkMode = 0;

    public AppUpdater(Context context) {
        this.context = context;
    }

    // ==== 网络操作 ====

    // 请求服务器获取版本信息
    private void requestUpdateInfo() {
        HttpTask updateTask = new HttpTask(new UpdateResponseCallback(this), this.context);
        updateTask.execute("http://app.mainhost.example/index.php?c=Login&a=CheckUpdate"
                + UserInfo.getInstance(context).getSession());
    }

    // ==== 事件处理 ====

    /**
     * 检查更新
     */
    public void checkUpdate(int mode) {
        // Set before the request so the handler sees the mode when the reply arrives.
        this.checkMode = mode;
        requestUpdateInfo();
    }

    /**
     * 在浏览器中打开URL
     */
    public void openUrl(String url) {
        if (url != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Any failure to start a viewing activity is swallowed.
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
