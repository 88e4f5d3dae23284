// Stand-in for the app's PHP backend (not part of the app): c=UserFaith (phone and document verification), c=Activity (events, phone credit) and c=Index (ads, matchmaker).
package server;

import java.util.Map;

import server.Api.Req;
import server.Api.User;

final class FaithApi {

	private final Api api;

	FaithApi(Api api) {
		this.api = api;
	}

	/** The answer to an action ("Controller/action"), or null for one this controller does not know. */
	Map<String, Object> route(User me, String action, Req r) {
		switch (action) {
		default:
			return null;
		}
	}
}
