/*
 * Chat settings screen for one conversation partner. It shows white-list and black-list switches
 * and previews of the current chat background and bubble, and its rows open the background and
 * bubble pickers or the report and black-list dialogs. onCreate reads the partner id, the name and
 * both list flags from the intent, and the saved background and bubble keys from UserInfo;
 * initViews then paints the switches and previews from those strings. Taps on the three option
 * rows are posted to the handler as message 5 carrying "1", "2" or "3", the same numbers
 * handleOption switches on.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.BlacklistDialog;
import com.example.ailpro.view.ReportDialog;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

public class MsgSetActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    String url = "";
    String param = "";
    String toUid;
    String toName;
    /**
     * Flags use "1" for on, and any other value draws the switch as off. onCreate overwrites both
     * with the intent extras, so these defaults apply only before that.
     */
    String blackFlag = "0";
    String imgUrl = "";
    LinearLayout backgroundLayout;
    LinearLayout bubbleLayout;
    LinearLayout option1Layout, option2Layout, option3Layout;
    ImageView blackSwitch, whiteSwitch;
    /**
     * Preview keys for background and bubble, replaced in onCreate by the values stored in
     * UserInfo.
     */
    String msgBack = "0";
    String msgBorder = "0";
    boolean loading = false;
    private String whiteFlag = "0";
    ImageView backImageView;
    ImageView borderImageView;
    private Handler handler = new MsgSetHandler(this);

    @Override
    protected void onResume() {

        super.onResume();
    }

    private void initViews() {
        // back button
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        // title view
        titleView = (TextView) findViewById(R.id.title_top);
        titleView.setText("聊天设置");
        // layout
        backgroundLayout = (LinearLayout) findViewById(R.id.msg_set_layout_bg);
        bubbleLayout = (LinearLayout) findViewById(R.id.msg_set_layout_qipao);
        option1Layout = (LinearLayout) findViewById(R.id.msg_set_layout_info);
        option2Layout = (LinearLayout) findViewById(R.id.msg_set_layout_report);
        option3Layout = (LinearLayout) findViewById(R.id.msg_set_layout_black);
        backgroundLayout.setOnClickListener(this);
        option2Layout.setOnClickListener(this);
        option3Layout.setOnClickListener(this);
        option1Layout.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
        bubbleLayout.setOnClickListener(this);
        // switch
        blackSwitch = (ImageView) findViewById(R.id.msg_set_img_black);
        whiteSwitch = (ImageView) findViewById(R.id.msg_set_img_white);

        // Any exception in this block, such as one from a flag the intent did not supply, is
        // caught and ignored, and the remaining steps of the block are skipped.
        try {
            updateBlackSwitch();
            updateWhiteSwitch();

            backImageView = (ImageView) findViewById(R.id.msg_set_img_bg);
            borderImageView = (ImageView) findViewById(R.id.msg_set_img_qipao);
            updateBackImage();
            updateBorderImage();
        } catch (Exception e) {
        }
    }

    /**
     * The request address is url plus the encoded form of session + "&" + param, so for param
     * "uid=42" the encoded part covers both the session and uid=42. The callback is given url as
     * well as this activity.
     */
    void sendRequest(String url, String param) {
        Logger.log(TAG_BASE, "toUid：----" + toUid);
        HttpTask httpTask = new HttpTask(new MsgSetReportResultCallback(this, url), this);
        // 会话和参数经编码后拼接到地址后面
        httpTask.request(url + DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&" + param));
    }

    final void updateBlackSwitch() {
        Logger.log(TEST_TAG, "mblack:---" + blackFlag);
        // Only the exact string "1" shows the open icon; "0", an empty string or any other value
        // shows the closed one.
        if (blackFlag.equals("1")) {
            blackSwitch.setImageResource(R.drawable.ic_open);
        } else {
            blackSwitch.setImageResource(R.drawable.ic_close);
        }
    }

    private void updateWhiteSwitch() {
        if (whiteFlag.equals("1")) {
            whiteSwitch.setImageResource(R.drawable.ic_open);
        } else {
            whiteSwitch.setImageResource(R.drawable.ic_close);
        }
    }

    /**
     * 刷新背景图
     */
    private void updateBackImage() {
        // Values "1" to "9" pick bg_msg_1 to bg_msg_9. Anything else falls back to bg_msg_1, so
        // the default "0" shows the same preview as "1".
        if (msgBack.equals("1")) {
            backImageView.setImageResource(R.drawable.bg_msg_1);
        } else if (msgBack.equals("2")) {
            backImageView.setImageResource(R.drawable.bg_msg_2);
        } else if (msgBack.equals("3")) {
            backImageView.setImageResource(R.drawable.bg_msg_3);
        } else if (msgBack.equals("4")) {
            backImageView.setImageResource(R.drawable.bg_msg_4);
        } else if (msgBack.equals("5")) {
            backImageView.setImageResource(R.drawable.bg_msg_5);
        } else if (msgBack.equals("6")) {
            backImageView.setImageResource(R.drawable.bg_msg_6);
        } else if (msgBack.equals("7")) {
            backImageView.setImageResource(R.drawable.bg_msg_7);
        } else if (msgBack.equals("8")) {
            backImageView.setImageResource(R.drawable.bg_msg_8);
        } else if (msgBack.equals("9")) {
            backImageView.setImageResource(R.drawable.bg_msg_9);
        } else {
            backImageView.setImageResource(R.drawable.bg_msg_1);
        }
    }

    private void updateBorderImage() {
        // Values "1" to "6" pick the matching left bubble. Any other value, including the default
        // "0", shows bubble 1.
        if (msgBorder.equals("1")) {
            borderImageView.setImageResource(R.drawable.bbl_msg_1_left);
        } else if (msgBorder.equals("2")) {
            borderImageView.setImageResource(R.drawable.bbl_msg_2_left);
        } else if (msgBorder.equals("3")) {
            borderImageView.setImageResource(R.drawable.bbl_msg_3_left);
        } else if (msgBorder.equals("4")) {
            borderImageView.setImageResource(R.drawable.bbl_msg_4_left);
        } else if (msgBorder.equals("5")) {
            borderImageView.setImageResource(R.drawable.bbl_msg_5_left);
        } else if (msgBorder.equals("6")) {
            borderImageView.setImageResource(R.drawable.bbl_msg_6_left);
        } else {
            borderImageView.setImageResource(R.drawable.bbl_msg_1_left);
        }
    }

    /**
     * 处理设置选项：1 白名单，2 举报，3 黑名单
     *
     * @param i
     */
    public void handleOption(int i) {
        switch (i) {
            case 1: {
                //点击白名单
                if (whiteFlag.equals("0")) {
                    url = "http://api.chatsvc.example/index.php?c=WhiteList&a=Add";
                } else {
                    url = "http://api.chatsvc.example/index.php?c=WhiteList&a=Del";
                }
                // The flip maps "1" to "0" and every other value to "1". It runs before the
                // request is sent, so the switch changes before any reply arrives.
                if (whiteFlag.equals("1")) {
                    whiteFlag = "0";
                } else {
                    whiteFlag = "1";
                }
                updateWhiteSwitch();
                param = "uid=" + toUid;
                sendRequest(url, param);
            }
            break;
            case 2: {
                //显示举报选项
                new ReportDialog(this, toName, new MsgSetReportCallback(this));
            }
            break;
            case 3: {
                new BlacklistDialog(this, new MsgSetBlacklistCallback(this), blackFlag);
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.msg_set_layout_bg:
                // 聊天背景
                startActivity(new Intent(this, MsgBgActivity.class));
                finish();
                break;
            case R.id.msg_set_layout_qipao:
                startActivity(new Intent(this, MsgQiPaoActivity.class));
                finish();
                break;
            case R.id.msg_set_layout_info: {
                // 选项交给 handler 处理
                handler.obtainMessage(5, "1").sendToTarget();
            }
            break;
            case R.id.msg_set_layout_report: {
                handler.obtainMessage(5, "2").sendToTarget();
            }
            break;
            case R.id.msg_set_layout_black: {
                handler.obtainMessage(5, "3").sendToTarget();
            }
            break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_set);
        // The extras are read before initViews because the switch and preview updates there read
        // these fields. A missing extra leaves its field null.
        toUid = getIntent().getStringExtra("toUid");
        toName = getIntent().getStringExtra("to_name");
        imgUrl = getIntent().getStringExtra("imgurl");
        blackFlag = getIntent().getStringExtra("black");
        whiteFlag = getIntent().getStringExtra("white");//黑名单、白名单
        msgBack = UserInfo.getInstance(this).getMsg_back();
        // The bubble key comes from UserInfo created with the application context, while the
        // background key above is read using this activity.
        msgBorder = UserInfo.getInstance(getApplicationContext()).getMsg_border();//聊天气泡
        Logger.log(TEST_TAG, "mblack:--" + blackFlag + "--white:--" + whiteFlag);
        initViews();
    }


}
