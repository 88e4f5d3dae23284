/*
 * Keeps a TosAdapterView's item counts and selection in step with its adapter's notifications,
 * then requests a new layout. When the adapter has stable ids, an invalidation saves the view's
 * instance state. A later change that raises the count from zero to above zero restores that state
 * once and discards it. Every other change calls rememberSyncState instead.
 */
package com.example.ailpro.view.wheel;

import android.database.DataSetObserver;
import android.os.Parcelable;

class AdapterDataSetObserver extends DataSetObserver
{
    final TosAdapterView adapterView;
	private Parcelable savedState;
	
	AdapterDataSetObserver(TosAdapterView adapterView)
	{
	  this.adapterView = adapterView;
	  savedState = null;
	}
	
	public void onChanged()
	{
	  adapterView.dataChanged = true;
	  adapterView.oldItemCount = adapterView.itemCount;
	  adapterView.itemCount = adapterView.getAdapter().getCount();
	  if ((adapterView.getAdapter().hasStableIds()) && (savedState != null) && (adapterView.oldItemCount == 0) && (adapterView.itemCount > 0))
	  {
	    adapterView.onRestoreInstanceState(savedState);
	    savedState = null;
	  }
	  else
	  {
	    adapterView.rememberSyncState();
	  }
	  adapterView.checkFocus();
	  adapterView.requestLayout();
	}
	
	public void onInvalidated()
	{
	  adapterView.dataChanged = true;
	  if (adapterView.getAdapter().hasStableIds()) {
	    savedState = adapterView.onSaveInstanceState();
	  }
	  adapterView.oldItemCount = adapterView.itemCount;
	  adapterView.itemCount = 0;
	  adapterView.nextSelectedPosition = -1;
	  // Long.MIN_VALUE marks that no row id is selected or pending.
	  adapterView.nextSelectedRowId = -9223372036854775808L;
	  adapterView.selectedPosition = -1;
	  adapterView.selectedRowId = -9223372036854775808L;
	  adapterView.needSync = false;
	  adapterView.checkSelectionChanged();
	  adapterView.checkFocus();
	  adapterView.requestLayout();
	}
}
