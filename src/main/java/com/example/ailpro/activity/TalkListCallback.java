/*
 * Passes the raw talk list response, unparsed, to TalkFragment's handler as message 0, where
 * TalkHandler applies it.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class TalkListCallback implements HttpCallback2 {
	final TalkFragment fragment;

	public TalkListCallback(TalkFragment talkFragment) {
		this.fragment = talkFragment;
	}

	@Override
	public void onResult(String param) {
		this.fragment.handler.obtainMessage(0, param).sendToTarget();
	}

}
