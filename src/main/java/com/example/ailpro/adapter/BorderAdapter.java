/*
 * Lists selectable message borders, one row per MsgBorderList entry, and lets the user pick one.
 * Each row's container and checkbox are tagged with the row's list position plus one. A click
 * passes that tag to checkItemPower, which either applies the border at once or first buys it
 * through buyBorder; the payment reply then applies it. applyBorder clears the checkmarks, sends
 * the tag to the server, stores it locally as the user's message border and finishes the hosting
 * Activity, so the context must be an Activity.
 */
package com.example.ailpro.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.MsgBorderList;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.NoticeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息边框adapter
 */
public class BorderAdapter extends BaseAdapter {
	Context context;
	public List borderList;
	private LayoutInflater inflater;
	/**
	 * Keyed by Integer tag (position plus one). getView keeps only the first CheckBox registered
	 * for each tag, and clearChecks walks these entries.
	 */
	@SuppressLint("UseSparseArrays")
	Map checkBoxes = new HashMap();
	UserInfo userInfo ;
	/**
	 * Saved border tag, read once in the constructor. updateCheckState compares each row's tag
	 * against it, and later applyBorder calls do not change it.
	 */
	String checkedBorder;
	private String TAG = "AdImageAdater";

	public BorderAdapter(Context context, List borderList) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.borderList = borderList;
		userInfo = UserInfo.getInstance(context);
		this.context = context;
		checkedBorder = userInfo.getMsg_border();
	}

	@Override
	public int getCount() {
		return borderList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holder of the row most recently bound by getView. updateCheckState reads it, so it must run
	 * right after getView assigns it.
	 */
	BorderViewHolder holder = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_border, null);
			holder = new BorderViewHolder(this);
			holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.item_cb_check);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.container);
			convertView.setTag(holder);
		} else {
			holder = (BorderViewHolder) convertView.getTag();
		}
		if (position == 0) {
			holder.title.setVisibility(View.GONE);
		}
		// Tags start at 1: list position 2 gets tag "3", which the click listener parses and
		// updateCheckState compares as text.
		holder.container.setTag((position + 1) + "");
		holder.checkBox.setTag((position + 1) + "");
		// 设置listView进来的checkbox初始命名为position
		if (checkBoxes.get(position + 1) == null) {// 选中,存入
			checkBoxes.put(position + 1, holder.checkBox);

		}

		String src = ((MsgBorderList) borderList.get(position)).getList_image();
		// The thumbnail is loaded at half the screen width.
		ImageLoaderHelper.loadProcessedImage(context, src, holder.thumb, 0,
				BaseActivity.getScreenWidth(context) / 2);

		holder.container.setOnClickListener(new BorderClickListener(this));
		// 根据保存的边框来设置checkbox的选中状况
		updateCheckState(position);
		return convertView;
	}

	void checkItemPower(int position,View v) {
		Logger.info(TAG,
				"getItemPower:----" + userInfo.getItemPower() + "---["
						+ userInfo.getItemPower().indexOf("57=0") + "]");
		// Switches on the list position: tag 3 gives position 2, so the item power for "58" is
		// checked, and a value of "0" means the border is bought first. Position 0 and positions
		// from 6 on fall to default and apply without a check.
		switch (position - 1) {
		case 1:
			if (userInfo.getItemPower("57").equals("0")) {
				buyBorder(v, "57");
			} else {
				applyBorder(v);
			}
			break;
		case 2:
			if (userInfo.getItemPower("58").equals("0")) {
				buyBorder(v, "58");
			} else {
				applyBorder(v);
			}
			break;
		case 3:
			if (userInfo.getItemPower("59").equals("0")) {
				buyBorder(v, "59");
			} else {
				applyBorder(v);
			}
			break;
		case 4:
			if (userInfo.getItemPower("60").equals("0")) {
				buyBorder(v, "60");
			} else {
				applyBorder(v);
			}
			break;
		case 5:
			if (userInfo.getItemPower("61").equals("0")) {
				buyBorder(v, "61");
			} else {
				applyBorder(v);
			}
			break;
		default:
			applyBorder(v);
			break;
		}
	}

	/**
	 * v must be the tagged row container that holds the item_cb_check checkbox. The border is
	 * saved on the server and locally, and then the Activity closes.
	 */
	void applyBorder(View v) {
		clearChecks();
		saveBorderToServer(v.getTag().toString());
		// 本地存储
		UserInfo.getInstance(context).setMsg_border(v.getTag().toString());
		UserInfo.getInstance(context).saveUserInfo(context);
		CheckBox checkbox = (CheckBox) v.findViewById(R.id.item_cb_check);
		checkbox.setChecked(true);
		checkbox.setVisibility(View.VISIBLE);
		((Activity) context).finish();		
	}

	private void buyBorder(final View v, String id) {
		final String pid = id;
		try {
			// A balance below 5 shows a recharge dialog instead of paying. A balance that cannot
			// be parsed throws and ends in the catch below.
			if (5 > Integer
					.parseInt(userInfo.getMoney())) {
				new NoticeDialog(context, "您的恋币不足，是否要充值？",
						new RechargeCallback(this), "充值");
			} else {// 购买
				// Buys one unit of the item. When the reply's resultNo is "1",
				// PaymentResponseListener applies the border on v.
				String param = "type=1" + "&itemID=" + pid
						+ "&num=1";
				HttpCallback2 callback =  new PaymentResponseListener(this, v);
				new HttpTask( callback,
						context).request("http://app.msgcenter.example/index.php?c=Payment&a=pay" + DeviceInfo.encodeQuery(
								UserInfo.getInstance(context).getSession() + "&" + param));
			}
		} catch (Exception e) {
			ToastUtil.showToastText("请输入整数");
		}
	}

	private void saveBorderToServer(String index) {
		HttpCallback2 callback = new BorderResponseListener(this);
		// The session string is appended as is and the tag is sent as msg_border.
		// BorderResponseListener only shows the reply as a toast.
		String url = "http://app.msgcenter.example/index.php?c=Setting&a=SetMsgBorder"
				+ UserInfo.getInstance(context).getSession() + "&msg_border=" + index;
		new HttpTask(callback, context).request(url);
	}

	/**
	 * 清空所有选定
	 */
	public void clearChecks() {
		// Looks up keys 0 to size minus one in the Integer-keyed map; a missing key returns null
		// and is skipped.
		for (int i = 0; i < checkBoxes.size(); i++) {// 清除所有的选中了的选项,把信息清除
			CheckBox ck = (CheckBox) checkBoxes.get(i);
			if (null != ck) {
				ck.setChecked(false);
				ck.setVisibility(View.GONE);

			}
		}
	}

	/**
	 * 根据各个adapter的不同，调用该方法设置每个combox的未选择状态
	 * 
	 * @param position
	 */
	public void updateCheckState(int position) {

		String img_check = checkedBorder;
		Logger.debug(BaseActivity.TAG_BASE, "img_check:--" + img_check);
		// A row is checked when its tag matches the saved border. When nothing is saved, row 0
		// (the original background) is checked and all other rows are hidden. Otherwise every row
		// that does not match is hidden.
		if (holder.checkBox.getTag().toString().equals(img_check)) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(true);
		} else {// 默认值处理
			if (AppUtils.isBlank(img_check)) {
				if (position == 0) {// 默认的时候为原本背景
					holder.checkBox.setVisibility(View.VISIBLE);
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
					holder.checkBox.setVisibility(View.GONE);
				}
			} else {
				holder.checkBox.setChecked(false);
				holder.checkBox.setVisibility(View.GONE);
			}
		}

	}

}
