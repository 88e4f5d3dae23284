package com.example.ailpro.payment;

/**
 * The reply of the Alipay client, "resultStatus={..};memo={..};result={..}", split into its
 * fields.
 */
class PayResult {
	private static final String[] KEYS = {"resultStatus", "memo", "result"};

	private String resultStatus;
	private String result;

	PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		resultStatus = getValue(rawResult, "resultStatus");
		result = getValue(rawResult, "result");
	}

	/**
	 * The text inside the braces after key, up to the next field; null when key is absent.
	 */
	private static String getValue(String rawResult, String key) {
		String prefix = key + "={";
		int start = rawResult.startsWith(prefix) ? 0 : rawResult.indexOf(";" + prefix);
		if (start < 0) {
			return null;
		}
		start = rawResult.indexOf(prefix, start) + prefix.length();
		int end = rawResult.length();
		for (String other : KEYS) {
			int next = rawResult.indexOf(";" + other + "={", start);
			if (next >= 0 && next < end) {
				end = next;
			}
		}
		end = rawResult.lastIndexOf('}', end - 1);
		return end < start ? "" : rawResult.substring(start, end);
	}

	String getResultStatus() {
		return resultStatus;
	}

	String getResult() {
		return result;
	}
}
