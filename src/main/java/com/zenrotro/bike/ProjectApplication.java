/*
 * Sets up process-wide state at app start: onCreate stores the singleton instance, builds the HTTP
 * request queue and an image loader with a disk and memory cache, then initializes helpers, the
 * map SDK and static screen metrics. The static helpers for sharing a web page to a chat app and
 * for comparing the installed version code with a server one read that instance, so they work only
 * after onCreate has run. A third helper turns a bitmap into PNG bytes.
 */
package com.zenrotro.bike;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.volley.RequestQueue;
import com.android.volley.cache.DiskLruBasedCache;
import com.android.volley.cache.SimpleImageLoader;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.zenrotro.bike.util.AppContextHolder;
import com.zenrotro.bike.util.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

public class ProjectApplication
  extends Application
{
  public static int screenHeight;
  public static int screenWidth;
  public static ProjectApplication instance;
  private static SimpleImageLoader imageLoader;
  private static RequestQueue requestQueue;
  public static float density;
  public static boolean enabled = true;
  public BDLocation location;
  
  public static RequestQueue getRequestQueue()
  {
    if (requestQueue != null) {
      return requestQueue;
    }
    // Callers that arrive before onCreate get an exception instead of a null queue.
    throw new IllegalStateException("RequestQueue not initialized");
  }
  
  public static boolean shareWebpage(IWXAPI api, int target)
  {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = "http://203.0.113.10:8899/m/share";
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = "发现一个好应用";
    msg.description = "西安最好用的公共自行车网点和服务查询工具，快来围观!";
    Bitmap thumb = BitmapFactory.decodeResource(instance.getResources(), R.mipmap.app_new_new_icon);
    // The icon is scaled to 150 by 150 pixels and passed with recycle set, so the scaled copy is
    // freed once its PNG bytes are taken.
    msg.thumbData = compressBitmap(Bitmap.createScaledBitmap(thumb, 150, 150, true), true);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // Appending the current time in milliseconds makes the transaction string differ between
    // requests.
    req.transaction = ("webpage" + System.currentTimeMillis());
    req.scene = target;
    req.message = msg;
    return api.sendReq(req);
  }
  
  public static boolean isVersionOutdated(String latestVersion)
  {
    boolean result = false;
    if (!TextUtils.isEmpty(latestVersion)) {
      try
      {
        PackageInfo packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        int packageVersionCode = packageInfo.versionCode;
        int serverVersionCode = Integer.parseInt(latestVersion);
        // Only a strictly higher server code counts as outdated: an installed 12 against "13"
        // gives true, against "12" gives false.
        if (packageVersionCode < serverVersionCode) {
          result = true;
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        // If the package cannot be found, the stack trace is printed and false is returned.
        e.printStackTrace();
      }
    }
    return result;
  }
  
  public static byte[] compressBitmap(Bitmap image, boolean recycle)
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    image.compress(Bitmap.CompressFormat.PNG, 100, baos);
    if (recycle) {
      // The bitmap is recycled only after compress has written into the stream, since a recycled
      // bitmap can no longer be read.
      image.recycle();
    }
    byte[] result = baos.toByteArray();
    try
    {
      baos.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  public static ProjectApplication getInstance()
  {
    return instance;
  }
  
  private void initSdks()
  {
    AppContextHolder.setContext(this);
    ToastUtil.init(this);
    SDKInitializer.initialize(this);
    initDisplayMetrics();
  }
  
  private void initDisplayMetrics()
  {
    DisplayMetrics dm = getResources().getDisplayMetrics();
    screenWidth = dm.widthPixels;
    screenHeight = dm.heightPixels;
    density = dm.density;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    requestQueue = Volley.newRequestQueue(instance);
    // Takes the longer screen side, so a 1080 by 1920 display gives 1920 and a maximum image size
    // of 960.
    int memoryWidth = getResources().getDisplayMetrics().heightPixels > getResources().getDisplayMetrics().widthPixels ? getResources().getDisplayMetrics().heightPixels : getResources().getDisplayMetrics().widthPixels;
    DiskLruBasedCache.ImageCacheParams imageCache = new DiskLruBasedCache.ImageCacheParams(instance, "thumbs");
    imageCache.setMemCacheSizePercent(0.25F);
    imageLoader = new SimpleImageLoader(instance, R.drawable.abc_textfield_search_default_mtrl_alpha, imageCache);
    imageLoader.setMaxImageSize(memoryWidth / 2);
    initSdks();
  }
}
