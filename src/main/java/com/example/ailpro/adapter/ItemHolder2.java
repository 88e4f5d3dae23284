/*
 * Row holder for LoveListAdapter that keeps only the adapter reference.
 */
package com.example.ailpro.adapter;

class ItemHolder2 {
		
		final LoveListAdapter adapter;

		ItemHolder2(final LoveListAdapter adapter) {
            this.adapter = adapter;
        }
		
   }
