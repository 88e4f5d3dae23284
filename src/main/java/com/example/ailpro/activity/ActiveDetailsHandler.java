/*
 * On message 0, copies the activity object held by ActiveDetailsActivity into its views: the
 * sign-up state, banner, title, time, location, quotas, sign-up counts and remark. It then adds
 * one stacked image per comma-separated file entry. Other message codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;

class ActiveDetailsHandler extends Handler {
    final ActiveDetailsActivity activity;

    ActiveDetailsHandler(ActiveDetailsActivity activeDetailsActivity) {
        this.activity = activeDetailsActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.updateSignupState();
                ImageLoaderHelper.loadImage(this.activity.activity.getBanner(), this.activity.coverImage, R.drawable.loadpic);
                this.activity.organizerView.setText(this.activity.activity.getTitle());
                this.activity.startTimeView.setText("时间：" + this.activity.activity.getActivity_time());
                this.activity.endTimeView.setText("地点：" + this.activity.activity.getLocation());
                this.activity.locationView.setText("活动人数：男士：" + this.activity.activity.getMans() + "名　女士：" + this.activity.activity.getWomen() + "名");
                this.activity.feeView.setText("已报名：男士：" + this.activity.activity.getSign_mans() + "名　女士：" + this.activity.activity.getSign_women() + "名");
                this.activity.countView.setText(this.activity.activity.getRemark());
                // Splitting "a.jpg,b.jpg" on commas gives two image views, and an empty files
                // string still yields one empty entry and so one view.
                for (int i = 0; i < this.activity.activity.getFiles().split(",").length; i++) {
                    ImageView imageView = new ImageView(this.activity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setAdjustViewBounds(true);
                    // Adds a 5 dp bottom gap between stacked images, converted to pixels for this
                    // screen.
                    imageView.setPadding(0, 0, 0, BaseActivity.dp2px(this.activity, 5.0f));
                    ImageLoaderHelper.loadImage(this.activity.activity.getFiles().split(",")[i], imageView, R.drawable.loadpic);
                    // extraLayout is not cleared first, so a repeated message 0 appends the images
                    // again.
                    this.activity.extraLayout.addView(imageView);
                }
                return;
            default:
                return;
        }
    }
}
