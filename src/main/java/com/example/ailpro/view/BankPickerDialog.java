/*
 * Shows a list of bank names and reports the chosen one to the caller's handler. The constructor
 * stores the items, then builds and shows a separate inner Dialog with a titled list;
 * onBankSelected dismisses that inner dialog and sends message 5 with the chosen string as its
 * object.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户选取银行的对话框
 */
public class BankPickerDialog extends Dialog {
    // ==== 数据 ====
    private List banks = new ArrayList();
    // ==== 视图 ====
    Dialog dialog;
    // 对话框标题
    private TextView titleText;
    ListView listView;
    StringListAdapter adapter;
    // ==== 环境 ====
    Context context;
    // UI handler
    private Handler handler;

    public BankPickerDialog(Context context, Handler handler, List items) {
        super(context);
        this.context = context;
        this.handler = handler;
        // Replaces the empty default list with the caller's list, which is then passed to the
        // adapter.
        this.banks = items;
        this.buildDialog();
    }

    // ==== 事件 ====

    private void buildDialog() {
        // The visible window is this inner dialog, not the object itself, so dismissing must go
        // through this field.
        dialog = new Dialog(context, R.style.Loading_Overlay_Dialog);
        dialog.setContentView(R.layout.dialog_picker_general);
        Window window = dialog.getWindow();

        titleText = (TextView) dialog.findViewById(R.id.dialog_detail_textview);
        listView = (ListView) dialog.findViewById(R.id.picker_list);
        adapter = new StringListAdapter(context, banks);
        listView.setAdapter(adapter);
        titleText.setText("选择银行");

        // Item taps go to a listener that holds this object.
        listView.setOnItemClickListener(new GridItemClickListener(this));

        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Sized to 80% of screen width and height; e.g. a 1080x1920 screen gives 864x1536.
        lp.width = (int) (BaseActivity.getScreenWidth(context) * 0.8); // 宽度
        lp.height = (int) (BaseActivity.getScreenHeight(context) * 0.8); // 高度
        lp.alpha = 0.9f; // 透明度
        window.setAttributes(lp);

        // Tapping outside closes the list without sending any message.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    final void onBankSelected(String item) {
        dialog.dismiss();
        // Message code 5 with the bank name as obj; the caller's handler must check this code.
        handler.obtainMessage(5, item).sendToTarget();
    }
}
