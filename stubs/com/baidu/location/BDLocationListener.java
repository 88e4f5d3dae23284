/*
 * Stand-in for this build, not the Baidu Location SDK itself (no registry serves it): its
 * BDLocationListener.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
