/*
 * Image loading listener that, when a non-null bitmap arrives, sets on its own ImageView the
 * result of BaseActivity.scaleBitmapToWidth for the stored context and width. Start, failure and
 * cancellation events are ignored.
 */
package com.example.ailpro.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.example.ailpro.activity.BaseActivity;

class ProcessedImageLoadListener
  implements ImageLoadingListener
{
  private final Context context;
  private final ImageView imageView;
  private final int size;
  
  ProcessedImageLoadListener(ImageView target, Context ctx, int width)
  {
    imageView = target;
    context = ctx;
    size = width;
  }
  
  @Override
  public void onLoadingStarted(String imageUri, View view) {}
  
  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
    // A null bitmap leaves the view showing whatever it already displays.
    if (loadedImage != null) {
      imageView.setImageBitmap(BaseActivity.scaleBitmapToWidth(loadedImage, context, size));
    }
  }
  
  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
  
  @Override
  public void onLoadingCancelled(String imageUri, View view) {}
}
