package com.example.ailpro.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.b.a.b.a.e;
import com.b.a.b.d_2;
import com.b.a.b.f;
import com.b.a.b.g;

public class ImageLoaderHelper
{
  private static ImageLoaderHelper instance;
  
  public static d_2 createDisplayOptions(int paramInt)
  {
    return new f().a(paramInt).b(paramInt).b(true).a(e.IN_SAMPLE_INT).a(Bitmap.Config.RGB_565).a();
  }
  
  public static ImageLoaderHelper getInstance()
  {
    if (instance == null) {
      instance = new ImageLoaderHelper();
    }
    return instance;
  }
  
  public static void loadSizedImage(Context paramContext, String paramString, ImageView paramImageView, int paramInt1, int paramInt2)
  {
    d_2 options = new f().a(paramInt1).b(paramInt1).a(true).b(true).a(e.IN_SAMPLE_INT).a(Bitmap.Config.RGB_565).a();
    g.a().a(paramString, paramImageView, options, new SizedImageLoadListener(paramImageView, paramInt2));
  }
  
  public static void loadImage(String paramString, ImageView paramImageView, int paramInt)
  {
    d_2 options = new f().a(paramInt).b(paramInt).a(true).b(true).a(e.IN_SAMPLE_INT).a(Bitmap.Config.RGB_565).a();
    g.a().a(paramString, paramImageView, options);
  }
  
  public static void loadProcessedImage(Context paramContext, String paramString, ImageView paramImageView, int paramInt1, int paramInt2)
  {
    d_2 options = new f().a(paramInt1).b(paramInt1).a(true).b(true).a(e.IN_SAMPLE_INT).a(Bitmap.Config.RGB_565).a();
    g.a().a(paramString, paramImageView, options, new ProcessedImageLoadListener(paramImageView, paramContext, paramInt2));
  }
}
