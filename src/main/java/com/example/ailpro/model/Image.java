/*
 * Holds an id, a filename and the values ischeck and ishead, all as strings set and read through
 * plain accessors.
 */
package com.example.ailpro.model;

public class Image {
	/**
	 * Each field is null until its setter is called.
	 */
	private String id,filename,ischeck,ishead;

	public String getFilename() {
		return filename;
	}

	public String getId() {
		return id;
	}

	public String getIscheck() {
		return ischeck;
	}

	public String getIshead() {
		return ishead;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

	public void setIshead(String ishead) {
		this.ishead = ishead;
	}
	
}
