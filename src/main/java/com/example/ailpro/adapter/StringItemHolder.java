/*
 * Caches the label of one StringListAdapter row, kept in its tag.
 */
package com.example.ailpro.adapter;

import android.widget.TextView;

class StringItemHolder {
	final StringListAdapter owner; 
	StringItemHolder(StringListAdapter owner)
	{
		this.owner = owner;
	}
	TextView label;
}
