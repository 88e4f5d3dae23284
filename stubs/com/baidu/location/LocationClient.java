/*
 * Stand-in for this build, not the Baidu Location SDK itself (no registry serves it): its
 * LocationClient, with only the members the app calls. It has no
 * location of its own: on start it hands its listener the last location that Android's
 * LocationManager knows, and nothing when it knows none.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
	private final Context context;
	private BDLocationListener listener;
	private LocationClientOption option;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** The newer of the GPS and network providers' last known locations, on the main thread. */
	public void start() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		final BDLocation location;
		if (gps != null && (network == null || gps.getTime() >= network.getTime())) {
			location = new BDLocation(gps, 61);
		} else if (network != null) {
			location = new BDLocation(network, 161);
		} else {
			return;
		}
		final BDLocationListener target = listener;
		if (target == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				target.onReceiveLocation(location);
			}
		});
	}
}
