/*
 * Confirmation callback for deleting a talk. When the type is "1", it reaches the adapter through
 * the click listener and asks it to delete the talk at the captured index.
 */
package com.example.ailpro.adapter;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.model.Talk;
import com.example.ailpro.view.LoadingHelper;

class DeleteConfirmListener2 implements ConfirmCallback {
	
	final DeleteClickListener2 parent;

	DeleteConfirmListener2(final DeleteClickListener2 deleteClickListener, final int position) {
        super();
        this.parent = deleteClickListener;
        this.position = position;
    }



	@Override
    public void onConfirm(final String type) {
        try {
            Logger.log(BaseActivity.TAG_BASE, "type----" + type);
            if (type.equals("1")) {
                // With an empty list no request is made, so the only step is dismissing the
                // loading indicator.
                if (parent.adapter.talks.size() > 0) {
                    parent.adapter.deleteTalk(((Talk) parent.adapter.talks.get(position)).getId(), position);
                } else {
                    LoadingHelper.dismiss();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private final int position;

}
