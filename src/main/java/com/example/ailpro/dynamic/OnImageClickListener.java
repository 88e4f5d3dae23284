package com.example.ailpro.dynamic;

import android.view.View;

/**
 * position is the index into the list passed to setImageList.
 */
public interface OnImageClickListener {
    
    /**
     * 
     * @param view 点击的view
     * @param position 点击view的位置
     */
    public void onImageClick(View view, int position);
    
}
