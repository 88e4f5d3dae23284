/*
 * Shows a red packet (sender, amount, greeting, avatar) and lets the user claim it with a short
 * thank-you reply. showRedPacket parses a comma-separated record, builds a separate overlay dialog
 * and picks panels by state. State "0" shows the unclaimed panel with the reply box, and any other
 * state shows the result. The send button posts the claim and reply. RedPacketResponseCallback
 * then updates the stored user info, shows a toast with the result, closes the dialog and sends
 * message 100 to callbackHandler.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.log.ImageLoaderHelper;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.DeviceInfo;

public class RedPacketDialog extends Dialog implements View.OnClickListener {
    Handler callbackHandler;
    Dialog dialog;
    Context context;
    String sender;
    String amount;
    String greeting;
    String avatarUrl;
    String packetId;
    /**
     * "0" means not yet claimed, as updateViews reads it; any other value shows the result panel.
     */
    String state;
    //红包信息面板
    LinearLayout redPacketPanel;
    //红包结果面板
    LinearLayout resultPanel;
    //发送面板
    LinearLayout sendPanel;
    // 头像
    CircleImageView avatarView;
    //发送人昵称
    TextView nameText;
    //展开信息按钮
    ImageView expandButton;
    //关闭按钮
    ImageView closeButton;
    //未抢红包文字
    TextView pendingText;
    //已抢红包文字
    TextView completedText;
    //结果问候语
    TextView subtitleText;
    //问候语
    TextView messageText;
    //红包金额
    TextView amountText;
    //回复消息输入框
    EditText messageInput;
    //发送按钮
    Button sendButton;
    /**
     * Shared user record; the response callback writes the server reply into it and saves it.
     */
    UserInfo userInfo;

    public RedPacketDialog(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.callbackHandler = handler;
        userInfo = UserInfo.getInstance(context);
    }

    // ==== 事件处理 ====

    /**
     * 更新ViewGroup组件内容
     */
    private void updateViews() {
        // Needs the fields and views set by showRedPacket, which calls this only after looking up
        // every view.
        if (state.equals("0")) {
            redPacketPanel.setVisibility(View.VISIBLE);
            completedText.setVisibility(View.GONE);
            resultPanel.setVisibility(View.GONE);
            pendingText.setVisibility(View.VISIBLE);
            sendPanel.setVisibility(View.VISIBLE);
        } else {
            redPacketPanel.setVisibility(View.GONE);
            resultPanel.setVisibility(View.VISIBLE);
            completedText.setVisibility(View.VISIBLE);
            pendingText.setVisibility(View.GONE);
            sendPanel.setVisibility(View.GONE);
        }
        nameText.setText(sender);
        // An empty greeting falls back to a default friendly line on both the panel and the
        // result.
        messageText.setText(greeting.equals("") ? "很高兴认识你" : greeting);
        subtitleText.setText(greeting.equals("") ? "很高兴认识你" : greeting);
        // Appends ".00" to the amount string, so "5" shows as "5.00".
        amountText.setText(amount + ".00");
        ImageLoaderHelper.loadImage(avatarUrl, avatarView, R.drawable.img_profile_default);
    }

    public void showRedPacket(String msg) {
        //解析传过来的红包信息
        sender = msg.split(",")[0];
        amount = msg.split(",")[1];
        greeting = msg.split(",")[2];
        avatarUrl = msg.split(",")[3];
        packetId = msg.split(",")[4];
        state = msg.split(",")[5];
        // The visible window is this inner dialog, and the close button and response callback
        // dismiss it through this field.
        dialog = new Dialog(context, R.style.Loading_Overlay_Dialog);
        dialog.setContentView(R.layout.dialog_red_package);
        // 设置窗口属性
        Window window = dialog.getWindow();
        redPacketPanel = (LinearLayout) dialog.findViewById(R.id.layout_red_packet_panel);
        resultPanel = (LinearLayout) dialog.findViewById(R.id.layout_red_packet_result_panel);
        nameText = (TextView) dialog.findViewById(R.id.textview_red_packet_name);
        pendingText = (TextView) dialog.findViewById(R.id.textview_red_packet_pending);
        completedText = (TextView) dialog.findViewById(R.id.textview_red_packet_completed);
        subtitleText = (TextView) dialog.findViewById(R.id.textview_red_packet_subtitle);

        avatarView = (CircleImageView) dialog.findViewById(R.id.imageview_red_packet_icon);
        closeButton = (ImageView) dialog.findViewById(R.id.imageview_close_button);
        expandButton = (ImageView) dialog.findViewById(R.id.imageview_expand_button);
        sendPanel = (LinearLayout) dialog.findViewById(R.id.layout_red_packet_send_panel);

        messageText = (TextView) dialog.findViewById(R.id.textview_red_packet_amount_message);
        amountText = (TextView) dialog.findViewById(R.id.textview_red_packet_amount);
        messageInput = (EditText) dialog.findViewById(R.id.edittext_red_packet_send_message);
        sendButton = (Button) dialog.findViewById(R.id.button_send);

        expandButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        messageInput.setOnTouchListener(new HintClearTouchListener(this));
        messageInput.addTextChangedListener(new HintTextWatcher(this));

        this.updateViews();

        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = (int) (BaseActivity.getScreenWidth(context) * 0.8); // 宽度
        // 80% of the screen width and 60% of its height; e.g. 1080x1920 gives 864x1152.
        lp.height = (int) (BaseActivity.getScreenHeight(context) * 0.6); // 高度
        lp.alpha = 0.9f; // 透明度
        window.setAttributes(lp);

        // Tapping outside closes the dialog without any server call or handler message.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_send:
                String message;
                // The reply is the typed text, or else the current hint, or else a default
                // thank-you line; touching the box clears the hint, so an empty box then sends the
                // default.
                if (AppUtils.isBlank(messageInput.getText().toString())) {
                    message = messageInput.getHint().toString();
                } else {
                    message = messageInput.getText().toString();
                }
                if (AppUtils.isBlank(message)) {
                    message = "谢谢你的赏赐哦~";
                }
                // Over 25 characters only shows a toast and sends nothing.
                if (message.length() > 25) {
                    ToastUtil.showToastText("最大可输入25个字，请重新输入");
                    return;
                }
                // The claim parameters are joined to the session string, and
                // DeviceInfo.encodeQuery processes both together before they are appended to the
                // endpoint.
                String param = "msgid=" + packetId + "&content=" + message + "&handle=get";
                HttpTask sendTask = new HttpTask(new RedPacketResponseCallback(this), context);
                sendTask.execute("http://app.mainhost.example/index.php?c=Payment&a=HandleRedPacket"
                        + DeviceInfo.encodeQuery(UserInfo.getInstance(context).getSession() + "&" + param));
                break;
            case R.id.imageview_expand_button:
                // Reveals the result and the reply box locally; no request is made until send is
                // pressed.
                sendPanel.setVisibility(View.VISIBLE);
                redPacketPanel.setVisibility(View.GONE);
                resultPanel.setVisibility(View.VISIBLE);
                completedText.setVisibility(View.VISIBLE);
                pendingText.setVisibility(View.GONE);
                break;
            case R.id.imageview_close_button:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
