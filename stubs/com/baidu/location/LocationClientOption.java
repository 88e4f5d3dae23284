/*
 * Stand-in for this build, not the Baidu Location SDK itself (no registry serves it): its
 * LocationClientOption, with the setters the app calls (four of them by their obfuscated names, which
 * their use does not explain). The stand-in
 * client keeps the options but does not act on them.
 */
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	LocationMode mode;
	String coorType;
	int scanSpan;
	boolean a;
	boolean b;
	boolean c;
	boolean d;

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void a(boolean value) {
		a = value;
	}

	public void b(boolean value) {
		b = value;
	}

	public void c(boolean value) {
		c = value;
	}

	public void d(boolean value) {
		d = value;
	}
}
