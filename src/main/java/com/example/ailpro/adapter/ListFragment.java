/*
 * A list adapter that shows one row per user, with nickname, age, height, city and avatar, and
 * gives each row three click actions: sending a greeting request, adding the user to a whitelist,
 * and opening a message screen. The addedUids map, keyed by uid, records whitelist adds made
 * through this adapter, and every getView call paints the badge on or off from it. Both network
 * actions append the session and a uid parameter, encoded, to an endpoint, and their callbacks
 * show the server's resultInfo as a toast.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

public class ListFragment extends BaseAdapter {
	/**
	 * Holds UserInfo objects. Every accessor casts by position, and the constructor replaces this
	 * default empty list.
	 */
	List users = new ArrayList();
	Context context;
	/**
	 * A uid key mapped to true means the badge shows as on, and a missing key means off. Entries
	 * are only added, never removed here.
	 */
	private HashMap addedUids = new HashMap();
	ItemHolder3 lastHolder = null;
	public ListFragment(Context context,List users){
		this.context = context;
		this.users = users;
	}
	/**
	 * The position selects the user whose uid is marked, while the separate uid argument is what
	 * gets sent. A repeat click leaves the existing entry as it is.
	 */
	final void addToWhiteList(View v,final String uid,final int position){
		Logger.log(BaseActivity.TAG_BASE, "position------" + position);
		if(this.addedUids.get(((UserInfo) users.get(position)).getUid()) == null){
			this.addedUids.put(((UserInfo) users.get(position)).getUid(), true);
		}
		Logger.log(BaseActivity.TAG_BASE, "position------" + ((UserInfo) users.get(position)).getUid());
		// The badge is switched on before the request is sent, so it shows as on whatever the
		// server replies.
		v.findViewById(R.id.badge).setBackgroundResource(R.drawable.badge_on);
		// This makes visible rows rebind through getView, which rereads addedUids, so any row
		// showing this user agrees with the map.
		ListFragment.this.notifyDataSetChanged();
		Logger.log(BaseActivity.TAG_BASE, "mShow------" + addedUids.get(position));
		// The query is the session, then "&uid=", then the uid. For example, session S and uid 42
		// give "S&uid=42", which is encoded before being appended.
		StringBuilder q = new StringBuilder(String.valueOf(UserInfo.getInstance(context).getSession())).append("&").append("uid=").append(uid);
		new HttpTask( new WhiteListCallback(this), this.context).request("http://app.example/index.php?c=WhiteList&a=Add" + DeviceInfo.encodeQuery(q.toString()));
	}
	private void sayHi(String uid) {
		// Same pattern as the whitelist request, but the parameter is named toUid.
		StringBuilder q = new StringBuilder(String.valueOf(UserInfo.getInstance(this.context).getSession())).append("&").append("toUid=").append(uid);
		String url = "http://app.example/index.php?c=MsgBox&a=Hi"
				+ DeviceInfo.encodeQuery(q.toString());
		new HttpTask(new MsgBoxCallback(this), this.context).request(url);
	}

	public UserInfo getUser(int position) {
		return (UserInfo) this.users.get(position);
	}

	public int getCount() {
		return this.users.size();
	}

	public Object getItem(int position) {
		return getUser(position);
	}

	public long getItemId(int position) {
		// Always 0, so item ids do not distinguish rows.
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ItemHolder3 holder;
		// View holder pattern: only a freshly inflated row has its children looked up, and a
		// recycled row brings its holder back through its tag.
		if (convertView == null) {
			holder = new ItemHolder3(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.listview_item, null);
			holder.primaryText = ((TextView) convertView.findViewById(R.id.primary_text));
			holder.secondaryText = ((TextView) convertView.findViewById(R.id.age));
			holder.tertiaryText = ((TextView) convertView.findViewById(R.id.height));
			holder.quaternaryText = ((TextView) convertView.findViewById(R.id.tv_city));
			holder.avatar = ((ImageView) convertView.findViewById(R.id.avatar));
			holder.rowOne = ((LinearLayout) convertView.findViewById(R.id.row_one));
			holder.rowTwo = ((LinearLayout) convertView.findViewById(R.id.row_two));
			holder.rowThree = ((LinearLayout) convertView.findViewById(R.id.greet_button));
			holder.badge = ((TextView) convertView.findViewById(R.id.badge));
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder3) convertView.getTag();
		}
		// the most recently bound holder is what the add-to-whitelist click works on
		this.lastHolder = holder;
		holder.primaryText.setText(((UserInfo) this.users.get(position)).getNickname());
		holder.secondaryText.setText(((UserInfo) this.users.get(position)).getAge_max()+ "岁");
		holder.tertiaryText.setText(((UserInfo) this.users.get(position)).getHeight()+"cm");
		holder.quaternaryText.setText(((UserInfo) this.users.get(position)).getLive_city());
		holder.avatar.setScaleType(ImageView.ScaleType.FIT_XY);

		ImageLoaderHelper.loadImage(
				((UserInfo) this.users.get(position)).getImgurl(),
				holder.avatar, R.drawable.ic_user_default);
		// Listeners are rebuilt on every bind with the current position, so a recycled row acts on
		// the user it now shows, not on the one it showed before.
		holder.rowOne.setOnClickListener(new SayHiClickListener(position));
		holder.badge.setTag(((UserInfo) users.get(position)).getUid());
		holder.rowTwo.setTag(((UserInfo) users.get(position)).getUid());
		holder.rowTwo.setOnClickListener(
				new AddWhiteListClickListener(position));
		holder.rowThree.setOnClickListener(
				new ChatClickListener(position));
		// Needed on every bind because a recycled row may still carry the badge background of a
		// previous user.
		if(this.addedUids.get(((UserInfo) users.get(position)).getUid()) == null){
			holder.badge.setBackgroundResource(R.drawable.badge_off);
		}else{
			holder.badge.setBackgroundResource(R.drawable.badge_on);
		}
		return convertView;
	}
	 class SayHiClickListener implements View.OnClickListener{
		 private final int position;

		 SayHiClickListener(int position1){
			 position = position1;
		 }
		@Override
		public void onClick(View v) {
				ListFragment.this.sayHi(((UserInfo) ListFragment.this.users.get(position)).getUid());
		}
	}
	private class AddWhiteListClickListener implements View.OnClickListener {
		private final int position;

		AddWhiteListClickListener(int position1){
			this.position = position1;
		}
		public void onClick(View v) {
			// The badge switched on at once is inside lastHolder.rowTwo, the row most recently
			// bound. The uid and position come from this listener.
			ListFragment.this.addToWhiteList(ListFragment.this.lastHolder.rowTwo, ((UserInfo) ListFragment.this.users.get(this.position)).getUid(),this.position);
		}
	}

	private class ChatClickListener implements View.OnClickListener {
		private final int position;

		ChatClickListener(int position1){
			this.position = position1;
		}
		public void onClick(View v) {
			// The message screen receives the target's uid, avatar URL and nickname under the keys
			// toUid, imgurl and to_name.
			Intent intent = new Intent(ListFragment.this.context, MsgActivity.class);
			intent.putExtra("toUid", ((UserInfo) ListFragment.this.users.get(this.position)).getUid());
			intent.putExtra("imgurl",((UserInfo) ListFragment.this.users.get(this.position)).getImgurl());
			intent.putExtra("to_name",((UserInfo) ListFragment.this.users.get(this.position)).getNickname());
			ListFragment.this.context.startActivity(intent);
		}
	}

	private class MsgBoxCallback implements HttpCallback2 {
		/**
		 * The adapter argument is not stored.
		 */
		MsgBoxCallback(ListFragment listFragment){
		}
		public void onResponse(String result) {
				// If the reply is not JSON or lacks resultInfo, the stack trace is printed and no
				// toast is shown.
				try {
					JSONObject obj = new JSONObject(result);
					ToastUtil.showToastText(obj.getString("resultInfo"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
	}

	private class WhiteListCallback implements HttpCallback2 {
		WhiteListCallback(ListFragment listFragment){
		}
		public void onResponse(String result) {
			// Handles the whitelist reply the same way as MsgBoxCallback. The badge set earlier is
			// not changed here.
			try {
				JSONObject obj = new JSONObject(result);
				ToastUtil.showToastText(obj.getString("resultInfo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
