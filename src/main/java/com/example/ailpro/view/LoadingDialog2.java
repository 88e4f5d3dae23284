package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

class LoadingDialog2 extends Dialog {
    public LoadingDialog2(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog2 create(Context context){
        // Gravity is set on the attributes object but setAttributes is not called here.
        LoadingDialog2 res = new LoadingDialog2(context, R.style.Dialog__Transparent);
        res.setContentView(R.layout.dialog_loading);

        Window win = res.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;

        return res;

    }
    /**
     * Only the progress_loading drawable gets the rotate animation; other icons stay static.
     */
    public void showIcon(Context context, int pic){
        final ImageView image = (ImageView) findViewById(R.id.iv_load);
        image.setImageResource(pic);

        // Must be called after create(), since the views come from the content layout set there.
        if( pic == R.drawable.progress_loading){
            Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);

            operatingAnim.start();
            image.startAnimation(operatingAnim);
        }
    }
    public void setMessage(String msg){
        TextView tv = (TextView) findViewById(R.id.tv_load);
        tv.setText(msg);
    }
}
