/*
 * Confirm callback that toggles the chat peer's blacklist state. A blackList value of "1" picks
 * the BlacklistDel endpoint and any other value picks BlacklistAdd, then the request goes out
 * through postWithSession with the peer uid.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class BlacklistCallback2 implements ConfirmCallback {
	final MsgActivity activity;

	BlacklistCallback2(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String selection) {
		// blackList is filled from the server's "black" field by UserInfoResponseHandler.
		if (activity.blackList.equals("1")) {
			activity.blackUrl = "http://app.datingapp.example/index.php?c=User&a=BlacklistDel";
		} else {
			activity.blackUrl = "http://app.datingapp.example/index.php?c=User&a=BlacklistAdd";
		}
		// The url and params live in activity fields that ReportUserCallback also overwrites.
		activity.blackParams = "uid=" + activity.peerUid;
		activity.postWithSession(activity.blackUrl, activity.blackParams);
	}
}
