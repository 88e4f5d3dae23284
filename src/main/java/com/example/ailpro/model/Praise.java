package com.example.ailpro.model;

import java.io.Serializable;

/**
 * A like on a talk or topic: who liked it and their photo.
 */
public class Praise implements Serializable {
	private String uid,filename;

	public String getFilename() {
		return filename;
	}

	public String getUid() {
		return uid;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
