/*
 * Stand-in for this build, not the Baidu Location SDK itself (no registry serves it): its
 * LocationClient, under the obfuscated name i and with only the members the app calls. It has no
 * location of its own: on start it hands its listener the last location that Android's
 * LocationManager knows, and nothing when it knows none.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class i {
	private final Context context;
	private e_2 listener;
	private m option;

	public i(Context context) {
		this.context = context;
	}

	/** registerLocationListener */
	public void b(e_2 listener) {
		this.listener = listener;
	}

	/** setLocOption */
	public void a(m option) {
		this.option = option;
	}

	/** start: the newer of the GPS and network providers' last known locations, on the main thread. */
	public void b() {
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
		final e_2 target = listener;
		if (target == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				target.a(location);
			}
		});
	}
}
