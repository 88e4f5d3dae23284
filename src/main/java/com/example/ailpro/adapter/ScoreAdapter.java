/*
 * Binds a list of Score records into rows showing name, signed score and creation time, grouped
 * under month headers. The month is the second hyphen-separated field of each create_time,
 * compared with the same field of AppUtils.getCurrentTime() taken once at construction. The first
 * row always gets a header; each later row gets one only when its month differs from the row
 * above. A month equal to the current month is labelled 本月 instead of the month number.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Score;
import com.example.ailpro.util.AppUtils;

import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ScoreAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	List scores = new ArrayList();
	Context context;

	String itemName;
	String prevMonth;
	String currentMonth;
	String itemMonth;

	public ScoreAdapter(Context context, List scores) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.scores = scores;
		// Only this field is kept, so a list left open into a new month still labels rows by the
		// construction-time month.
		currentMonth = AppUtils.getCurrentTime().split("-")[1];
		Logger.log(BaseActivity.TEST_TAG, "month----" + currentMonth);
	}

	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int position) {
		return scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreViewHolder holder;
		if (convertView == null) {
			holder = new ScoreViewHolder(this);
			convertView = inflater.inflate(R.layout.score_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.monthView = (TextView) convertView
					.findViewById(R.id.score_month_tv);
			holder.divider = (View) convertView
					.findViewById(R.id.score_month_divider);
			convertView.setTag(holder);
		} else {
			holder = (ScoreViewHolder) convertView.getTag();
		}
		Logger.log(BaseActivity.TEST_TAG, "upmonth----" + prevMonth);
		itemMonth = ((Score) scores.get(position)).getCreate_time().split("-")[1];
		// Visibility is set in both branches because a recycled row may still carry the hidden or
		// shown state of the item it last displayed.
		if (position > 0) {
			prevMonth = ((Score) scores.get(position - 1)).getCreate_time()
					.split("-")[1];
			Logger.log(BaseActivity.TEST_TAG, "upmonth----" + prevMonth);
			Logger.log(BaseActivity.TEST_TAG, "downmonth----" + itemMonth);

			if (itemMonth.equals(currentMonth)) {
				holder.monthView.setText("本月");
			} else {
				holder.monthView.setText(itemMonth + "月");
			}
			// the month header is shown only where the month changes
			if (itemMonth.equals(prevMonth)) {
				holder.monthView.setVisibility(View.GONE);
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.monthView.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
			}
		} else {
			if (itemMonth.equals(currentMonth)) {
				holder.monthView.setText("本月");
			} else {
				holder.monthView.setText(itemMonth + "月");
			}
			holder.monthView.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.VISIBLE);

		}
		itemName = ((Score) scores.get(position)).getName();
		holder.nameView.setText(itemName);
		// A score already containing a minus sign is shown as is and any other gets a plus prefix,
		// so "5" shows as "+5" and "-3" stays "-3".
		if (((Score) scores.get(position)).getScore().indexOf("-") > -1) {
			holder.scoreView
					.setText(((Score) scores.get(position)).getScore());
		} else {
			holder.scoreView.setText("+"
					+ ((Score) scores.get(position)).getScore());
		}
		holder.dateView.setText(((Score) scores.get(position)).getCreate_time());
		return convertView;

	}
}
