/*
 * Decides whether the current user may use a numbered feature by reading item flags from the
 * UserInfo singleton. checkPermission maps a requested code to one or two group codes, often with
 * FEATURE_102 as the alternative. isFeatureUnlocked maps each group to a list of item names, and
 * isItemEnabled tests a single item. checkPermission stores the context and UserInfo in static
 * fields that the other two methods read. Called before that, every item reads as disabled, and
 * any failure ends as false instead of an exception.
 */
package com.example.ailpro.util;

import android.content.Context;

import com.example.ailpro.model.UserInfo;

public class PermissionChecker {
	/**
	 * Replaced on every checkPermission call and read by isItemEnabled; while it is null every
	 * item check returns false.
	 */
	static UserInfo userInfo;
	static Context context;
	/**
	 * Both methods compare codes with ==; codes 11 and 12 are matched as literals that have no
	 * constant.
	 */
	public static int FEATURE_1 = 1;
	public static int FEATURE_2 = 2;
	public static int FEATURE_3 = 3;
	public static int FEATURE_4 = 4;
	public static int FEATURE_5 = 5;
	public static int FEATURE_8 = 8;
	public static int FEATURE_9 = 9;
	public static int FEATURE_20 = 20;
	public static int FEATURE_99 = 99;
	public static int FEATURE_100 = 100;
	public static int FEATURE_101 = 101;
	public static int FEATURE_102 = 102;

	/**
	 * 
	 * @param context_in
	 * @param feature_code
	 * @return true 包含权限
	 */
	public static boolean checkPermission(Context context_in, int feature_code) {
		// Starts false, so a code with no branch, such as 10 or FEATURE_20, returns false.
		// isFeatureUnlocked has a branch for 10, but checkPermission never routes a request there.
		boolean has_pri = false;

		try {

			context = context_in;
			userInfo = UserInfo.getInstance(context);
			if (feature_code == FEATURE_1) {

				// FEATURE_1 is granted by its own item group or by the FEATURE_101 group.
				has_pri = (isFeatureUnlocked(FEATURE_1) || isFeatureUnlocked(FEATURE_101));
			} else if (feature_code == FEATURE_2) {

				has_pri = (isFeatureUnlocked(FEATURE_2));
			} else if (feature_code == FEATURE_3) {

				// FEATURE_3, FEATURE_5, FEATURE_9 and FEATURE_99 share one test: the FEATURE_99
				// item group or the "vip" item behind FEATURE_102.
				has_pri = (isFeatureUnlocked(FEATURE_99) || isFeatureUnlocked(FEATURE_102));
			} else if (feature_code == FEATURE_4) {
				has_pri = (isFeatureUnlocked(FEATURE_100) || isFeatureUnlocked(FEATURE_102));
			} else if (feature_code == FEATURE_5) {
				has_pri = (isFeatureUnlocked(FEATURE_99) || isFeatureUnlocked(FEATURE_102));
			} else if (feature_code == FEATURE_8) {
				has_pri = (isFeatureUnlocked(FEATURE_8) || isFeatureUnlocked(FEATURE_102));
			} else if (feature_code == FEATURE_9) {

				has_pri = (isFeatureUnlocked(FEATURE_99) || isFeatureUnlocked(FEATURE_102));
			} else if (feature_code == 11) {
				has_pri = isFeatureUnlocked(11);
			} else if (feature_code == 12) {
				has_pri = isFeatureUnlocked(12);
			} else if (feature_code == FEATURE_99) {

				has_pri = (isFeatureUnlocked(FEATURE_99) || isFeatureUnlocked(FEATURE_102));
			} else if (feature_code == FEATURE_100) {
				has_pri = isFeatureUnlocked(FEATURE_100);
			} else if (feature_code == FEATURE_101) {
				has_pri = isFeatureUnlocked(FEATURE_101);
			} else if (feature_code == FEATURE_102) {
				has_pri = isFeatureUnlocked(FEATURE_102);
			}

		} catch (Exception e) {
		}

		return has_pri;
	}

	public static boolean isFeatureUnlocked(int feature) {

		// Group codes without a branch here, including FEATURE_3, FEATURE_4, FEATURE_5 and
		// FEATURE_9, leave this false.
		boolean unlocked = false;

		try {

			if (feature == FEATURE_1) {

				// One enabled item from the list is enough to unlock the group. || stops at the
				// first match, so the names after it are not read.
				if (isItemEnabled("14") || isItemEnabled("15") || isItemEnabled("16") 
						|| isItemEnabled("79") || isItemEnabled("85")
						|| isItemEnabled("86") || isItemEnabled("87") 
						|| isItemEnabled("88") || isItemEnabled("106")
						|| isItemEnabled("107") || isItemEnabled("115") 
						|| isItemEnabled("116") || isItemEnabled("117")
						|| isItemEnabled("138") 
						|| isItemEnabled("139") || isItemEnabled("140") 
						|| isItemEnabled("150") || isItemEnabled("151")
						|| isItemEnabled("157") || isItemEnabled("158") 
						|| isItemEnabled("159") || isItemEnabled("151")
						|| isItemEnabled("151") || isItemEnabled("163") 
						|| isItemEnabled("164") || isItemEnabled("168")) {
					unlocked = true;
				} 

			}else if (feature == FEATURE_2) {

				if ( isItemEnabled("50") || isItemEnabled("51") || isItemEnabled("52")
						|| isItemEnabled("82") || isItemEnabled("97")
						|| isItemEnabled("98") || isItemEnabled("103")
						|| isItemEnabled("104") || isItemEnabled("124") || isItemEnabled("125") || isItemEnabled("126")
						|| isItemEnabled("127") || isItemEnabled("128") || isItemEnabled("147") || isItemEnabled("148") || isItemEnabled("149")
						|| isItemEnabled("155") || isItemEnabled("156") || isItemEnabled("165") || isItemEnabled("166") || isItemEnabled("167")
						|| isItemEnabled("169")
						|| isItemEnabled("170")) {
					unlocked = true;
				} 

			} else if (feature == FEATURE_8) {

				// These branches return directly instead of setting unlocked; the outcome is the
				// same, since nothing else runs after the chain.
				return isItemEnabled("33") || isItemEnabled("34") || isItemEnabled("78");

			} else if (feature == 10) {
				unlocked = isItemEnabled("105");
			} else if (feature == 11) {
				return isItemEnabled("129") || isItemEnabled("130") || isItemEnabled("131") || isItemEnabled("132") || isItemEnabled("133");
			} else if (feature == 12) {
				return isItemEnabled("134") || isItemEnabled("135") || isItemEnabled("136");
			} else if (feature == FEATURE_99) {
				if (isItemEnabled("25") || isItemEnabled("26") || isItemEnabled("76") || isItemEnabled("77")) {
					unlocked = true;
				} 

			} else if (feature == FEATURE_100) {
				if (isItemEnabled("41")|| isItemEnabled("42") || isItemEnabled("43") 
						|| isItemEnabled("80") || isItemEnabled("89")
						|| isItemEnabled("90") || isItemEnabled("91") 
						|| isItemEnabled("92") || isItemEnabled("108")
						|| isItemEnabled("109") || isItemEnabled("110") 
						|| isItemEnabled("118") || isItemEnabled("119")
						|| isItemEnabled("120") || isItemEnabled("141")
						|| isItemEnabled("142") 
						|| isItemEnabled("119") || isItemEnabled("143") || isItemEnabled("152") || isItemEnabled("153")) {
					unlocked = true;
				}

			} else if (feature == FEATURE_101) {

				if (isItemEnabled("44") || isItemEnabled("45") || isItemEnabled("46") || isItemEnabled("81") || isItemEnabled("93") || isItemEnabled("94")
						|| isItemEnabled("95") || isItemEnabled("96")
						|| isItemEnabled("111") || isItemEnabled("112") 
						|| isItemEnabled("113") || isItemEnabled("121")
						|| isItemEnabled("122") || isItemEnabled("123")
						|| isItemEnabled("137") || isItemEnabled("144") 
						|| isItemEnabled("145") || isItemEnabled("146")
						|| isItemEnabled("154")) {
					unlocked = true;
				}

			} else if (feature == FEATURE_102) {

				// FEATURE_102 rests on the single item named "vip".
				if (isItemEnabled("vip")) {
					unlocked = true;
				}

			}

		} catch (Exception e) {

		}

		return unlocked;

	}

	/**
	 * An item counts only when getItemPower returns exactly the string "1"; any other value gives
	 * false. A null result or a null userInfo throws inside the try and also gives false.
	 */
	public static boolean isItemEnabled(String itemName) {

		boolean r = false;
		try {
			if (userInfo.getItemPower(itemName).equals("1")) {
				r = true;
			}
		} catch (Exception e) {
		}

		return r;

	}

}
