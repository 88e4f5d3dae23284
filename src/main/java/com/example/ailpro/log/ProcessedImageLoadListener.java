package com.example.ailpro.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.a.a_2;
import com.b.a.b.a.d;
import com.example.ailpro.activity.BaseActivity;

class ProcessedImageLoadListener
  implements d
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
  public void a(String paramString, View paramView) {}
  
  @Override
  public void a(String paramString, View paramView, Bitmap paramBitmap)
  {
    if (paramBitmap != null) {
      imageView.setImageBitmap(BaseActivity.scaleBitmapToWidth(paramBitmap, context, size));
    }
  }
  
  @Override
  public void a(String paramString, View paramView, a_2 failReason) {}
  
  @Override
  public void b(String paramString, View paramView) {}
}
