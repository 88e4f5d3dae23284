/*
 * Configures and starts the application's shared location client as soon as it is constructed,
 * requesting a fix every 1000 ms.
 */
package com.example.ailpro.location;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.example.ailpro.log.MyApplication;

public class LocationHelper
{
	private LocationClient locationClient;// 定位服务客户端
	private LocationMode locationMode = LocationMode.Hight_Accuracy;// 定位的模式
	private String coordType = "gcj02";// 坐标系类型

	Context context;

	public LocationHelper(Context c)
	{
		this.context = c;
		startLocation();
	}

	private void startLocation()
	{
		try
		{
			// The context must be an Activity whose application is MyApplication. Any exception
			// here, including a failed cast, is swallowed, and location is not started.
			locationClient = ((MyApplication) ((Activity) context).getApplication()).locationClient;
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(locationMode);
			option.setCoorType(coordType);
			option.setScanSpan(1000);
			option.a(true);
			option.b(true);
			option.c(true);
			option.d(true);
			locationClient.setLocOption(option);
			locationClient.start();
		} catch (Exception e1)
		{
			// 定位启动失败时忽略
		}
	}
}
