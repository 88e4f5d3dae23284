// Stand-in for the app's PHP backend (not part of the app): c=MsgBox (conversations, chat, gifts in chat, questions), c=Notice and c=Setting (chat backgrounds and bubbles).
package server;

import java.util.Map;

import server.Api.Req;
import server.Api.User;

final class MsgBoxApi {

	private final Api api;

	MsgBoxApi(Api api) {
		this.api = api;
	}

	/** The answer to an action ("Controller/action"), or null for one this controller does not know. */
	Map<String, Object> route(User me, String action, Req r) {
		switch (action) {
		case "MsgBox/SendGift":
			return api.payment.sendGift(me, r);
		default:
			return null;
		}
	}
}
