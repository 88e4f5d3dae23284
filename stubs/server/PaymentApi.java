// Stand-in for the app's PHP backend (not part of the app): c=Payment (orders that stay unpaid, coins, red packets, statement, cash-out, pay password), c=Score (points) and c=UserGift (gift lists).
package server;

import java.util.Map;

import server.Api.Req;
import server.Api.User;

final class PaymentApi {

	private final Api api;

	PaymentApi(Api api) {
		this.api = api;
	}

	/** The answer to an action ("Controller/action"), or null for one this controller does not know. */
	Map<String, Object> route(User me, String action, Req r) {
		switch (action) {
		default:
			return null;
		}
	}

	/** c=MsgBox&a=SendGift: coins for the gift, the gift, its message in the chat. */
	Map<String, Object> sendGift(User me, Req r) {
		return null;
	}
}
