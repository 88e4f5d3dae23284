/*
 * Opens a conversation screen for a tapped contact row, choosing the target from the fragment's
 * haveLetter flag and the row's have_new and to_uid fields. Before MsgActivity starts, the stored
 * to_uid, to_name and imgurl preferences are emptied, and the row's uid, nickname and filename are
 * passed as extras. Clicks are ignored while ContactFragment.mode is 2, and also on the first
 * click after it leaves 2.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.util.PrefsUtil;

import cn.cynonex.util.Logger;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

	final ContactFragment fragment;
	
	ContactItemClickListener(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	Logger.log(BaseActivity.TEST_TAG, "OnItemClick--onsller:=="+ContactFragment.mode+"--itemsller:=="+ContactFragment.lastMode);
    	// Recording mode 2 here makes the check below fail for this same click.
    	if (ContactFragment.mode == 2){
			ContactFragment.lastMode = ContactFragment.mode;
		}
    	
    	// Position equal to getCount() is one past the last user row and is ignored. Example: a
    	// click in mode 2 does nothing and sets lastMode to 2; after mode returns to 0, the next
    	// click is still skipped, and only the one after it opens a screen.
    	if(ContactFragment.mode != 2 && ContactFragment.lastMode != 2 && position != fragment.adapter.getCount()){
    		 // WriteMsgActivity is reached only when haveLetter is "0", have_new is not "0", and
    		 // to_uid is not "0"; every other path opens MsgActivity.
    		 if(fragment.haveLetter.equals("0")){
	    		if(!fragment.adapter.getUser(position).getHave_new().equals("0")){
	    			if(!fragment.adapter.getUser(position).getTo_uid().equals("0")){
	    				// No extras go to WriteMsgActivity, and the stored preferences are left
	    				// untouched on this path.
	    				Intent intent = new Intent(fragment.getActivity(), WriteMsgActivity.class);		
	    				fragment.startActivity(intent);
	    			}else{
	    				PrefsUtil.putString(fragment.getActivity(), "to_uid", "");
	    				PrefsUtil.putString(fragment.getActivity(), "to_name", "");
	    				PrefsUtil.putString(fragment.getActivity(), "imgurl", "");
	    				Intent intent = new Intent(fragment.getActivity(), MsgActivity.class);
	    				intent.putExtra("toUid", fragment.adapter.getUser(position).getTo_uid());
	    				intent.putExtra("to_name", fragment.adapter.getUser(position).getNickname());
	    				intent.putExtra("imgurl",fragment.adapter.getUser(position).getFilename());
	    				fragment.startActivity(intent);
	    			}
	    	} else {
	    		PrefsUtil.putString(fragment.getActivity(), "to_uid", "");
				PrefsUtil.putString(fragment.getActivity(), "to_name", "");
				PrefsUtil.putString(fragment.getActivity(), "imgurl", "");
	    		Intent intent = new Intent(fragment.getActivity(), MsgActivity.class);
	    		intent.putExtra("toUid", fragment.adapter.getUser(position).getTo_uid());
	    		intent.putExtra("to_name", fragment.adapter.getUser(position).getNickname());
	    		intent.putExtra("imgurl",fragment.adapter.getUser(position).getFilename());
	    		fragment.startActivity(intent);
	    	}
    		}else{
	    		PrefsUtil.putString(fragment.getActivity(), "to_uid", "");
	    		PrefsUtil.putString(fragment.getActivity(), "to_name", "");
	    		PrefsUtil.putString(fragment.getActivity(), "imgurl", "");
	    		Intent intent = new Intent(fragment.getActivity(), MsgActivity.class);
	    		intent.putExtra("toUid", fragment.adapter.getUser(position).getTo_uid());
	    		intent.putExtra("to_name", fragment.adapter.getUser(position).getNickname());
	    		intent.putExtra("imgurl",fragment.adapter.getUser(position).getFilename());
	    		fragment.startActivity(intent);
	    	}

    	}
    	// Runs for every click, so lastMode always holds the mode seen by the previous click.
    	ContactFragment.lastMode = ContactFragment.mode;
    	
    }
}
