package com.example.ailpro.log;

import com.baidu.location.BDLocation;
import com.baidu.location.e_2;

public class LocationReceiver
  implements e_2
{
  final MyApplication application;
  
  public LocationReceiver(MyApplication paramMyApplication)
  {
    application = paramMyApplication;
  }
  
  @Override
  public void a(BDLocation paramBDLocation)
  {
    StringBuffer localStringBuffer = new StringBuffer(256);
    localStringBuffer.append("time : ");
    localStringBuffer.append(paramBDLocation.b());
    localStringBuffer.append("\nerror code : ");
    localStringBuffer.append(paramBDLocation.i());
    localStringBuffer.append("\nlatitude : ");
    localStringBuffer.append(paramBDLocation.c());
    localStringBuffer.append("\nlontitude : ");
    localStringBuffer.append(paramBDLocation.d());
    localStringBuffer.append("\nradius : ");
    localStringBuffer.append(paramBDLocation.g());
    if (paramBDLocation.i() == 61)
    {
      localStringBuffer.append("\nspeed : ").append(paramBDLocation.f()).append("\nsatellite : ").append(paramBDLocation.j()).append("\nheight : ").append(paramBDLocation.e()).append("\ndirection : ").append(paramBDLocation.k()).append("\naddr : ").append(paramBDLocation.n()).append("\ndescribe : ").append("gps定位成功");
    }
    else if (paramBDLocation.i() == 161)
    {
      localStringBuffer.append("\naddr : ").append(paramBDLocation.n()).append("\noperationers : ").append(paramBDLocation.u()).append("\naaaa : ").append(paramBDLocation.q()).append("\nbbbb : ").append(paramBDLocation.c()).append("\ndescribe : ").append("网络定位成功");
    }
    else if (paramBDLocation.i() == 66)
    {
      localStringBuffer.append("\ndescribe : ").append("离线定位成功，离线定位结果也是有效的");
    }
    else if (paramBDLocation.i() == 167)
    {
      localStringBuffer.append("\ndescribe : ").append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
    }
    else if (paramBDLocation.i() == 63)
    {
      localStringBuffer.append("\ndescribe : ").append("网络不同导致定位失败，请检查网络是否通畅");
    }
    else if (paramBDLocation.i() == 62)
    {
      localStringBuffer.append("\ndescribe : ").append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
    }
    if (paramBDLocation.i() != 61 && paramBDLocation.i() != 161 && paramBDLocation.i() != 66) {
      return;
    }
    application.locationEntity.setLatitude(paramBDLocation.c() + "");
    application.locationEntity.setLongitude(paramBDLocation.d() + "");
    application.locationEntity.setProvince(paramBDLocation.o() + "");
    application.locationEntity.setCity(paramBDLocation.p() + "");
    application.locationEntity.setConuntry(paramBDLocation.q() + "");
    application.locationEntity.setAddress(paramBDLocation.n() + "");
  }
}
