/*
 * Caches four text views, an avatar image, three row layouts and a badge view for one list row,
 * with a back-reference to its ListFragment.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemHolder3 
{
	final ListFragment owner;
	public ItemHolder3(ListFragment fragment)
	{
		this.owner = fragment;
	}

	public TextView primaryText;
	public TextView secondaryText;
	public TextView tertiaryText;
	public TextView quaternaryText;
	public ImageView avatar;
	
	LinearLayout rowOne;
	LinearLayout rowTwo;
	LinearLayout rowThree;
	
	TextView badge;
}
