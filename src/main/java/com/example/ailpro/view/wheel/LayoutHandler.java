/*
 * Handler that, when run, reposts itself while the adapter view's data is still marked changed and
 * otherwise calls TosAdapterView.access$1700.
 */
package com.example.ailpro.view.wheel;

import android.os.Handler;

class LayoutHandler extends Handler implements Runnable
{
    final TosAdapterView adapterView;
	
	LayoutHandler(TosAdapterView adapterView)
	{
	  this.adapterView = adapterView;
	}
	
	public void run()
	{
	  // 数据仍在变化时稍后重试
	  if (adapterView.dataChanged) {
	    post(this);
	  } else {
		TosAdapterView.access$1700(adapterView);
	  }
	}
}
