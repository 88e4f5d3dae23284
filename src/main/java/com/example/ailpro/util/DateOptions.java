/*
 * Builds picker option lists of years, months and days as Menu items. Each item's id and name are
 * the number as text, and its index is the zero-based position in the list.
 */
package com.example.ailpro.util;

import com.example.ailpro.model.Menu;

import java.util.ArrayList;
import java.util.List;

public class DateOptions {

	static List items;
	static Menu item;
	
	/**
	 * 年份
	 */
	public static List getYears() {
		items = new ArrayList();
		// Covers 1900 through 2099, which is 200 entries, so 2099 has index 199.
		for ( int i=1900; i<2100; i++) {
			item=new Menu();
			item.setIndex(i-1900);
			item.setId(i+"");
			item.setName(i+"");
			items.add(item);
		}
		return items;
	} 
	
	/**
	 * 月份
	 */
	public static List getMonths() {
		items = new ArrayList();
		for ( int i = 1; i < 13; i++) {
			item=new Menu();
			item.setIndex(i-1);
			item.setId(i+"");
			item.setName(i+"");
			items.add(item);
		}
		return items;
	} 
	
	/**
	 * 日期
	 */
	public static List getDays() {
		items = new ArrayList();
		// Always 31 days, whatever the month.
		for ( int i=1; i<32; i++) {
			item=new Menu();
			item.setIndex(i-1);
			item.setId(i+"");
			item.setName(i+"");
			items.add(item);
		}
		return items;
	} 

}
