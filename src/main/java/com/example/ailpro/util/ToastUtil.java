/*
 * Shows short toasts from a string resource or plain text, using the application context so no
 * activity is needed.
 */
package com.example.ailpro.util;

import android.widget.Toast;

import com.example.ailpro.log.MyApplication;

public class ToastUtil {
    public static void showToast(int resId) {
        Toast.makeText(MyApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(String s) {
        Toast.makeText(MyApplication.getAppContext(), s, Toast.LENGTH_SHORT).show();
    }

}
