/*
 * List adapter that shows each element of a list as text in a string_item row. A fresh row gets a
 * StringItemHolder stored in its tag, a recycled row reads it back, and the label is then set from
 * the element at that position.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	
	public List items;
	private Context context;
	
	public  StringListAdapter(Context context, List items){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        
		this.context = context;
        this.items = items;
	}
	
	public String getItemText(int i){
		// Casts to String, so a non-String element throws ClassCastException here, while getView
		// only needs a CharSequence.
		return (String) items.get(i);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return this.getItemText(position);
	}
	
	@Override
	public long getItemId(int position) {		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		StringItemHolder holder;         
		
		View v = convertView;
		// Inflating and looking up the label only for a fresh row keeps scrolling from repeating
		// findViewById.
		if (v == null) {
            
			v = inflater.inflate(R.layout.string_item, null);

            holder = new StringItemHolder(this);
            holder.label = (TextView) v.findViewById(R.id.label);
            
            v.setTag(holder);
		}else {
			
			holder = (StringItemHolder)v.getTag();
		}
		
		holder.label.setText((CharSequence)items.get(position));
		
		return v;
	}
	
}
