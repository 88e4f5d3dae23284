/*
 * Stand-in for this build, not the Baidu Location SDK itself (no registry serves it): its
 * LocationClientOption, under the obfuscated name m, with the setters the app calls. The stand-in
 * client keeps the options but does not act on them.
 */
package com.baidu.location;

public class m {
	o mode;
	String coorType;
	int scanSpan;
	boolean a;
	boolean b;
	boolean c;
	boolean d;

	/** setLocationMode */
	public void a(o mode) {
		this.mode = mode;
	}

	/** setCoorType */
	public void a(String coorType) {
		this.coorType = coorType;
	}

	/** setScanSpan */
	public void a(int scanSpan) {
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
