package com.example.ailpro.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.example.ailpro.R;

public class LoadingHelper {
    /**
     * Only one loading dialog exists at a time; every show call dismisses the previous one first.
     */
    private static LoadingDialog2 dialog;
    private static Context context;
    public static String loadingText = "加载中...";
    public static String failText = "操作失败";
    public static String successText = "操作成功...";
    public static String busyText = "系统繁忙...";
    // 5秒后关闭loading
    static Handler handler = new DismissHandler();
    /**
     * Clears the reference even when the context is gone, so a dialog owned by a finishing
     * Activity is dropped without calling dismiss on it.
     */
    public static void dismiss() {
        if (isContextValid()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = null;
    }
    public static void show(Context c, String msg) {
        dismiss();
        // This variant is always cancelable and is closed automatically after five seconds.
        buildDialog(c, msg, R.drawable.b9, true);
        if (dialog != null) {
            dialog.show();
            startDismissTimer();
        }
    }

    private static void buildDialog(Context c, String msg, int pic, boolean autodismiss) {
        context = c;
        // A null or finishing Activity leaves dialog null, so callers skip show().
        if (!isContextValid()) {
            return;
        }
        dialog = LoadingDialog2.create(context);
        dialog.setMessage(msg);
        dialog.showIcon(context, pic);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(autodismiss);
    }
    public static void showCancelable(Context c, String msg, boolean cancelable) {
        dismiss();
        buildDialog(c, msg, R.drawable.progress_loading, cancelable);
        if (dialog != null) {
            dialog.show();
        }
    }

    // 任务类，5s后关闭loading
    private static void startDismissTimer() {
//      loading 5S后关闭
        new Thread(new DelayDismissTask()).start();
    }

    /**
     * Non-Activity contexts count as valid; only a null context or a finishing Activity fails.
     */
    private static boolean isContextValid() {
        boolean ret = true;

        if (context == null) {
            ret = false;
        } else {
            if (context instanceof Activity) {
                Activity temp = (Activity) context;
                if (temp.isFinishing()) {
                    ret = false;
                }
            }
        }

        return ret;
    }
}
