// Stand-in for the app's PHP backend (not part of the app): c=User (profiles, lists, search, visits, blacklist, reports, password), c=UserImg (album) and c=WhiteList (likes).
package server;

import java.util.Map;

import server.Api.Req;
import server.Api.User;

final class UserApi {

	private final Api api;

	UserApi(Api api) {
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
