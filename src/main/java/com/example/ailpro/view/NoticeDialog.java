/*
 * Two-button confirm dialog with three constructors: a plain message; an upgrade form, where a
 * positive level hides cancel and relabels confirm; and a detail form that fills a detail line
 * and, when the detail mentions the credited amount, shows the message as a coloured sum. Each
 * variant shows at once. Cancel dismisses and reports "0"; confirm dismisses and reports "1", both
 * to the ConfirmCallback.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.AppUtils;

/**
 * 简单提示对话框.
 * <p/>
 * 其中包含确认和取消按钮
 */
public class NoticeDialog implements View.OnClickListener {
    ConfirmCallback listener;
    Context context;
    // 显示主消息
    TextView titleText;
    // 显示详细消息
    TextView detailText;
    String message;
    Dialog dialog;
    TextView confirmButton;
    TextView cancelButton;
    View skipView;
    /**
     * Set only by the level constructor; any value above zero switches to the upgrade layout.
     */
    private int level = 0;
    /**
     * Defaults to empty; only the detail constructor overwrites or reads it.
     */
    String detail = "";

    public NoticeDialog(Context context, String message, ConfirmCallback listener) {
        this.listener = listener;
        this.context = context;
        this.message = message;
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tipmessage);
        cancelButton = (TextView) dialog.findViewById(R.id.dialog_cancel_button);
        confirmButton = (TextView) dialog.findViewById(R.id.dialog_confirm_button);
        titleText = (TextView) dialog.findViewById(R.id.dialog_title_textview);
        titleText.setText(this.message);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        dialog.show();
    }

    public NoticeDialog(Context context, String message, ConfirmCallback listener, int level) {
        this.listener = listener;
        this.context = context;
        this.message = message;
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tipmessage);
        cancelButton = (TextView) dialog.findViewById(R.id.dialog_cancel_button);
        skipView = (View) dialog.findViewById(R.id.dialog_confirm_button_skip_view);
        confirmButton = (TextView) dialog.findViewById(R.id.dialog_confirm_button);
        titleText = (TextView) dialog.findViewById(R.id.dialog_title_textview);
        titleText.setText(this.message);
        this.level = level;
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Any value above zero hides cancel and its spacer, so the buttons can only report "1";
        // UpdateHandler passes level 1.
        if (this.level > 0) {
            cancelButton.setVisibility(View.GONE);
            skipView.setVisibility(View.GONE);
            // Confirm now reads "upgrade now" in white text.
            confirmButton.setText("立即升级");
            confirmButton.setTextColor(Color.parseColor("#ffffff"));
        }
        dialog.show();
    }

    public NoticeDialog(Context context, String message, ConfirmCallback listener, String detail) {
        this.listener = listener;
        this.context = context;
        this.message = message;
        this.detail = detail;
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tipmessage);
        cancelButton = (TextView) dialog.findViewById(R.id.dialog_cancel_button);
        detailText = (TextView) dialog.findViewById(R.id.dialog_detail_textview);
        // A blank detail leaves the text that the layout defines.
        if (!AppUtils.isBlank(this.detail)) {
            detailText.setText(this.detail);
        }
        confirmButton = (TextView) dialog.findViewById(R.id.dialog_confirm_button);
        titleText = (TextView) dialog.findViewById(R.id.dialog_title_textview);
        titleText.setText(this.message);

        // Wraps the message in a coloured font tag followed by the yuan sign; e.g. message "50"
        // renders as a coloured 50 then 元.
        String img = "<font color='#ff7a7a'>" + message + "</font>" + "元";
        // Only when the detail contains the credited-amount phrase does the coloured title replace
        // the plain one and cancel read "not now".
        if (this.detail.indexOf("到账金额") > -1) {
            titleText.setText(Html.fromHtml(img));
            cancelButton.setText("暂不提");
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each button dismisses first, then reports, so the callback runs with the dialog
            // already closed.
            case R.id.dialog_cancel_button:
                dialog.dismiss();
                listener.onResult("0");
                break;
            case R.id.dialog_confirm_button:
                dialog.dismiss();
                listener.onResult("1");
                break;
            default:
                break;
        }
    }
}
