/*
 * Routes clicks in MsgFragmentActivity. The three tab labels switch the highlighted tab and the
 * pager page together, the menu button opens the action popup, and the remaining button asks
 * whether to ignore unread private messages.
 */
package com.example.ailpro.main;

import android.view.View;

import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.NoticeDialog;

class MsgActivityClickListener implements View.OnClickListener {

    final MsgFragmentActivity activity;

    MsgActivityClickListener(MsgFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The tab index and the pager index are always passed the same value, so the highlight
            // matches the page shown.
            case R.id.tab_text_msgbox:
                activity.selectTab(0);
                activity.pager.setCurrentItem(0);
                break;
            case R.id.tab_text_notices:
                activity.selectTab(1);
                activity.pager.setCurrentItem(1);
                break;
            case R.id.tab_text_contact:
                activity.selectTab(2);
                activity.pager.setCurrentItem(2);
                break;
            case R.id.btn_menu:
                activity.menuButton.setVisibility(View.VISIBLE);

                // showActionPopup runs before actionPopup.showAt, which then places the popup at
                // tabLayoutTwo.
                activity.showActionPopup();
                activity.actionPopup.showAt(activity.tabLayoutTwo);
                break;
            case R.id.btn_pub:
                Logger.log(BaseActivity.TEST_TAG, "currenpage:---" + activity.pager.getCurrentItem());
                // Any exception in this block is swallowed, and the click then does nothing
                // visible.
                try {
                    String num = UserInfo.getInstance(MyApplication.getAppContext()).getMessages();
                    // The unread count is a string. Blank or "0" builds the dialog that only
                    // reports there is nothing to ignore, with TypeLogListener; any other value
                    // builds the dialog offering to ignore all unread messages, with
                    // TypeActionListener.
                    if (AppUtils.isBlank(num) || num.equals("0")) {
                        NoticeDialog delDialog = new NoticeDialog(activity, "目前没有未读私信可忽略", new TypeLogListener(this), "忽略未读");
                    } else {
                        NoticeDialog delDialog = new NoticeDialog(activity, "是否要忽略全部的未读私信？", new TypeActionListener(this), "忽略未读");
                    }
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

}
