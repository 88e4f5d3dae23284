/*
 * Callback for a long click on an adapter item; it returns a boolean result.
 */
package com.example.ailpro.view.wheel;

import android.view.View;

public abstract interface OnItemLongClickListener
{
  public abstract boolean onItemLongClick(TosAdapterView tosAdapterView, View view, int position, long id);
}
