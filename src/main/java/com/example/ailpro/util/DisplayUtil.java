/*
 * Static display helpers. They convert dp to pixels using the display density, size a banner from
 * the screen dimensions that BaseActivity reports, and load a drawable resource into an ImageView
 * through Glide with center cropping.
 */
package com.example.ailpro.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.ailpro.activity.BaseActivity;

import cn.cynonex.util.Logger;

public class DisplayUtil {

    public static float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        int px = (int) (dp * getDensity(context) + 0.5);
        return px;
    }

    /**
     * The result is the screen width minus the given dp converted to pixels.
     */
    public static int getHeightAdjusted(Context con, int dp) {
        return BaseActivity.getScreenWidth(con) - dpToPx(con, dp);
    }


    public static void loadImage(Context context, ImageView imageView,
                                 int resourceId) {
        Glide.with(context).load(Integer.valueOf(resourceId)).centerCrop()
                .into(imageView);
    }

    public static int getBannerHeight(Context con) {

        int h=BaseActivity.getScreenHeight(con);
        int w=BaseActivity.getScreenWidth(con);

        int bannerHeight;

        // Banner height is the screen height minus a fixed dp margin. Only a 1920-high, 1152-wide
        // screen subtracts 352 dp; every other size subtracts 302 dp. At density 3 a 1920-px-high
        // screen gives 1920 - 906 = 1014 px.
        if(h==1920&&w==1080){
            bannerHeight=BaseActivity.getScreenHeight(con) - dpToPx(con, 302);
        }else if(h==1920&&w==1152){
            bannerHeight=BaseActivity.getScreenHeight(con) - dpToPx(con, 352);
        }else{
            if(h*w>2211840){
                bannerHeight=BaseActivity.getScreenHeight(con) - dpToPx(con, 302);
            }else{
                bannerHeight=BaseActivity.getScreenHeight(con) - dpToPx(con, 302);
            }
        }
        Logger.log(BaseActivity.APP_NAME, "height:--" + BaseActivity.getScreenHeight(con)+"---"+bannerHeight);
        Logger.log(BaseActivity.APP_NAME, "width:--" + w);

        return bannerHeight;
    }

}
