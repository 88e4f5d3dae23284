/*
 * Click handler for one image cell that forwards the click and the cell's list index to the owning
 * MultiImageView's image listener.
 */
package com.example.ailpro.dynamic;

import android.view.View;

/**
 * 处理每个view的点击事件
 */
class ImageClickListener implements View.OnClickListener{
	
    final MultiImageView imageView;
    private final int position;
    
    ImageClickListener(MultiImageView imageView, int position) {
        this.imageView = imageView;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after layout still applies; with none set
        // the click is dropped.
        if( imageView.clickListener != null){
            imageView.clickListener.onImageClick(v, position);
        }
    }
}
