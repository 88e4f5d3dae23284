/*
 * When FjFragmentActivity's popup is dismissed, hides the activity's menuBadge view again.
 */
package com.example.ailpro.main;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final FjFragmentActivity activity;

    PopupDismissListener(FjFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.menuBadge.setVisibility(View.GONE);
    }

}
