/*
 * A card view inflated from item_card that shows one user's picture, nickname, age and whited
 * text, plus an online or offline badge when FEATURE_4 is granted. The constructor looks up the
 * child views and sizes the picture to the banner height. setUserInfo later fills them from a
 * UserInfo; the card panel calls it each time a card is recycled for the next user.
 */
package com.example.ailpro.xdimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ailpro.R;

import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.DisplayUtil;
import com.example.ailpro.util.PermissionChecker;

public class CardItemView extends LinearLayout {

    public ImageView avatarView;
    public ImageView badgeView;
    TextView statusView;
    TextView nameView;
    TextView whitedView;
    TextView ageView;
    public CardItemView(Context context) {
        this(context, null);
    }

    public CardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any exception during inflation or lookup is caught and dropped, leaving the fields not
        // yet assigned as null.
        try {
            inflate(getContext(), R.layout.item_card, this);
            avatarView = (ImageView) findViewById(R.id.userPicture);
            badgeView=(ImageView) findViewById(R.id.hasPictrue);
            nameView = (TextView) findViewById(R.id.txtNickName);
            whitedView = (TextView) findViewById(R.id.txtWhited);
            statusView = (TextView) findViewById(R.id.txtStatus);
            ageView=(TextView) findViewById(R.id.txtAge);

            // 适配手机屏幕
            avatarView.setLayoutParams(new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    DisplayUtil.getBannerHeight(getContext())));
        } catch (Exception e) {
        }
    }

    public void setUserInfo(UserInfo userInfo) {
        try {
            // A null user leaves the current content and visibility unchanged, so a recycled card
            // keeps its previous data.
            if (userInfo != null) {
            	ImageLoaderHelper.loadImage(userInfo.getImgurl(),avatarView,R.drawable.loading);
                nameView.setText(userInfo.getNickname());
                ageView.setText(userInfo.getAge_max());
                badgeView.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.VISIBLE);
                whitedView.setVisibility(View.VISIBLE);
                // Status is shown only with the FEATURE_4 permission. Otherwise it is GONE and
                // takes no space.
                if(PermissionChecker.checkPermission(getContext(),PermissionChecker.FEATURE_4))
                {
                	// Only the exact string "1" counts as online. If getOnline returns null,
                	// equals throws, the catch ends the method, and the whited text is not
                	// updated.
                	if(userInfo.getOnline().equals("1"))
                	{
                		statusView.setText("在线");
                		statusView.setBackgroundResource(R.drawable.ic_yes);
                	}else
                	{
                		statusView.setText("离线");
                		statusView.setBackgroundResource(R.drawable.ic_no);
                	}
                	statusView.setVisibility(View.VISIBLE);
                }else
                	statusView.setVisibility(View.GONE);
                whitedView.setText(userInfo.getWhited());
            }
        } catch (Exception e) {
        }
    }

}
