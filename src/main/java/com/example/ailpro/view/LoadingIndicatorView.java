/*
 * A linear layout that inflates a loading-indicator layout and keeps its body, progress icon and
 * message views. Callers collapse or expand the body by switching its height between 0 and
 * wrap-content, read or adjust its bottom margin, and use setState to show a loading message, a
 * progress icon or a tap-to-reload message.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;

/**
 * 控件,显示加载状态等.
 */
public class LoadingIndicatorView extends LinearLayout {
    private Context context;
    private TextView messageView;  // 显示消息
    private View bodyView;         // 主体视图
    private View iconView;         // 显示图标(如进度条)

    public LoadingIndicatorView(Context context) {
        super(context);
        this.initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with no parent, so the root's layout params are set after it is added: full
        // width, height of its content.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.view_loading_indicator, null);
        this.addView(rootView);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        bodyView = rootView.findViewById(R.id.indicator_body);
        iconView = rootView.findViewById(R.id.indicator_progress);
        messageView = (TextView) rootView.findViewById(R.id.indicator_message);
    }

    public int getBottomMargin() {
        // The body must have LinearLayout params, or this cast throws a ClassCastException; the
        // same holds for the methods below.
        LayoutParams params = (LayoutParams) bodyView.getLayoutParams();
        return params.bottomMargin;
    }

    /**
     * 收缩控件
     */
    public void collapse() {
        LayoutParams params = (LayoutParams) bodyView.getLayoutParams();
        // Height 0 hides the body while it stays in the layout and keeps its bottom margin.
        params.height = 0;
        bodyView.setLayoutParams(params);
    }

    /**
     * 显示控件
     */
    public void expand() {
        LayoutParams params = (LayoutParams) bodyView.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        bodyView.setLayoutParams(params);
    }

    /**
     * 设置底部边距,负值忽略
     */
    public void setBottomMargin(int bottomMargin) {
        // Negative values are ignored, so passing -15 leaves the margin unchanged while 15 sets it
        // to 15.
        if (bottomMargin >= 0) {
            LayoutParams params = (LayoutParams) bodyView.getLayoutParams();
            params.bottomMargin = bottomMargin;
            bodyView.setLayoutParams(params);
        }
    }

    /**
     * 控件状态设置
     *
     * @param loadComplete 1: 显示加载中文字
     *                     2: 显示进度图标
     *                     其他: 显示点击重新加载文字
     */
    public void setState(int loadComplete) {
        // Both views start hidden so only the one chosen below shows; e.g. state 2 shows only the
        // icon, while 0 or 3 shows the reload text.
        messageView.setVisibility(View.INVISIBLE);
        iconView.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.INVISIBLE);
        if (loadComplete == 1) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(R.string.loading);
        } else if (loadComplete == 2) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(R.string.click_to_reload);
        }
    }
}
