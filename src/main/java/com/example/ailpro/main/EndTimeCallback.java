/*
 * Parses search-power entries from a response and shows the first entry's end time in p1Expiry, or
 * hides that view when there are none.
 */
package com.example.ailpro.main;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.SearchPower;
import com.example.ailpro.parse.JsonParser;

import java.util.List;

import cn.cynonex.util.HttpCallback2;

class EndTimeCallback implements HttpCallback2 {

	final WdFragmentActivity activity;

	EndTimeCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {

		List<SearchPower> searchPowers = JsonParser.parseSearchPowers(result);
		// Only index 0 is used and further entries are ignored. An empty list sets GONE, so the
		// view takes no space.
		if (searchPowers.size() > 0) {
			activity.p1Expiry.setVisibility(View.VISIBLE);
			String text = "截止" + searchPowers.get(0).getEnd_time();
			SpannableStringBuilder builder = new SpannableStringBuilder(
					BaseActivity.parseHtmlText(text, activity));
			ForegroundColorSpan span = new ForegroundColorSpan(
					Color.parseColor("#999999"));
			// Offsets 0 to 2 cover the two-character prefix, so only that prefix is grey and the
			// end time keeps the view's own colour.
			builder.setSpan(span, 0, 2,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			activity.p1Expiry.setText(builder);
		} else {
			activity.p1Expiry.setVisibility(View.GONE);
		}

	}
}
