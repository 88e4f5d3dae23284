/*
 * Receives a click on an item with its position and data.
 */
package com.example.ailpro.image;

public abstract interface ItemClickListener
{
  public abstract void onItemClick(int position, Object itemData);
}
