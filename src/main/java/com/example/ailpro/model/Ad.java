/*
 * Holds two strings, imgurl and tourl, set and read through plain accessors with no checking; both
 * stay null until set.
 */
package com.example.ailpro.model;

public class Ad {
	private String imgurl,tourl;

	public String getImgurl() {
		return imgurl;
	}

	public String getTourl() {
		return tourl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setTourl(String tourl) {
		this.tourl = tourl;
	}
	
}
