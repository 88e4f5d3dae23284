/*
 * Requests a new layout of the swipe view whenever the observed adapter's data changes or is
 * invalidated.
 */
package com.example.ailpro.image;

import android.database.DataSetObserver;

class AdapterDataObserver
  extends DataSetObserver
{
  final SwipeFlingAdapterView flingView;
  
  AdapterDataObserver(SwipeFlingAdapterView view)
  {
    flingView = view;
  }
  
  @Override
  public void onChanged()
  {
    flingView.requestLayout();
  }
  
  @Override
  public void onInvalidated()
  {
    flingView.requestLayout();
  }
}
