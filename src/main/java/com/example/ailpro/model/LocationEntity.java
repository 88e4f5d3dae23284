package com.example.ailpro.model;

/**
 * The last known location. conuntry is spelled as its callers spell it.
 */
public class LocationEntity {
	private String latitude,longitude,province,city,conuntry,address;

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getConuntry() {
		return conuntry;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setConuntry(String conuntry) {
		this.conuntry = conuntry;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
