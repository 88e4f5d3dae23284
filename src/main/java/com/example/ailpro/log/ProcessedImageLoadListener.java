package com.example.ailpro.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.example.ailpro.activity.BaseActivity;

/**
 * After loading, scales the bitmap with BaseActivity.scaleBitmapToWidth before showing it.
 */
class ProcessedImageLoadListener
  implements ImageLoadingListener
{
  private final Context context;
  private final ImageView imageView;
  private final int size;
  
  ProcessedImageLoadListener(ImageView paramImageView, Context paramContext, int paramInt)
  {
    imageView = paramImageView;
    context = paramContext;
    size = paramInt;
  }
  
  @Override
  public void onLoadingStarted(String paramString, View paramView) {}
  
  @Override
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    // A null bitmap leaves whatever the view already shows.
    if (paramBitmap != null) {
      // Replaces the bitmap the loader has already displayed with the scaled copy.
      imageView.setImageBitmap(BaseActivity.scaleBitmapToWidth(paramBitmap, context, size));
    }
  }
  
  /**
   * Failures and cancellations leave the placeholder in place.
   */
  @Override
  public void onLoadingFailed(String paramString, View paramView, FailReason failReason) {}
  
  @Override
  public void onLoadingCancelled(String paramString, View paramView) {}
}
