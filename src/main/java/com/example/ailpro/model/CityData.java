package com.example.ailpro.model;

/**
 * A city of the area picker.
 */
public class CityData {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
