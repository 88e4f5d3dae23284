/*
 * Resolves image tags in Html-parsed text to local drawables. Each source string is mapped to a
 * resource id by BaseActivity.getDrawableId, and the image is sized as a 20dp square.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

class ActivityContextListener implements Html.ImageGetter {

    private final Context context;

    ActivityContextListener(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = context.getResources().getDrawable(BaseActivity.getDrawableId(source));
        // Bounds must be set here, or the image span has no size; 20dp is converted to pixels for
        // the screen density.
        drawable.setBounds(0, 0, BaseActivity.dp2px(context, 20.0F), BaseActivity.dp2px(context, 20.0F));
        return drawable;
    }
}
