package com.example.ailpro.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderHelper
{
  private static ImageLoaderHelper instance;
  
  /**
   * Uses the same resource for loading and empty URI, but has no memory caching, unlike the load
   * methods below.
   */
  public static DisplayImageOptions createDisplayOptions(int paramInt)
  {
    // RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory at the
    // cost of alpha.
    return new DisplayImageOptions.Builder().showImageOnLoading(paramInt).showImageForEmptyUri(paramInt).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
  }
  
  /**
   * The lazy init is unsynchronized, so it is only suited to single-thread use.
   */
  public static ImageLoaderHelper getInstance()
  {
    if (instance == null) {
      instance = new ImageLoaderHelper();
    }
    return instance;
  }
  
  /**
   * paramInt1 is the placeholder resource; paramInt2 becomes the square side applied to the view
   * once loading completes.
   */
  public static void loadSizedImage(Context paramContext, String paramString, ImageView paramImageView, int paramInt1, int paramInt2)
  {
    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(paramInt1).showImageForEmptyUri(paramInt1).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    ImageLoader.getInstance().displayImage(paramString, paramImageView, options, new SizedImageLoadListener(paramImageView, paramInt2));
  }
  
  /**
   * Plain load with memory and disk caching and no completion listener.
   */
  public static void loadImage(String paramString, ImageView paramImageView, int paramInt)
  {
    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(paramInt).showImageForEmptyUri(paramInt).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    ImageLoader.getInstance().displayImage(paramString, paramImageView, options);
  }
  
  /**
   * paramInt2 is passed on as the target size for BaseActivity.scaleBitmapToWidth after loading.
   */
  public static void loadProcessedImage(Context paramContext, String paramString, ImageView paramImageView, int paramInt1, int paramInt2)
  {
    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(paramInt1).showImageForEmptyUri(paramInt1).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    ImageLoader.getInstance().displayImage(paramString, paramImageView, options, new ProcessedImageLoadListener(paramImageView, paramContext, paramInt2));
  }
}
