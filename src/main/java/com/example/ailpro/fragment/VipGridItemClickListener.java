/*
 * Posts a tapped position p to the host handler as the Integer p + 41. Position 20 uses what 102
 * (obj 61) and every other position uses what 101, so position 5 gives 46.
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;

class VipGridItemClickListener implements AdapterView.OnItemClickListener {
	final VipGridFragment outer;
	
    VipGridItemClickListener(VipGridFragment outer) {
        this.outer=outer;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
          if(position==20){
				outer.hostHandler.obtainMessage(102, position+41).sendToTarget();
			  }else{
				  outer.hostHandler.obtainMessage(101, position+41).sendToTarget(); 
			  }
          
        } 

    }
