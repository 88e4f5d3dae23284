/*
 * Holds only a reference to its owning EmptyViewAdapter, and no views.
 */
package com.example.ailpro.adapter;

class EmptyViewHolder{
	final EmptyViewAdapter adapter;
	EmptyViewHolder(EmptyViewAdapter adapter){
		this.adapter = adapter;
	}
}
