/*
 * Callback receiving the view, position and row id of a clicked adapter item.
 */
package com.example.ailpro.view.wheel;

import android.view.View;

public abstract interface OnItemClickListener
{
  public abstract void onItemClick(TosAdapterView tosAdapterView, View view, int position, long id);
}
