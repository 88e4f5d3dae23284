/*
 * Account screen that shows the coin balance and points from UserInfo. The user can recharge coins
 * either with a typed amount of at least 30 or with one of the fixed amounts 30, 50, 100 and 500.
 * Every recharge path saves pay type "5" through PayNavigator and then starts the pay flow with
 * "1" and the amount as a string. Other rows open the payment details, point-claiming and
 * free-call screens, and the more button opens a three-choice dialog that is given the handler.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.ThreeChoiceDialog;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private ImageView backButton;
    private ImageView moreButton;
    UserInfo userInfo;

    private TextView detailsLink;//支付明细
    private TextView integralLink;//积分领取

    TextView moneyView;//金币
    TextView scoreView;//积分
    Button rechargeButton;

    EditText amountInput;
    LinearLayout option30Layout;
    LinearLayout option50Layout;
    LinearLayout option100Layout;
    LinearLayout option500Layout;

    LinearLayout phoneFreeLayout;//免费打电话的布局

    @SuppressLint("HandlerLeak")
    private Handler handler = new MyAccountHandler(this);

    private void initViews() {
        userInfo = UserInfo.getInstance(this);
        // back button
        backButton = (ImageView) findViewById(R.id.myaccount_img_back);
        backButton.setOnClickListener(this);
        // title view
        titleView = (TextView) findViewById(R.id.title_top);
        titleView.setText("我的账户");
        moneyView = (TextView) findViewById(R.id.my_account_tv_number);
        moneyView.setText(userInfo.getMoney());
        scoreView = (TextView) findViewById(R.id.account_tv_score);
        moneyView.setText(userInfo.getMoney());//金币
        // The text comes straight from UserInfo, so the screen shows whatever values were last
        // stored there; this class fetches nothing from a server.
        scoreView.setText(userInfo.getScore());//积分
        moreButton = (ImageView) findViewById(R.id.myaccount_img_more);//三种选择的按钮
        moreButton.setOnClickListener(this);
        moreButton.setImageResource(R.drawable.show_more);
        backButton.setImageResource(R.drawable.img_back);
        detailsLink = (TextView) findViewById(R.id.my_account_txt_details);
        detailsLink.setOnClickListener(this);
        integralLink = (TextView) findViewById(R.id.account_tv_use_score);
        integralLink.setOnClickListener(this);
        // Html.fromHtml with <u> renders the two labels underlined so they read as links. Their
        // clicks are handled in onClick.
        detailsLink.setText(Html.fromHtml("<u>查看明细</u>"));//设置显示查看明细为连接形式点击打开新页面
        integralLink.setText(Html.fromHtml("<u>积分领取</u>"));//设置显示积分领取为连接形式点击打开新页面
        rechargeButton = (Button) findViewById(R.id.account_btn_recharge);//充值按钮
        rechargeButton.setOnClickListener(this);
        amountInput = (EditText) findViewById(R.id.myaccount_et_input_depoist);//充值数额的文本输入框
        option30Layout = (LinearLayout) findViewById(R.id.ll_select_30);//选择充30
        option50Layout = (LinearLayout) findViewById(R.id.ll_select_50);//选择充50
        option100Layout = (LinearLayout) findViewById(R.id.ll_select_100);//选择充100
        option500Layout = (LinearLayout) findViewById(R.id.ll_select_500);//选择充500
        option30Layout.setOnClickListener(this);
        option50Layout.setOnClickListener(this);
        option100Layout.setOnClickListener(this);
        option500Layout.setOnClickListener(this);

        phoneFreeLayout = (LinearLayout) findViewById(R.id.ll_phone_free);//免费打电话的布局
        phoneFreeLayout.setOnClickListener(this);
        // The phone input type brings up a dial-pad keyboard, which keeps most input to digits
        // before the parseInt check in onClick.
        amountInput.setInputType(InputType.TYPE_CLASS_PHONE);//设置输入类型为电话号码
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myaccount_img_back:
                finish();
                break;
            case R.id.myaccount_img_more://显示三种选择
                new ThreeChoiceDialog(this, handler);
                break;
            case R.id.my_account_txt_details://查看明细
                startActivity(new Intent(this, ZhangfuDetailsActivity.class));
                break;
            case R.id.account_btn_recharge:
                String amount = amountInput.getText().toString();
                // Blank input is rejected with a toast before parsing, so parseInt never sees an
                // empty string here.
                if (AppUtils.isBlank(amount)) {
                    ToastUtil.showToastText("请输入充值恋币数量");
                    return;
                }
                // Amounts under 30 stop with a toast: "25" is rejected, while "30" goes on to
                // payment.
                if (Integer.parseInt(amount) < 30) {
                    ToastUtil.showToastText("30起充值恋币");
                    return;
                }
                // The pay type is saved before the pay flow starts. Each fixed-amount row below
                // repeats the same two calls with its own amount.
                PayNavigator.savePayType(this, "5");
                PayNavigator.startPayFlow(this, "1", amount);
                break;
            case R.id.ll_select_30:
                PayNavigator.savePayType(this, "5");
                PayNavigator.startPayFlow(this, "1", "30");
                break;
            case R.id.ll_select_50:
                PayNavigator.savePayType(this, "5");
                PayNavigator.startPayFlow(this, "1", "50");
                break;
            case R.id.ll_select_100:
                PayNavigator.savePayType(this, "5");
                PayNavigator.startPayFlow(this, "1", "100");
                break;
            case R.id.ll_select_500:
                PayNavigator.savePayType(this, "5");
                PayNavigator.startPayFlow(this, "1", "500");
                break;
            case R.id.account_tv_use_score://积分领取
                Intent intent = new Intent(this, IntegralActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_phone_free://免费打电话
                Intent intentPhoneFree = new Intent(this, PhoneFreeActivity.class);
                startActivity(intentPhoneFree);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        initViews();
    }

    @Override
    protected void onResume() {
        //包括第一次调用，每次从后台进入到前台时
        initViews();
        super.onResume();
    }
}
