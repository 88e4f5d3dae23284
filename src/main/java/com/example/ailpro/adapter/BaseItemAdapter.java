/*
 * Abstract list adapter base that holds a context, an inflater built from it and an untyped item
 * list. Count and item lookup read that list, and getView returns the recycled view unchanged, so
 * a subclass has to override getView for rows to appear.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter extends BaseAdapter {
	
	public Context context;
	public List items = new ArrayList();
	public LayoutInflater inflater; 
    
	public BaseItemAdapter(Context context, List items){
		this.context = context;
		inflater = LayoutInflater.from(context);
        this.items = items;
	}
	
	@Override
	public int getCount() {
		// Same result as items.size(), since a size is never negative; an empty list gives 0.
		return items.size() > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null only for an empty list; an out-of-range position on a non-empty list still
		// throws.
		return items.size() > 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		return convertView;
	}

}
