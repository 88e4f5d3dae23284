package cn.cynonex.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

// LocationListener that relays location updates to DeviceInfo
class LocationRelay implements LocationListener {
	// The DeviceInfo that receives the updates
    final DeviceInfo owner;
    LocationRelay(DeviceInfo doa) { owner = doa; }

    public void onLocationChanged(Location newLoc) {
    	owner.resolveAddress(newLoc);
    }

    public void onProviderDisabled(String provider) {
    	owner.resolveAddress(null);
    }

    public void onProviderEnabled(String String) { }

    public void onStatusChanged(String provider,
			      int status,
			      Bundle extras) { }
}
