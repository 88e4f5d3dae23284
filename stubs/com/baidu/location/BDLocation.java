/*
 * Stand-in for this build, not the Baidu Location SDK itself (no registry serves it): its BDLocation,
 * with the getters the app calls. It holds only what an Android Location gives; the address fields stay null.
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

	public String getTime() {
		return time;
	}

	/** 61 GPS, 161 network */
	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getSpeed() {
		return speed;
	}

	/** unknown */
	public int getSatelliteNumber() {
		return 0;
	}

	public double getAltitude() {
		return altitude;
	}

	public float getDirection() {
		return direction;
	}

	public String getAddrStr() {
		return null;
	}

	/** unknown */
	public int getOperators() {
		return 0;
	}

	public String getProvince() {
		return null;
	}

	public String getCity() {
		return null;
	}

	public String getDistrict() {
		return null;
	}
}
