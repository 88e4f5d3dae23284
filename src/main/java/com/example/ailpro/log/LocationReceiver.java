package com.example.ailpro.log;

import com.baidu.location.BDLocation;
import com.baidu.location.e_2;

public class LocationReceiver
  implements e_2
{
  final MyApplication application;
  
  public LocationReceiver(MyApplication app)
  {
    application = app;
  }
  
  @Override
  public void a(BDLocation location)
  {
    StringBuffer sb = new StringBuffer(256);
    sb.append("time : ");
    sb.append(location.b());
    sb.append("\nerror code : ");
    sb.append(location.i());
    sb.append("\nlatitude : ");
    sb.append(location.c());
    sb.append("\nlontitude : ");
    sb.append(location.d());
    sb.append("\nradius : ");
    sb.append(location.g());
    if (location.i() == 61)
    {
      sb.append("\nspeed : ").append(location.f()).append("\nsatellite : ").append(location.j()).append("\nheight : ").append(location.e()).append("\ndirection : ").append(location.k()).append("\naddr : ").append(location.n()).append("\ndescribe : ").append("gps定位成功");
    }
    else if (location.i() == 161)
    {
      sb.append("\naddr : ").append(location.n()).append("\noperationers : ").append(location.u()).append("\naaaa : ").append(location.q()).append("\nbbbb : ").append(location.c()).append("\ndescribe : ").append("网络定位成功");
    }
    else if (location.i() == 66)
    {
      sb.append("\ndescribe : ").append("离线定位成功，离线定位结果也是有效的");
    }
    else if (location.i() == 167)
    {
      sb.append("\ndescribe : ").append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
    }
    else if (location.i() == 63)
    {
      sb.append("\ndescribe : ").append("网络不同导致定位失败，请检查网络是否通畅");
    }
    else if (location.i() == 62)
    {
      sb.append("\ndescribe : ").append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
    }
    if (location.i() != 61 && location.i() != 161 && location.i() != 66) {
      return;
    }
    application.locationEntity.setLatitude(location.c() + "");
    application.locationEntity.setLongitude(location.d() + "");
    application.locationEntity.setProvince(location.o() + "");
    application.locationEntity.setCity(location.p() + "");
    application.locationEntity.setConuntry(location.q() + "");
    application.locationEntity.setAddress(location.n() + "");
  }
}
