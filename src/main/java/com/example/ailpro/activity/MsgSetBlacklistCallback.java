/*
 * On confirmation, toggles the blacklist state for owner.toUid. blackFlag "1" picks the delete
 * endpoint and anything else picks the add endpoint; the request carries uid as its only
 * parameter.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class MsgSetBlacklistCallback implements ConfirmCallback {
	final MsgSetActivity owner;

	MsgSetBlacklistCallback(MsgSetActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void onConfirm(String result) {
		if (owner.blackFlag.equals("1")) {
			owner.url = "http://api.datingapp.example/index.php?c=User&a=BlacklistDel";
		} else {
			owner.url = "http://api.datingapp.example/index.php?c=User&a=BlacklistAdd";
		}
		owner.param = (new StringBuilder()).append("uid=").append(
				owner.toUid).toString();
		owner.sendRequest(owner.url, owner.param);
		// The flag flips right after the request is issued, before any reply arrives, and
		// updateBlackSwitch then redraws the switch from the new value.
		if (owner.blackFlag.equals("1")) {
			owner.blackFlag = "0";
		} else {
			owner.blackFlag = "1";
		}
		owner.updateBlackSwitch();
	}
}
