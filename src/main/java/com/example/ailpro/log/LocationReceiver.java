/*
 * Handles results from the Baidu location client registered in MyApplication.onCreate. Each result
 * is summarized into a text buffer whose extra fields depend on the location type. For three
 * location types, the coordinates, province, city, district and address are also copied as strings
 * into the application's shared locationEntity.
 */
package com.example.ailpro.log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver
  implements BDLocationListener
{
  final MyApplication application;
  
  public LocationReceiver(MyApplication app)
  {
    application = app;
  }
  
  @Override
  public void onReceiveLocation(BDLocation location)
  {
    StringBuffer sb = new StringBuffer(256);
    sb.append("time : ");
    sb.append(location.getTime());
    sb.append("\nerror code : ");
    sb.append(location.getLocType());
    sb.append("\nlatitude : ");
    sb.append(location.getLatitude());
    sb.append("\nlontitude : ");
    sb.append(location.getLongitude());
    sb.append("\nradius : ");
    sb.append(location.getRadius());
    // Each branch's describe text states the outcome for its type code; a code that matches no
    // branch adds no description.
    if (location.getLocType() == 61)
    {
      sb.append("\nspeed : ").append(location.getSpeed()).append("\nsatellite : ").append(location.getSatelliteNumber()).append("\nheight : ").append(location.getAltitude()).append("\ndirection : ").append(location.getDirection()).append("\naddr : ").append(location.getAddrStr()).append("\ndescribe : ").append("gps定位成功");
    }
    else if (location.getLocType() == 161)
    {
      sb.append("\naddr : ").append(location.getAddrStr()).append("\noperationers : ").append(location.getOperators()).append("\naaaa : ").append(location.getDistrict()).append("\nbbbb : ").append(location.getLatitude()).append("\ndescribe : ").append("网络定位成功");
    }
    else if (location.getLocType() == 66)
    {
      sb.append("\ndescribe : ").append("离线定位成功，离线定位结果也是有效的");
    }
    else if (location.getLocType() == 167)
    {
      sb.append("\ndescribe : ").append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
    }
    else if (location.getLocType() == 63)
    {
      sb.append("\ndescribe : ").append("网络不同导致定位失败，请检查网络是否通畅");
    }
    else if (location.getLocType() == 62)
    {
      sb.append("\ndescribe : ").append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
    }
    // Only types 61, 161 and 66, whose descriptions report success, reach the update below; any
    // other type returns here and leaves the earlier locationEntity values in place.
    if (location.getLocType() != 61 && location.getLocType() != 161 && location.getLocType() != 66) {
      return;
    }
    // Appending "" turns each value into text, so 39.9 is stored as "39.9" and a null province,
    // city or address as the string "null".
    application.locationEntity.setLatitude(location.getLatitude() + "");
    application.locationEntity.setLongitude(location.getLongitude() + "");
    application.locationEntity.setProvince(location.getProvince() + "");
    application.locationEntity.setCity(location.getCity() + "");
    // The district value is what setConuntry stores.
    application.locationEntity.setConuntry(location.getDistrict() + "");
    application.locationEntity.setAddress(location.getAddrStr() + "");
  }
}
