/*
 * One-button message dialog. The constructor builds an untitled dialog with a transparent
 * background, fills the title and, if given, the detail text, and shows it at once. Tapping
 * confirm dismisses it and passes "1" to the ConfirmCallback; tapping outside does not close it.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.AppUtils;

/**
 * 与提示对话框相似
 * <p/>
 * 仅显示消息,没有取消按钮
 */
public class MessageDialog implements View.OnClickListener {
    ConfirmCallback listener;
    Context context;
    // 显示主消息
    TextView titleText;
    // 显示详细消息
    TextView contentText;
    String title;
    /**
     * Defaults to empty, but the constructor always overwrites it with the caller's value.
     */
    String content = "";
    Dialog dialog;
    // 确认按钮
    TextView confirmButton;

    public MessageDialog(Context context, String message, ConfirmCallback listener, String content) {
        this.listener = listener;
        this.context = context;
        this.title = message;
        this.content = content;
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_message);
        contentText = (TextView) dialog.findViewById(R.id.dialog_detail_textview);
        // Blank content leaves the text that the layout defines.
        if (!AppUtils.isBlank(this.content)) {
            contentText.setText(this.content);
        }
        confirmButton = (TextView) dialog.findViewById(R.id.dialog_confirm_button);
        titleText = (TextView) dialog.findViewById(R.id.dialog_title_textview);
        titleText.setText(this.title);
        confirmButton.setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_confirm_button:
                dialog.dismiss();
                // The callback always gets "1", because this dialog has only the confirm path.
                listener.onResult("1");
                break;
            default:
                break;
        }
    }
}
