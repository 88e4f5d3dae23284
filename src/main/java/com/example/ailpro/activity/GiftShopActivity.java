/*
 * Shows a gift shop as a grid from GiftAdapter. Tapping a gift builds a Gift whose item id is the
 * code at the same position in LoveQuotes.getCodes(), then opens PayForGiftActivity with it. The
 * title-bar back button closes the screen and the gift bar opens MyGiftActivity; onCreate loads
 * the user info before wiring the views.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.GiftAdapter;
import com.example.ailpro.model.Gift;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.LoveQuotes;

public class GiftShopActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;

    private ImageView helpButton;

    private TextView titleView;

    private GridView giftGrid;

    private GiftAdapter giftAdapter;

    LinearLayout myGiftLayout;

    UserInfo userInfo;

    String lastGiftName = "";

    String selectedGift;

    String giftId;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        }
    };

    /**
     * 初始化控件
     */
    final void initViews() {
        backButton = (ImageView) findViewById(R.id.img_left);
        helpButton = (ImageView) findViewById(R.id.img_right);
        helpButton.setOnClickListener(this);
        myGiftLayout = (LinearLayout) findViewById(R.id.llt_gift);
        myGiftLayout.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_title);

        titleView.setText("");

        backButton.setImageResource(R.drawable.gift_shop_back);
        backButton.setOnClickListener(this);
        // The right title icon is hidden, so only the back button and the my-gift bar respond to
        // clicks.
        helpButton.setVisibility(View.GONE);

        giftGrid = (GridView) findViewById(R.id.gridview);
        giftAdapter = new GiftAdapter(this);
        giftGrid.setAdapter(giftAdapter);
        giftGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Gift model = new Gift();
                // The grid position indexes LoveQuotes.getCodes(), so the adapter's order must
                // match that list; position 0 uses the first code.
                model.setItem_id(LoveQuotes.getCodes().get(position) + "");

                /*
                 * 打赏礼物
                 */

                Intent intent = new Intent(GiftShopActivity.this, PayForGiftActivity.class);
                // Only the item id is set on the Gift passed under "gift_info".
                intent.putExtra("gift_info", model);
                startActivity(intent);
            }
        });
    }

    /**
     * The gift grid shows the item counts of the saved user info.
     */
    final void refreshUserInfo() {
        // Only redraws the grid from the adapter's current data; no request is made.
        giftAdapter.notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Clicks on any other view, including the hidden help icon, match no case.
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.llt_gift:
                startActivity(new Intent(this, MyGiftActivity.class));
                break;
        }
    }

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giftshop_activity);
        // The user info is read before initViews builds the grid.
        userInfo = UserInfo.getInstance(this);
        initViews();
    }

}
