package com.example.ailpro.log;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * After loading, forces the view to a square of size by size pixels.
 */
class SizedImageLoadListener
  implements ImageLoadingListener
{
  private final ImageView imageView;
  private final int size;
  
  SizedImageLoadListener(ImageView paramImageView, int paramInt)
  {
    imageView = paramImageView;
    size = paramInt;
  }
  
  @Override
  public void onLoadingStarted(String paramString, View paramView) {}
  
  @Override
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    // RelativeLayout.LayoutParams assumes the ImageView's parent is a RelativeLayout.
    imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
    // Unlike ProcessedImageLoadListener, the bitmap is not null-checked; a null one clears the
    // image.
    imageView.setImageBitmap(paramBitmap);
  }
  
  /**
   * Failures keep the original layout and placeholder.
   */
  @Override
  public void onLoadingFailed(String paramString, View paramView, FailReason failReason) {}
  
  @Override
  public void onLoadingCancelled(String paramString, View paramView) {}
}
