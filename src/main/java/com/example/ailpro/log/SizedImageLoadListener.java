package com.example.ailpro.log;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.b.a.b.a.a_2;
import com.b.a.b.a.d;

class SizedImageLoadListener
  implements d
{
  private final ImageView imageView;
  private final int size;
  
  SizedImageLoadListener(ImageView paramImageView, int paramInt)
  {
    imageView = paramImageView;
    size = paramInt;
  }
  
  @Override
  public void a(String paramString, View paramView) {}
  
  @Override
  public void a(String paramString, View paramView, Bitmap paramBitmap)
  {
    imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
    imageView.setImageBitmap(paramBitmap);
  }
  
  @Override
  public void a(String paramString, View paramView, a_2 failReason) {}
  
  @Override
  public void b(String paramString, View paramView) {}
}
