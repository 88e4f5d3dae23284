/*
 * Fixes a date value and an external-storage image folder when the class loads, and derives image
 * file names from an md5 of the source name.
 */
package com.example.ailpro.filter;

import android.os.Environment;

import cn.cynonex.util.ObjectDumper;

import com.example.ailpro.util.AppUtils;

public class ImagePaths {

	public static final String baseDir = AppUtils.getCurrentDate();
	public static final String imageDir = Environment.getExternalStorageDirectory() + "/SystemAILImage/";

	public static String imageFileName(String name) {
		// The appended suffix has no dot, and matching is case-sensitive, so a name ending in
		// '.jpeg' gets 'demo'.
		if (name.indexOf(".png") > -1) {
			return new StringBuilder(String.valueOf(ObjectDumper.md5(name))).append("png").toString();
		} else if (name.indexOf(".JPEG") > -1) {
			return new StringBuilder(String.valueOf(ObjectDumper.md5(name))).append("jpg").toString();
		} else {
			return new StringBuilder(String.valueOf(ObjectDumper.md5(name))).append("demo").toString();
		}
	}

}
