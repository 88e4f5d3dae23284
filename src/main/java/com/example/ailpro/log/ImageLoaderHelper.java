/*
 * Wraps the Universal Image Loader singleton to display a URL in an ImageView;
 * MyApplication.initImageLoader must have initialized it first. Each load builds display options
 * that show the placeholder resource while loading and for an empty URI, cache on disk, subsample
 * by an integer factor and decode to RGB_565. The URL and view then go to displayImage, optionally
 * with a listener that resizes the view or swaps the bitmap once loading completes.
 */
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
   * Same settings as the load methods, except that the memory cache is not enabled.
   */
  public static DisplayImageOptions createDisplayOptions(int placeholder)
  {
    return new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
  }
  
  /**
   * Lazily creates the shared helper; the loading methods are static and do not use it.
   */
  public static ImageLoaderHelper getInstance()
  {
    if (instance == null) {
      instance = new ImageLoaderHelper();
    }
    return instance;
  }
  
  /**
   * On completion the view becomes a size by size square; see SizedImageLoadListener.
   */
  public static void loadSizedImage(Context context, String url, ImageView imageView, int placeholder, int size)
  {
    // RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, so a 480x800 image needs 768000
    // bytes rather than 1536000.
    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    ImageLoader.getInstance().displayImage(url, imageView, options, new SizedImageLoadListener(imageView, size));
  }
  
  public static void loadImage(String url, ImageView imageView, int placeholder)
  {
    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    ImageLoader.getInstance().displayImage(url, imageView, options);
  }
  
  /**
   * width goes to ProcessedImageLoadListener, which shows BaseActivity.scaleBitmapToWidth's result
   * for it in place of the loaded bitmap.
   */
  public static void loadProcessedImage(Context context, String url, ImageView imageView, int placeholder, int width)
  {
    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    ImageLoader.getInstance().displayImage(url, imageView, options, new ProcessedImageLoadListener(imageView, context, width));
  }
}
