/*
 * Holds a view, its parent, a tag and a selection flag that starts as false.
 */
package com.example.ailpro.view;

import android.view.View;
import android.view.ViewGroup;

// 视图持有者
class ViewHolder
{
  public View view;
  public boolean selected = false;
  public ViewGroup parent;
  public Object tag;
}
