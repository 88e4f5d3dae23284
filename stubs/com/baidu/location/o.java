/*
 * Stand-in for this build, not the Baidu Location SDK itself (no registry serves it): its
 * LocationClientOption.LocationMode, under the obfuscated name o.
 */
package com.baidu.location;

public enum o {
	Hight_Accuracy
}
