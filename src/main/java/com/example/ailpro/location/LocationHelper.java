package com.example.ailpro.location;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.i;
import com.baidu.location.m;
import com.baidu.location.o;
import com.example.ailpro.log.MyApplication;

public class LocationHelper
{
	private i locationClient;// 定位服务客户端
	private o locationMode = o.Hight_Accuracy;// 定位的模式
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
			// The client held by MyApplication is reused. The context must be an Activity whose
			// application is MyApplication; otherwise the cast fails, is caught, and location is
			// not started.
			locationClient = ((MyApplication) ((Activity) context).getApplication()).locationClient;
			m option = new m();
			option.a(locationMode);
			option.a(coordType);
			option.a(1000);
			option.a(true);
			option.b(true);
			option.c(true);
			option.d(true);
			locationClient.a(option);
			locationClient.b();
		} catch (Exception e1)
		{
			// 定位启动失败时忽略
		}
	}
}
