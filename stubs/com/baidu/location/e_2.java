/*
 * Stand-in for this build, not the Baidu Location SDK itself (no registry serves it): its
 * BDLocationListener, under the name e_2 that the app calls.
 */
package com.baidu.location;

public interface e_2 {
	/** onReceiveLocation */
	void a(BDLocation location);
}
