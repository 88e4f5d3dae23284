/*
 * Callback pair reporting either the selected item's view, position and id, or that nothing is
 * selected.
 */
package com.example.ailpro.view.wheel;

import android.view.View;

public abstract interface OnItemSelectionListener
{
  public abstract void onItemSelected(TosAdapterView adapterView, View view, int position, long id);
  
  public abstract void onNothingSelected(TosAdapterView adapterView);
}
