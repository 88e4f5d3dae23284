package com.example.ailpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

/**
 * Extends Dialog but builds and shows a separate inner Dialog; all views, layout and dismissal
 * live on that inner dialog, shown as soon as it is constructed.
 */
public class NicknameDialog2 extends Dialog implements View.OnClickListener {
    Dialog dialog;
    private TextView confirmButton;
    private EditText nicknameInput;
    String text="";
    Context context;
    ConfirmCallback listener;
    private Activity activity;

    public NicknameDialog2(Context context, ConfirmCallback listener) {
        super(context);
        this.context=context;
        this.listener=listener;
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity= (Activity) context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(activity, R.style.mystyle);
        dialog.setContentView(R.layout.dialog_nickname);
        confirmButton = (TextView) dialog.findViewById(R.id.dialog_confrim_btn);
        nicknameInput = (EditText) dialog.findViewById(R.id.nickname_input);
        confirmButton.setOnClickListener(this);
        Window window = dialog.getWindow();// 获得窗体
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchored bottom-left with zero offsets and full screen width, so it sits as a bottom
        // sheet covering half the screen height.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        params.x = 0;
        params.y = 0;
        params.width = BaseActivity.getScreenWidth(activity);
        // Half the screen height, e.g. 1920 px gives 960 px.
        params.height = (int) (BaseActivity.getScreenHeight(activity) * 0.5);
        params.alpha = 0.9F;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_confrim_btn:
                String input = nicknameInput.getText().toString();
                // Blank input shows a toast and keeps the dialog open; the callback is never fired
                // with a blank nickname.
                if (AppUtils.isBlank(input)) {
                    ToastUtil.showToastText("请输入昵称");
                    break;
                }
                listener.onConfirm(input);
                dialog.dismiss();
                break;
        }
    }
}
