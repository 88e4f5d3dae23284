/*
 * Lookup tables for nine gift items, each with a short name, a blessing text and an icon. Each
 * table is a list rebuilt on every call and indexed by a position that a numeric item code maps
 * to. getCodes and getLevels return parallel nine-entry lists in their own order. The
 * code-to-position tables differ between methods, so one code can land on different positions for
 * names, blessings and icons.
 */
package com.example.ailpro.util;

import com.example.ailpro.R;

import java.util.ArrayList;
import java.util.List;

public class LoveQuotes {

	/**
	 * Only positions 0 to 8 are valid, and any other position throws IndexOutOfBoundsException.
	 */
	public static String getQuote(int position) {
		List<String> result = new ArrayList<String>();
		result.add("一见钟情");
		result.add("爱你到永久");
		result.add("求交往");
		result.add("浪漫情怀");
		result.add("生日快乐");
		result.add("永恒的爱");
		result.add("追爱雪橇");
		result.add("爱的城堡");
		result.add("爱的旅途");
		return result.get(position);
	}
	
	public static String getQuoteByCode(int code) {
		// unknown codes are used as the position itself
		int n = code;
		// Code 13 shares position 0 with code 6. For example, code 83 gives position 2, the third
		// name.
		if (code == 13 || code == 6) {
			n = 0;
		} else if (code == 7) {
			n = 1;
		} else if (code == 83) {
			n = 2;
		} else if (code == 8) {
			n = 3;
		} else if (code == 9) {
			n = 4;
		} else if (code == 10) {
			n = 5;
		} else if (code == 11) {
			n = 6;
		} else if (code == 12) {
			n = 7;
		} else if (code == 67) {
			n = 8;
		}
		return getQuote(n);
	}

	public static String getBlessing(String code) {
		List<String> result = new ArrayList<String>();
		result.add("赠予你，我的心，望能珍惜");
		result.add("相守是一种承诺，赠您一支红玫瑰，代表我的心中只有你 Only You。");
		result.add("相知是一种宿命，心灵的交汇让我有诉不尽的浪漫情怀，盼望与你相识相知相牺。");
		result.add("你的微笑曾那么顽固地垄断我每个美梦.希望我的这一声生日祝福能占有你一整天。");
		result.add("据说左手的无名指有一根血管直接与心脏联系，那是代表我爱你到心里，情愿为你的爱而受戒。");
		result.add("与你相遇，方知情深意重，想要用这辆婚车把你载回我们的家，同时也让我们的爱回家。");
		result.add("我能想到最浪漫的事，就是和你在同一屋檐下一起慢慢变老。");
		result.add("我想你陪我一起走过这世间的风雨，你愿意成为我永远的现在么?");
		result.add("希望与您泛起激情的爱，愿得一人心，白首不相离。");
		// The code string goes through Integer.parseInt, so non-numeric text throws
		// NumberFormatException. Here getQuoteIndex sends code 83 to the last blessing, unlike
		// getQuoteByCode, which sends it to position 2.
		return result.get(getQuoteIndex(Integer.parseInt(code)));
	}
	
	/**
	 * The nine codes follow the same order as the nine values from getLevels, so equal indexes
	 * line up: index 6 holds code 12 and level 10.
	 */
	public static List<Integer> getCodes() {
		List<Integer> codes = new ArrayList<Integer>();
		codes.add(6);
		codes.add(7);
		codes.add(83);
		codes.add(8);
		codes.add(9);
		codes.add(10);
		codes.add(12);
		codes.add(67);
		codes.add(11);
		return codes;
	}

	public static List<Integer> getLevels() {
		List<Integer> levels = new ArrayList<Integer>();
		levels.add(3);
		levels.add(5);
		levels.add(5);
		levels.add(5);
		levels.add(5);
		levels.add(8);
		levels.add(10);
		levels.add(8);
		levels.add(10);
		return levels;
	}
	
	public static int getIconResId(int code) {
		// unknown codes are used as the position itself
		int n = code;
		// Icon positions differ from getQuoteByCode for codes 11, 12 and 67. For example, code 11
		// picks index 8, which is love_quote_9.
		if (code == 13 || code == 6) {
			n = 0;
		} else if (code == 7) {
			n = 1;
		} else if (code == 83) {
			n = 2;
		} else if (code == 8) {
			n = 3;
		} else if (code == 9) {
			n = 4;
		} else if (code == 10) {
			n = 5;
		} else if (code == 11) {
			n = 8;
		} else if (code == 12) {
			n = 6;
		} else if (code == 67) {
			n = 7;
		}
		return getIconResIds().get(n);
	}
	
	public static List<Integer> getIconResIds() {
		List<Integer> iconResIds = new ArrayList<Integer>();
		iconResIds.add(R.drawable.love_quote_2);
		iconResIds.add(R.drawable.love_quote_3);
		iconResIds.add(R.drawable.love_quote_1);
		iconResIds.add(R.drawable.love_quote_4);
		iconResIds.add(R.drawable.love_quote_5);
		iconResIds.add(R.drawable.love_quote_6);
		iconResIds.add(R.drawable.love_quote_7);
		iconResIds.add(R.drawable.love_quote_8);
		iconResIds.add(R.drawable.love_quote_9);
		return iconResIds;
	}

	/**
	 * Any code not listed, including 13, yields 0, so the result always stays inside the
	 * nine-entry blessing list.
	 */
	public static int getQuoteIndex(int code) {
		int n = 0;
		if (code == 6) {
			n = 0;
		} else if (code == 7) {
			n = 1;
		} else if (code == 8) {
			n = 2;
		} else if (code == 9) {
			n = 3;
		} else if (code == 10) {
			n = 4;
		} else if (code == 11) {
			n = 5;
		} else if (code == 12) {
			n = 6;
		} else if (code == 67) {
			n = 7;
		} else if (code == 83) {
			n = 8;
		}
		return n;
	}

	/**
	 * Holds the same names in the same order as getQuote, returned as a whole list.
	 */
	public static List<String> getQuoteList() {
		List<String> result = new ArrayList<String>();
		result.add("一见钟情");
		result.add("爱你到永久");
		result.add("求交往");
		result.add("浪漫情怀");
		result.add("生日快乐");
		result.add("永恒的爱");
		result.add("追爱雪橇");
		result.add("爱的城堡");
		result.add("爱的旅途");
		return result;
	}

}
