/*
 * Handles the gift fragment's messages by their what code. Code 0 updates the list after a load: a
 * first page rebuilds the adapter, a later page appends, and an empty first page shows the empty
 * image. Codes 60, 70 and 30 each split an "id,count" string from msg.obj into the fragment's
 * itemId and itemNum. 60 then sends code 40, which posts a send-gift request built from those
 * fields. 70 posts a payment request, and 30 saves a pay type and starts the pay flow.
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.GiftAdapter2;
import com.example.ailpro.activity.PayNavigator;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.LoveQuotes;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

class GiftListHandler extends Handler {
	final GiftListFragment outer;

	GiftListHandler(GiftListFragment outer) {
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			outer.refreshView.setRefreshing(false);
			outer.listView.finishLoading();
			if (outer.gifts.size() > 0) {
				outer.listView.setHasMore(true);
				outer.listView.setVisibility(View.VISIBLE);
				outer.emptyView.setVisibility(View.GONE);
				// A new adapter replaces the old one, so a refresh drops any pages loaded before
				// it.
				if (outer.page == 0) {
					outer.adapter = new GiftAdapter2(outer.getActivity(),
							outer.gifts,1);
					outer.listView.setAdapter(outer.adapter);

					// A first page shorter than 10 items is taken as the whole list; for example,
					// 7 gifts hide the load-more footer.
					if (outer.gifts.size() < 10) {
						outer.listView.hideFooter();
					}
				} else {

					outer.adapter.addGifts(outer.gifts);
				}

				outer.listView.setVisibility(View.VISIBLE);
				outer.emptyView.setVisibility(View.GONE);
			} else {

				// An empty later page only stops load-more, while an empty first page swaps in the
				// clickable empty image.
				if (outer.page == 0) {
					outer.listView.setVisibility(View.GONE);
					outer.emptyView.setVisibility(View.VISIBLE);
					outer.emptyView.setOnClickListener(new GoCompeteClickListener(this));
					outer.listView.hideFooter();
				} else {
					outer.listView.setHasMore(false);
				}

			}

			
			break;

		case 40:
			// The whole parameter string is encoded in one pass, including a blessing text chosen
			// by the item id.
			String query = DeviceInfo.encodeQuery(UserInfo.getInstance(
					outer.getActivity()).getSession()
					+ "&"
					+ "toUid="
					+ outer.toUid
					+ "&itemID="
					+ outer.itemId
					+ "&num="
					+ outer.itemNum
					+ "&content="
					+ LoveQuotes.getBlessing(outer.itemId));

			new HttpTask(new UserInfoCallback(this),
					outer.getActivity())
					.request("http://app.example/index.php?c=MsgBox&a=SendGift"
							+ query);

			break;

		case 60:

			// For example, "12,3" gives itemId "12" and itemNum "3". A string with no comma makes
			// index 1 throw ArrayIndexOutOfBoundsException.
			outer.itemId = msg.obj.toString().split(",")[0];
			outer.itemNum = msg.obj.toString().split(",")[1];
			// Code 40 reads itemId and itemNum, so they must be stored before this message is
			// sent.
			outer.handler.sendEmptyMessage(40);
			break;

		case 70:
			outer.itemId = msg.obj.toString().split(",")[0];
			outer.itemNum = msg.obj.toString().split(",")[1];
			String payPamramsString = "type=1" + "&itemID=" + outer.itemId
					+ "&num=" + outer.itemNum;

			new HttpTask(
					new UserInfoRefreshCallback(this),
					outer.getActivity())
					.request("http://app.example/index.php?c=Payment&a=pay"
							+ DeviceInfo.encodeQuery(UserInfo.getInstance(
									outer.getActivity()).getSession()
									+ "&" + payPamramsString));
			break;

		case 30:

			outer.itemId = msg.obj.toString().split(",")[0];
			outer.itemNum = msg.obj.toString().split(",")[1];
			// The pay type is saved before the pay flow starts.
			PayNavigator.savePayType(outer.getActivity(), "2");
			PayNavigator.startPayFlow(outer.getActivity(), outer.itemId,
					outer.itemNum);

			break;
		default:
			break;
		}
	}
}
