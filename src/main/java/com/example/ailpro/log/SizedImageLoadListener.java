/*
 * Image loading listener that, on completion, gives its view square RelativeLayout.LayoutParams of
 * the stored size and shows the loaded bitmap; other loading events are ignored.
 */
package com.example.ailpro.log;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SizedImageLoadListener
  implements ImageLoadingListener
{
  private final ImageView imageView;
  private final int size;
  
  SizedImageLoadListener(ImageView target, int side)
  {
    imageView = target;
    size = side;
  }
  
  @Override
  public void onLoadingStarted(String imageUri, View view) {}
  
  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
    // For size 200 the view becomes 200 by 200 pixels, and any margins or rules in its earlier
    // params are lost.
    imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
    imageView.setImageBitmap(loadedImage);
  }
  
  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
  
  @Override
  public void onLoadingCancelled(String imageUri, View view) {}
}
