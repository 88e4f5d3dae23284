package com.example.ailpro.model;

/**
 * A county of the area picker.
 */
public class CountyData {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
