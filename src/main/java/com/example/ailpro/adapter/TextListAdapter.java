/*
 * Shows a list of plain strings with one TextView per row, and reuses rows through a
 * TextViewHolder kept in the view's tag.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.R;

import java.util.ArrayList;
import java.util.List;

public class TextListAdapter extends BaseAdapter {

   
    List<String> items = new ArrayList<String>();
    Context context;
    private LayoutInflater inflater;

    public TextListAdapter(Context context, List<String> items) {
        this.context = context;
		inflater = LayoutInflater.from(this.context);
        // The caller's list is kept by reference, so changes the caller makes appear once the view
        // refreshes.
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    public String getText(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }
    @Override
    public Object getItem(int position) {
   	 	return getText(position);
   }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextViewHolder holder = null;
    	if (convertView == null) {
    		holder = new TextViewHolder(this);
    		// Inflated with a null parent, so root layout params from listitem_text are not
    		// applied.
    		convertView = inflater.inflate(R.layout.listitem_text, null);
    		holder.textView = (TextView) convertView.findViewById(R.id.title_text);
    		convertView.setTag(holder);
    	}
    	else {
    		holder = (TextViewHolder) convertView.getTag();
    	}
        //通过TextView设置正文的内容
		holder.textView.setText(items.get(position));
        return convertView;
    }
}
