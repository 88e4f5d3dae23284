/*
 * Stand-in for this build, not the Baidu Location SDK itself (no registry serves it): its BDLocation,
 * with the getters the app calls under their obfuscated names. It holds only what an Android
 * Location gives; the address fields stay null.
 */
package com.baidu.location;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {
	private final String time;
	private final int locType;
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final float speed;
	private final double altitude;
	private final float direction;

	BDLocation(Location location, int locType) {
		this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(location.getTime()));
		this.locType = locType;
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
		this.radius = location.getAccuracy();
		this.speed = location.getSpeed();
		this.altitude = location.getAltitude();
		this.direction = location.getBearing();
	}

	/** getTime */
	public String b() {
		return time;
	}

	/** getLocType: 61 GPS, 161 network */
	public int i() {
		return locType;
	}

	/** getLatitude */
	public double c() {
		return latitude;
	}

	/** getLongitude */
	public double d() {
		return longitude;
	}

	/** getRadius */
	public float g() {
		return radius;
	}

	/** getSpeed */
	public float f() {
		return speed;
	}

	/** getSatelliteNumber: unknown */
	public int j() {
		return 0;
	}

	/** getAltitude */
	public double e() {
		return altitude;
	}

	/** getDirection */
	public float k() {
		return direction;
	}

	/** getAddrStr */
	public String n() {
		return null;
	}

	/** getOperators: unknown */
	public int u() {
		return 0;
	}

	/** getProvince */
	public String o() {
		return null;
	}

	/** getCity */
	public String p() {
		return null;
	}

	/** getDistrict */
	public String q() {
		return null;
	}
}
