/*
 * Holds two strings, serviceDay and end_time, with plain accessors; neither is parsed or checked,
 * and both start as null.
 */
package com.example.ailpro.model;

public class SearchPower {
	private String serviceDay,end_time;

	public String getEnd_time() {
		return end_time;
	}

	public String getServiceDay() {
		return serviceDay;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setServiceDay(String serviceDay) {
		this.serviceDay = serviceDay;
	}
	
}
