/*
 * Message handler for LoveGiftFragment that reads and writes the fragment's fields directly.
 * Message 0 renders the latest page of gifts. Messages 70, 60 and 30 take an "itemId,num" string
 * and then pay first, send directly or start the payment flow. Message 40 sends the chosen gift to
 * selectedUid. A paid request (70) reaches 40 through PayCallback once the server answers resultNo
 * "1".
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.activity.PayNavigator;
import com.example.ailpro.adapter.GiftAdapter2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.LoveQuotes;

class GiftHandler extends Handler
{
	final LoveGiftFragment owner;

	GiftHandler(LoveGiftFragment giftFragment)
	{
		this.owner = giftFragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// 当获取更多数据完毕
		case 0:
			owner.refreshView.setRefreshing(false);
			owner.listView.finishLoading();
			// A non-empty page keeps load-more enabled; the end is only detected when a later page
			// comes back empty.
			if (owner.gifts.size() > 0)
			{
				owner.listView.setHasMore(true);
				owner.listView.setVisibility(View.VISIBLE);
				owner.emptyView.setVisibility(View.GONE);
				// Page 0 builds a new adapter, so a refresh drops earlier rows; later pages append
				// to the existing adapter.
				if (owner.page == 0)
				{
					owner.adapter = new GiftAdapter2(owner.getActivity(),
							owner.gifts,0);
					owner.listView.setAdapter(owner.adapter);
					// 当获取的数据小于10，隐藏view
					if (owner.gifts.size() < 10)
					{
						owner.listView.hideFooter();
					}

				} else
				{
					owner.adapter.addGifts(owner.gifts);
				}
				owner.listView.setVisibility(View.VISIBLE);
				owner.emptyView.setVisibility(View.GONE);

			} else
			{
				
				// An empty first page shows the placeholder image, and clicking it leaves for
				// MyXdActivity.
				if (owner.page == 0)
				{
					owner.listView.setVisibility(View.GONE);
					owner.emptyView.setVisibility(View.VISIBLE);
					owner.emptyView.setOnClickListener(new EmptyViewClickListener(this));
					owner.listView.hideFooter();
				} else
				{
					owner.listView.setHasMore(false);
				}
			}
			break;

		case 70:
			// msg.obj must contain a comma: "12,3" gives itemId "12" and itemNum "3"; without a
			// comma, index 1 is out of bounds.
			owner.itemId = msg.obj.toString().split(",")[0];
			owner.itemNum = msg.obj.toString().split(",")[1];
			String suffix1 = "type=1&itemID=" + owner.itemId + "&num="
					+ owner.itemNum;

			String query1 = DeviceInfo.encodeQuery(UserInfo
					.getInstance(owner.getActivity()).getSession()
					+ "&"
					+ suffix1);
			HttpTask task = new HttpTask(new PayCallback(this), owner.getActivity());
			task.request("http://api.example/"
					+ "index.php?c=Payment&a=pay" + query1);
			break;
		case 60:
			owner.itemId = msg.obj.toString().split(",")[0];
			owner.itemNum = msg.obj.toString().split(",")[1];
			// Goes straight to the send step without a payment request.
			owner.handler.sendEmptyMessage(40);
			break;
		case 30:
			owner.itemId = msg.obj.toString().split(",")[0];
			owner.itemNum = msg.obj.toString().split(",")[1];
			PayNavigator.savePayType(owner.getActivity(), "2");
			PayNavigator.startPayFlow(owner.getActivity(), owner.itemId, owner.itemNum);
			break;
		case 40:
			String suffix = "toUid=" + owner.selectedUid + "&itemID="
					+ owner.itemId + "&num=" + owner.itemNum + "&content="
					+ LoveQuotes.getBlessing(owner.itemId);

			String query = DeviceInfo.encodeQuery(UserInfo
					.getInstance(owner.getActivity()).getSession()
					+ "&"
					+ suffix);
			HttpTask task2 = new HttpTask(new SendGiftCallback(this), owner.getActivity());// 向服务器请求数据
			task2.request("http://api.example/"
					+ "index.php?c=MsgBox&a=SendGift" + query);
			break;
		default:
			break;
		}
	}
}
