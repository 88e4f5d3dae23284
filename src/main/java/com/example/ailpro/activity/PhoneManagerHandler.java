/*
 * Main-thread handler for PhoneManagerActivity. what 12 opens a NoticeDialog asking to delete the
 * selected picture, with DeletePhotoCallback as its confirm handler. what 11 and all other codes
 * do nothing.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.view.NoticeDialog;

class PhoneManagerHandler extends Handler {

    PhoneManagerHandler(PhoneManagerActivity activity) {
        this.activity = activity;
    }

    PhoneManagerActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                break;
            case 12:
                new NoticeDialog(activity, "确定要删除这个图片吗？", new DeletePhotoCallback(this), "删除图片");
                break;
        }
    }
}
