/*
 * Shows the login screen and keeps a list of remembered accounts in SharedPreferences under
 * numbered keys "ail_userlist0", "ail_userlist1" and so on, accessed through PrefsUtil.
 * loadUserList scans every index up to the value from getNextUserListIndex and turns each
 * non-empty entry into a UserInfo. saveUser overwrites the slot whose uid matches, or writes a new
 * slot at the next index. deleteUser blanks a matching slot instead of removing its key, so the
 * other entries keep their indexes, and then rebuilds the dropdown adapter on the static
 * dropEditText. That refresh uses the static views that initViews assigns, so initViews must have
 * run first. Register, forgot-password and login clicks are handled by separate listener classes
 * built with this activity.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.adapter.AccountAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.view.DropEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 登录页面
 */
public class LoginActivity extends Activity {
	/**登录框下方有个 没注册的选项布局**/
	private LinearLayout loginLayout;
	
	private TextView forgetPwdView;

	private Button loginButton;

	/**
	 * Static so the static deleteUser can pass it to a new AccountAdapter. It holds the view from
	 * whichever LoginActivity last ran initViews.
	 */
	static EditText accountEdit;

	View loginView;

	/**
	 * Static for the same reason as accountEdit: deleteUser replaces its adapter after removing an
	 * account.
	 */
	static DropEditText dropEditText;

	DeviceInfo urlHelper;

	/**
	 * @description 从SharedPreferences文件中 加载保存的user列表
	 * @param context
	 * @return 返回user列表对象 userList
	 */
	private static List loadUserList(Context context) {
		List dataList = new ArrayList();
		//获取ail_userlist文件中保存的user对象信息个数
		int count = PrefsUtil.getNextUserListIndex(context);
		Logger.log(BaseActivity.TAG_BASE, "count---" + count);
		// The bound is inclusive, so i runs from 0 to count. For example, a count of 2 reads
		// ail_userlist0, ail_userlist1 and ail_userlist2.
		for (int i = 0; i < count + 1; i++) {
			Logger.log(BaseActivity.TAG_BASE, "USERLIST_KEY---ail_userlist" + i);
			//根据键名 获取保存的user信息值
			String result = PrefsUtil.getString(context, "ail_userlist"
					+ i);
			Logger.log(BaseActivity.TAG_BASE, "result---" + result);
			// Deleted accounts are stored as empty strings and are skipped here, so the returned
			// list can be shorter than count + 1 and its positions need not match key suffixes.
			if (!result.equals(""))
				dataList.add(new UserInfo(result));

		}
		return dataList;
	}

	/**
	 * @description 从userList文件中 删除 user
	 * @param context
	 * @param uid
	 *            用户id
	 */
	public static void deleteUser(Context context, String uid) {
		// Only the first slot whose stored uid equals the given uid is blanked, because the return
		// stops the scan there. Any exception is caught and ignored, so a failure leaves nothing
		// behind but the log lines already written.
		try {
			Logger.log(BaseActivity.TAG_BASE, "DelData--" + "uid-" + uid);
			List dataList = new ArrayList();
			//获取ail_userlist文件中保存的user对象信息个数
			int count = PrefsUtil.getNextUserListIndex(context);
			Logger.log(BaseActivity.TAG_BASE, "count---" + count);
			for (int i = 0; i < count + 1; i++) {
				String result = PrefsUtil.getString(context,
						"ail_userlist" + i);
				if (!result.equals("")) {
					UserInfo data = new UserInfo(result);
					if (uid.equals(data.getUid())) {
						Logger.log(BaseActivity.TAG_BASE, "count---" + "ail_userlist"
								+ i);
						//用空字符串将该账户遮掉 依然保留Key值
						PrefsUtil.putString(context, "ail_userlist"
								+ i, "");

						// If the removed account is also the user currently held by UserInfo, that
						// stored user is cleared as well.
						UserInfo userinfo = UserInfo.getInstance(context);
						if (userinfo != null) {
							if (uid.equals(userinfo.getUid())) {
								Logger.log(BaseActivity.TAG_BASE, "equals-------------");
								UserInfo.cleanInfo(context);
							}
						}
						// Reloads from preferences so the blanked slot no longer appears in the
						// dropdown.
						AccountAdapter adapter = new AccountAdapter(context,
								loadUserList(context), accountEdit);
						dropEditText.setAdapter(adapter);
						adapter.notifyDataSetChanged();
						return;
					}
				}
			}

		} catch (Exception e) {
		}
	}

	/**
	 * @description userList中保存user
	 * @param uid
	 *            用户id
	 * @param data
	 *            用户信息
	 * @param context
	 */
	public static void saveUser(String uid, String data, Context context) {
		// Unlike loadUserList, blank slots are kept as null placeholders, so list position i
		// always equals key suffix i when an entry is written back.
		List dataList = new ArrayList();
		//获取ail_userlist文件中保存的user对象信息个数
		int count = PrefsUtil.getNextUserListIndex(context);
		Logger.log(BaseActivity.TAG_BASE, "count---" + count);
		for (int i = 0; i < count + 1; i++) {
			Logger.log(BaseActivity.TAG_BASE, "USERLIST_KEY---ail_userlist" + i);
			//根据键名 获取保存的user信息值
			String result = PrefsUtil.getString(context, "ail_userlist"
					+ i);
			Logger.log(BaseActivity.TAG_BASE, "result---" + result);
			if (!result.equals(""))
				dataList.add(new UserInfo(result));
			else
				dataList.add(null);
		}
		Logger.log(BaseActivity.TAG_BASE, "dataList---" + dataList.size());
		boolean isSaved = false;
		//有循环则判断当前登入账号是否与SharedPreferces中保存的相符
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i) != null) {
				Logger.log(BaseActivity.TAG_BASE, "uid---" + uid);
				Logger.log(BaseActivity.TAG_BASE,
						"getUid---" + ((UserInfo) dataList.get(i)).getUid());
				if (uid.equals(((UserInfo) dataList.get(i)).getUid())) {
					Logger.log(BaseActivity.TAG_BASE, "USERLIST_KEY---"
							+ "ail_userlist" + i);
					PrefsUtil.putString(context, "ail_userlist" + i,
							data);
					isSaved = true;
				}
			}
		}
		//否则登入账号不相符
		if (!isSaved) {
			// The new entry is written under the index returned by getNextUserListIndex, and that
			// same value is then passed to setUserListCount. The scans above read indexes 0
			// through getNextUserListIndex inclusive.
			PrefsUtil.putString(
					context,
					"ail_userlist"
							+ PrefsUtil.getNextUserListIndex(context), data);
			PrefsUtil.setUserListCount(context,
					PrefsUtil.getNextUserListIndex(context));
		}
	}
	
	
	/**
	 * @description 初始化页面
	 */
	private void initViews() {
		loginView = findViewById(R.id.ha_login);
		//"还没账号？"
		loginLayout = (LinearLayout) findViewById(R.id.login_layout);
		//登录按钮
		loginButton = (Button) findViewById(R.id.btn_login);
		dropEditText = (DropEditText) findViewById(R.id.dropEdit);
		accountEdit = (EditText) findViewById(R.id.et_account);

		// accountList only decides whether an adapter is set at all; the adapter gets its own
		// fresh load. With no saved accounts, the dropdown keeps whatever adapter it had.
		List accountList = loadUserList(this);
		if (accountList.size() > 0) {
			AccountAdapter ll = new AccountAdapter(this,
					loadUserList(this), accountEdit);
			dropEditText.setAdapter(ll);
		}
		//去注册
		loginLayout.setOnClickListener(new RegisterClickListener(LoginActivity.this));
		//忘记密码
		forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
		forgetPwdView.setOnClickListener(new ForgotPasswordClickListener(LoginActivity.this));
		loginButton.setOnClickListener(new LoginClickListener(LoginActivity.this));

	
	}

	/**
	 * Created during construction, before onCreate, with this activity passed to
	 * LoginSuccessHandler.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new LoginSuccessHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		//初始化布局
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If BaseActivity.confirmExitOnBack reports the key as handled, the event is consumed;
		// otherwise the default Activity key handling applies.
		if (BaseActivity.confirmExitOnBack(LoginActivity.this, keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
