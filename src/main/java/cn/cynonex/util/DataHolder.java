package cn.cynonex.util;

import java.util.ArrayList;
import java.util.HashMap;

class DataHolder{
	final TestActivity activity;	
	int[] nums;
	ArrayList list;
	HashMap map;
	
	public DataHolder(TestActivity activity) {
		this.activity=activity;
		nums=new int[]{1,2,3};
		list=new ArrayList();
		map=new HashMap();
		list.add("list1");
		list.add("list2");
		map.put("key1", "value1");
		map.put("key2", "value2");		
	}
	
	
}
