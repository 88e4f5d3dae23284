/*
 * Builds a row of dot views in a LinearLayout, one per page. The constructor creates the dots at
 * once with the first one selected. setCurrentIndex later moves the selected background so that
 * one dot shows it.
 */
package com.example.ailpro.util;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;

public class PageIndicator {
    private TextView[] dots;

    private int current = 0;
    private Context context;

    private int count;
    private LinearLayout container;

    private TextView dot;
    private int selectedResId;
    private int normalResId;

    public PageIndicator(Context context, LinearLayout container, int count, int selectedResId, int normalResId) {

        this.context = context;
        this.count = count;
        this.container = container;
        this.selectedResId = selectedResId;
        this.normalResId = normalResId;
        createDots();
    }

    void createDots() {
        try {
            // With count 0 the array is empty and no view is added to the container.
            dots = new TextView[count];

            for (int i = 0; i < count; i++) {
                dot = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        BaseActivity.dp2px(context, 7.0F), BaseActivity.dp2px(context, 7.0F));
                params.setMargins(5, 0, 5, 0);
                dot.setLayoutParams(params);
                dots[i] = dot;
                if (i == 0) {
                    dots[i].setBackgroundResource(selectedResId);
                } else {
                    dots[i].setBackgroundResource(normalResId);
                }
                container.addView(dots[i]);
            }
        } catch (Exception e) {
        }
    }

    public void setCurrentIndex(int index) {
        // index must lie in 0..count-1 or the array access throws. Each pass re-marks index as
        // selected and sets every other dot to the normal resource.
        for (int i = 0; i < dots.length; i++) {
            dots[index].setBackgroundResource(selectedResId);
            if (index != i) {
                dots[i].setBackgroundResource(normalResId);
            }
        }
    }
}
