/*
 * Sets up process-wide services when the app starts and handles crashes. onCreate publishes the
 * instance and application context statically and installs the object as the default
 * uncaught-exception handler. It then registers a LocationReceiver with a Baidu LocationClient and
 * initializes the Universal Image Loader. A crash goes through uncaughtException to handleCrash,
 * which logs it, reports it over HTTP unless the message mentions divide by zero, and schedules a
 * relaunch by alarm. The process then waits, finishes the activities recorded by addActivity and
 * kills itself.
 */
package com.example.ailpro.log;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.baidu.location.LocationClient;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.LocationEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class MyApplication
  extends Application
  implements Thread.UncaughtExceptionHandler
{
  /**
   * Set in onCreate; getAppContext and reportError read it, so it is null before the application
   * is created.
   */
  static Context appContext;
  public static MyApplication instance;
  private Thread.UncaughtExceptionHandler defaultExceptionHandler;
  public LocationEntity locationEntity = new LocationEntity();
  public LocationClient locationClient;
  public LocationReceiver locationListener;
  /**
   * Activities added by addActivity; exitApp finishes them in insertion order.
   */
  public List activities = new LinkedList();
  String crashMessage = "抱歉，由于出现未知错误,应用即将重启。";
  /**
   * Set by handleCrash for each crash; true suppresses the error report for that crash.
   */
  boolean divideByZero = false;
  public Vibrator vibrator;
  
  public static Context getAppContext()
  {
    return appContext;
  }
  
  /**
   * Each frame adds two lines, such as "a.B.c(B.java):12" followed by the frame's own toString
   * form. A wrapped exception is reported by its cause's frames only.
   */
  public static String formatStackTrace(Throwable throwable)
  {
    StringBuffer sb = new StringBuffer();
    Throwable cause = throwable.getCause();
    // Fall back to the throwable itself when it has no cause
    if (cause == null) {
      cause = throwable;
    }
    StackTraceElement[] frames = cause.getStackTrace();
    for (int i = 0; i < frames.length; i++) {
      sb.append(frames[i].getClassName() + "." + frames[i].getMethodName() + "(" + frames[i].getFileName() + "):" + frames[i].getLineNumber() + "\n" + frames[i].toString() + "\n");
    }
    return sb.toString();
  }
  
  /**
   * instance is assigned in onCreate; a call before that constructs a bare MyApplication on which
   * onCreate has not run, so its locationClient and vibrator stay null.
   */
  public static MyApplication getInstance()
  {
    if (instance == null) {
      instance = new MyApplication();
    }
    return instance;
  }
  
  /**
   * The session and the tag, appVersion and content fields are joined with & and encoded together
   * by DeviceInfo.encodeQuery, then appended to the report URL. NoOpStringCallback discards the
   * response, and appContext must already be set.
   */
  public static void reportError(Throwable throwable)
  {
    String content = "tag=" + throwable.getMessage() + "&appVersion=" + AppUtils.getAppVersion(appContext) + "&content=" + formatStackTrace(throwable);
    new HttpTask(new NoOpStringCallback(), appContext).request("http://app.example/index.php?c=Index&a=ReportError" + DeviceInfo.encodeQuery(UserInfo.getInstance(appContext).getSession() + "&" + content));
  }
  
  /**
   * Returns false only for a null throwable. Any non-null throwable returns true, even when
   * reporting or scheduling throws, because the catch swallows it and bool is set afterwards.
   */
  private boolean handleCrash(Throwable throwable)
  {
    boolean bool = false;
    Logger.exception(BaseActivity.TAG, throwable);
    if (throwable != null)
    {
      String message = throwable.getMessage();
      if (message != null && message.indexOf("divide by zero") > -1) {
        bool = true;
      }
      divideByZero = bool;
      try
      {
        if (!divideByZero) {
          reportError(throwable);
        }
        // Schedule a restart of the launcher activity
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT cancels a pending intent left from an earlier crash and creates a
        // new one, so the alarm set next uses only the latest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager)getSystemService("alarm")).set(AlarmManager.RTC, System.currentTimeMillis() + 4000L, pendingIntent);
      }
      catch (Exception e) {}
      bool = true;
    }
    return bool;
  }
  
  private void initImageLoader()
  {
    File cacheDir = StorageUtils.getOwnCacheDirectory(this, "imageloader/Cache");
    // Decoded images in memory are capped at 480x800. Loading uses 5 threads in LIFO order, so the
    // most recently requested image loads first. Limits are 1048576 bytes (1 MB) of memory,
    // 10485760 bytes (10 MB) and 100 files on disk, and 5000 ms connect and 30000 ms read
    // timeouts.
    ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this).memoryCacheExtraOptions(480, 800).threadPoolSize(5).threadPriority(4).tasksProcessingOrder(QueueProcessingType.LIFO).denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache()).memoryCacheSize(1048576).diskCacheSize(10485760).diskCacheFileCount(100).diskCache(new UnlimitedDiskCache(cacheDir)).diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).imageDownloader(new BaseImageDownloader(this, 5000, 30000)).defaultDisplayImageOptions(DisplayImageOptions.createSimple()).build();
    ImageLoader.getInstance().init(configuration);
  }
  
  public void addActivity(Activity activity)
  {
    activities.add(activity);
  }
  
  public void exitApp()
  {
    int i = 0;
    while (i < activities.size())
    {
      ((Activity)activities.get(i)).finish();
      i += 1;
    }
    System.exit(0);
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    // Installed before the rest of onCreate, so an exception from initImageLoader, which is
    // outside the try below, goes through this class's crash handling.
    Thread.setDefaultUncaughtExceptionHandler(this);
    defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    appContext = getApplicationContext();
    // A failure here is swallowed and can leave locationClient, locationListener or vibrator null,
    // while image loader setup still runs.
    try
    {
      locationClient = new LocationClient(getApplicationContext());
      locationListener = new LocationReceiver(this);
      locationClient.registerLocationListener(locationListener);
      vibrator = ((Vibrator)getApplicationContext().getSystemService("vibrator"));
    }
    catch (Exception e) {}
    initImageLoader();
  }
  
  @Override
  public void uncaughtException(Thread thread, Throwable throwable)
  {
    // Delegates to defaultExceptionHandler only when handleCrash returns false, which happens only
    // for a null throwable; otherwise the shutdown below runs.
    if ((!handleCrash(throwable)) && (defaultExceptionHandler != null))
    {
      defaultExceptionHandler.uncaughtException(thread, throwable);
      return;
    }
    try
    {
      // The 3000 ms pause comes before activities are finished; the restart alarm, set for 4000 ms
      // after handleCrash ran, fires about one second after the pause ends.
      Thread.sleep(3000L);
    }
    catch (InterruptedException e)
    {
      Logger.error(BaseActivity.TAG, "error : ", e);
    }
    // Every recorded activity is finished before the process is killed.
    exitApp();
    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(0);
  }
}
