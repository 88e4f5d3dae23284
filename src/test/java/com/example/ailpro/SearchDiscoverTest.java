package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.example.ailpro.activity.DtContentActivity;
import com.example.ailpro.activity.FujinActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.MyLoveSearchActivity;
import com.example.ailpro.activity.ReMenActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.fragment.NumberGridFragment;
import com.example.ailpro.main.MyDynamicActivity;
import com.example.ailpro.main.NearbyUserListFragment;
import com.example.ailpro.main.SsFragmentActivity;
import com.example.ailpro.main.TalkListFragment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.view.LoadMorefjListView;
import com.example.ailpro.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search and discover tabs: browsing and searching members, the posts feed and the nearby lists. */
@RunWith(RobolectricTestRunner.class)
public class SearchDiscoverTest {

	/** Registers (a man when sex is "1") and starts the app again, which reaches the main screen. */
	static Activity main(String sex) {
		AppRun.register(sex);
		AppRun.launch();
		Activity main = AppRun.launch();
		assertEquals(TestMainActivity.class, main.getClass());
		return main;
	}

	/** The screen of a tab, started from the Intent that the main screen gives its TabHost. */
	static Activity tab(Activity main, String tag) {
		TabHost host = (TabHost) main.findViewById(R.id.main_tabhost);
		return AppRun.start(shadowOf(shadowOf(host).getSpecByTag(tag)).getContentAsIntent());
	}

	/** The rows of a list as its adapter draws them, each as the texts it shows. */
	static List<List<String>> rows(AbsListView list) {
		Adapter a = adapter(list);
		List<List<String>> rows = new ArrayList<>();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			rows.add(AppRun.texts(a.getView(i, null, list)));
		}
		return rows;
	}

	/** The app's adapter of a list (inside the list's header and footer wrapper). */
	static Adapter adapter(AbsListView list) {
		Adapter a = list.getAdapter();
		while (a instanceof WrapperListAdapter) {
			a = ((WrapperListAdapter) a).getWrappedAdapter();
		}
		return a;
	}

	/** Turns a picker's wheel to the row that shows the name, as a drag that comes to rest there. */
	static void turn(Dialog picker, int wheelId, String name) {
		WheelView wheel = (WheelView) picker.findViewById(wheelId);
		int i = 0;
		while (!AppRun.texts(wheel.getAdapter().getView(i, null, wheel)).contains(name)) {
			i++;
		}
		wheel.setSelection(i);
		AppRun.idle();
		wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0));
	}

	/** The dialog that a tap opens (some are built after a file is read in the background). */
	static Dialog opens(Activity screen, int viewId) {
		Dialog before = ShadowDialog.getLatestDialog();
		screen.findViewById(viewId).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5000));
		return ShadowDialog.getLatestDialog();
	}

	static Intent next() {
		return shadowOf(AppRun.application()).getNextStartedActivity();
	}

	@Test
	public void theSearchTabListsMembersPageByPageAndOpensAProfile() {
		for (int i = 0; i < 11; i++) {
			AppRun.server().member("2", 30);
		}
		Activity search = tab(main("1"), "fx");
		AbsListView grid = (AbsListView) search.findViewById(R.id.gridview);
		assertTrue(AppRun.waitFor(() -> rows(grid).size() == 10, 5000));
		assertEquals(List.of("会员10001", "21岁"), rows(grid).get(0).subList(0, 2));
		assertEquals(List.of("会员10003", "23岁"), rows(grid).get(1).subList(0, 2));
		// the end of the list is reached: the next page is added below
		grid.setSelection(9);
		AppRun.idle();
		((AbsListView.OnScrollListener) search).onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.waitFor(() -> rows(grid).size() > 10, 5000));
		assertEquals(List.of("会员10001", "21岁"), rows(grid).get(0).subList(0, 2));

		grid.setSelection(0);
		AppRun.idle();
		View first = row(grid, "会员10001");
		first.findViewById(R.id.user_photo).performClick();
		Intent profile = next();
		assertEquals(Info_DetailsActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("10001", profile.getStringExtra("uid"));
		first.findViewById(R.id.status_icon).performClick();
		assertTrue(AppRun.waitFor(() -> "已加入白名单".equals(ShadowToast.getTextOfLatestToast()), 5000));

		search.findViewById(R.id.remen).performClick();
		assertEquals(ReMenActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void aSearchKeepsTheMembersThatMatchAndTheVipFiltersNeedFeature8() {
		Activity main = main("1");
		String me = UserInfo.getInstance(main).getUid();
		Activity search = tab(main, "fx");
		AbsListView grid = (AbsListView) search.findViewById(R.id.gridview);
		assertTrue(AppRun.waitFor(() -> rows(grid).size() > 1, 5000));
		search.findViewById(R.id.filter_layout).performClick();
		Dialog area = opens(search, R.id.province_layout);
		turn(area, R.id.province, "北京");
		area.findViewById(R.id.submit_button).performClick();
		Dialog age = opens(search, R.id.age_layout);
		turn(age, R.id.wheel_first, "24");
		turn(age, R.id.wheel_second, "26");
		age.findViewById(R.id.okTextView).performClick();
		AppRun.idle();
		assertEquals("北京", ((TextView) search.findViewById(R.id.province_text)).getText().toString());
		assertEquals("24-26", ((TextView) search.findViewById(R.id.age_text)).getText().toString());
		search.findViewById(R.id.confirm_button).performClick();
		// in Beijing the women of 21 and 29 are left out, the one of 25 is listed
		assertTrue(AppRun.waitFor(() -> rows(grid).size() == 1, 5000));
		assertEquals(List.of("会员10005", "25岁"), rows(grid).get(0));

		// only verified members: closed without feature 8, open with it
		search.findViewById(R.id.filter_layout).performClick();
		search.findViewById(R.id.faith_layout).performClick();
		search.findViewById(R.id.confirm_button).performClick();
		assertEquals(VipPtActivity.class.getName(), next().getComponent().getClassName());
		AppRun.server().grantItem(me, "33");
		search = tab(AppRun.launch(), "fx");
		AbsListView list = (AbsListView) search.findViewById(R.id.gridview);
		assertTrue(AppRun.waitFor(() -> rows(list).size() > 2, 5000));
		search.findViewById(R.id.filter_layout).performClick();
		search.findViewById(R.id.faith_layout).performClick();
		search.findViewById(R.id.confirm_button).performClick();
		assertTrue(AppRun.waitFor(() -> rows(list).size() == 2, 5000));
		assertEquals("会员10001", rows(list).get(0).get(0));
		assertEquals("会员10007", rows(list).get(1).get(0));
		assertNull(next());
	}

	/** SsFragmentActivity: no line of the app starts it, so it starts from its Intent. */
	@Test
	public void theCategorySearchListsNewestFirstAndGreetsFromARow() {
		String me = UserInfo.getInstance(main("1")).getUid();
		Activity newest = AppRun.start(new Intent(AppRun.application(), SsFragmentActivity.class).putExtra("type", "7"));
		AbsListView list = (AbsListView) newest.findViewById(R.id.listview);
		assertTrue(AppRun.waitFor(() -> rows(list).size() > 1, 5000));
		assertTrue(AppRun.texts(newest.getWindow().getDecorView()).contains("最新注册"));
		List<String> first = rows(list).get(0), second = rows(list).get(1);
		assertEquals("打招呼", first.get(0));
		assertTrue(Integer.parseInt(first.get(2).substring(2)) > Integer.parseInt(second.get(2).substring(2)));
		String uid = first.get(2).substring(2);

		View row = list.getChildAt(0);
		row.findViewById(R.id.greet_button).performClick();
		assertTrue(AppRun.waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertTrue(AppRun.server().greeted(me, uid));
		row.findViewById(R.id.greet_button).performClick();
		assertTrue(AppRun.waitFor(() -> "已经打过招呼了".equals(ShadowToast.getTextOfLatestToast()), 5000));
		list.performItemClick(row, 0, 0);
		Intent chat = next();
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(uid, chat.getStringExtra("toUid"));

		// no woman has both a car and a house verified: the empty list gives way to the search button
		Activity carAndHouse = AppRun.start(new Intent(AppRun.application(), SsFragmentActivity.class).putExtra("type", "11"));
		View again = carAndHouse.findViewById(R.id.voice_search_button);
		assertTrue(AppRun.waitFor(() -> again.getVisibility() == View.VISIBLE, 5000));
		assertEquals(View.GONE, carAndHouse.findViewById(R.id.listview).getVisibility());
	}

	/** MyLoveSearchActivity: no line of the app starts it, so it starts from its Intent. */
	@Test
	public void theIdealPartnerSearchSavesItsAnswerAndReturnsToTheMessagesTab() {
		main("1");
		Activity search = AppRun.start(new Intent(AppRun.application(), MyLoveSearchActivity.class));
		search.findViewById(R.id.img_right).performClick();
		assertEquals("请最少选择一个条件搜索", ShadowToast.getTextOfLatestToast());
		Dialog area = opens(search, R.id.llt_szd);
		turn(area, R.id.province, "北京");
		area.findViewById(R.id.submit_button).performClick();
		Dialog age = opens(search, R.id.llt_xl);
		turn(age, R.id.wheel_first, "23-26岁");
		age.findViewById(R.id.okTextView).performClick();
		AppRun.idle();
		assertEquals("北京", ((TextView) search.findViewById(R.id.row_province_value)).getText().toString());
		assertEquals("23-26岁", ((TextView) search.findViewById(R.id.row_age_value)).getText().toString());
		search.findViewById(R.id.img_right).performClick();
		assertTrue(AppRun.waitFor(() -> search.isFinishing(), 5000));
		Activity main = AppRun.follow(search);
		assertEquals(TestMainActivity.class, main.getClass());
		TabHost host = (TabHost) main.findViewById(R.id.main_tabhost);
		assertEquals("msg", host.getCurrentTabTag());
		List<?> found = JsonParser.parseNearbyUsers(PrefsUtil.getString(main, "ail_search_result"), 0);
		assertEquals(1, found.size());
		assertEquals("10005", ((UserInfo) found.get(0)).getUid());
	}

	/** A page of the discover tab: the list of its fragment of the given class. */
	static LoadMorefjListView page(Activity discover, Class<?> fragment) {
		for (Fragment f : ((FragmentActivity) discover).getSupportFragmentManager().getFragments()) {
			if (fragment.isInstance(f)) {
				return (LoadMorefjListView) f.getView().findViewById(R.id.list_view);
			}
		}
		throw new AssertionError(fragment + " is not shown");
	}

	/** Scrolls a list down to its last row, as a drag would. */
	static void toTheEnd(AbsListView list) {
		for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			list.scrollListBy(list.getHeight() / 2);
			AppRun.idle();
		}
	}

	/** The visible row of a list that shows the text. */
	static View row(AbsListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppRun.texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	/** Puts the device in Beijing, where the seed members 10001, 10005 and 10009 live 0, 2 and 4 km apart. */
	static void inBeijing() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9042);
		here.setLongitude(116.4074);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) AppRun.application().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
	}

	@Test
	public void theNearbyPageListsMembersNearestFirstAndOpensTheChat() {
		inBeijing();
		// more women than a page
		for (int i = 0; i < 11; i++) {
			AppRun.server().member("2", 30);
		}
		String me = UserInfo.getInstance(main("1")).getUid();
		Activity discover = tab(AppRun.launch(), "fj");
		discover.findViewById(R.id.btn_sq).performClick();
		LoadMorefjListView list = page(discover, NearbyUserListFragment.class);
		assertTrue(AppRun.waitFor(() -> rows(list).size() > 2, 5000));
		List<List<String>> rows = rows(list);
		assertEquals(List.of("会员10001", "21岁", "158cm"), rows.get(0).subList(0, 3));
		assertEquals("0m", rows.get(0).get(rows.get(0).size() - 1));
		assertEquals("会员10005", rows.get(1).get(0));
		assertEquals("2.0km", rows.get(1).get(rows.get(1).size() - 1));
		assertEquals("会员10009", rows.get(2).get(0));
		assertEquals("4.1km", rows.get(2).get(rows.get(2).size() - 1));

		View first = row(list, "会员10001");
		list.performItemClick(first, list.getPositionForView(first), 0);
		Intent chat = next();
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("10001", chat.getStringExtra("toUid"));
		assertEquals("会员10001", chat.getStringExtra("to_name"));
		first.findViewById(R.id.user_margin_layout).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.server().greeted(me, "10001"), 5000));

		// the end of the list asks for the next page, which follows the first, until an empty page ends the list
		List<List<String>> firstPage = rows(list);
		assertEquals(10, firstPage.size());
		TextView footer = (TextView) list.findViewById(R.id.footer_item_text);
		for (int pages = 1; !footer.getText().toString().equals("到底了……"); pages++) {
			assertTrue(pages < 10);
			toTheEnd(list);
			list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			assertTrue(AppRun.waitFor(() -> !list.isLoading(), 5000));
		}
		List<List<String>> all = rows(list);
		assertTrue(all.size() > 10);
		assertEquals(firstPage, all.subList(0, 10));
		// each member once, nearest first across the pages (those with no known place last)
		List<String> names = new ArrayList<>();
		double nearest = 0;
		for (List<String> row : all) {
			assertFalse(names.contains(row.get(0)));
			names.add(row.get(0));
			String distance = row.get(row.size() - 1);
			if (distance.matches("[0-9.]+k?m")) {
				assertTrue(nearest < Double.MAX_VALUE);
				double metres = Double.parseDouble(distance.replaceAll("k?m", "")) * (distance.endsWith("km") ? 1000 : 1);
				assertTrue(metres >= nearest);
				nearest = metres;
			} else {
				nearest = Double.MAX_VALUE;
			}
		}
	}

	/** FujinActivity: no line of the app starts it, so it starts from its Intent. */
	@Test
	public void theNearbyScreenReadsTheNewStyleAnswerAndOpensAProfile() {
		inBeijing();
		main("1");
		Activity nearby = AppRun.start(new Intent(AppRun.application(), FujinActivity.class));
		AbsListView list = (AbsListView) nearby.findViewById(R.id.lv_chat_conversation);
		assertTrue(AppRun.waitFor(() -> rows(list).size() > 2, 5000));
		List<List<String>> rows = rows(list);
		assertEquals(List.of("会员10001", "21岁", "158cm"), rows.get(0).subList(0, 3));
		assertEquals("0m", rows.get(0).get(rows.get(0).size() - 1));
		assertEquals("会员10005", rows.get(1).get(0));
		assertEquals("2.0km", rows.get(1).get(rows.get(1).size() - 1));
		View first = row(list, "会员10001");
		list.performItemClick(first, list.getPositionForView(first), 0);
		Intent profile = next();
		assertEquals(Info_DetailsActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("10001", profile.getStringExtra("uid"));
	}

	/** The discover tab's feed, with ten posts of member 10004 on top (the newest with two pictures). */
	static LoadMorefjListView feed(String first) {
		for (int i = 1; i <= 10; i++) {
			AppRun.server().post("10004", first + (11 - i), i < 10 ? "" : "http://app.example/upload/a.jpg,http://app.example/upload/b.jpg");
		}
		main("1");
		LoadMorefjListView feed = page(tab(AppRun.launch(), "fj"), TalkListFragment.class);
		assertTrue(AppRun.waitFor(() -> rows(feed).size() >= 10, 5000));
		return feed;
	}

	@Test
	public void theFeedShowsPostsUnderTheAdAndCountsALikeOnce() {
		LoadMorefjListView feed = feed("看海");
		assertTrue(rows(feed).get(0).containsAll(List.of("会员10004", "看海1")));
		assertTrue(rows(feed).get(1).containsAll(List.of("会员10004", "看海2")));
		View post = row(feed, "看海1");
		assertEquals(View.VISIBLE, post.findViewById(R.id.talks_item_photos).getVisibility());
		assertEquals(View.GONE, adapter(feed).getView(1, null, feed).findViewById(R.id.talks_item_photos).getVisibility());
		// the ad of the event open for sign-up shows above the posts and opens the matchmaker's page
		assertEquals(View.VISIBLE, feed.getHeaderImage().getVisibility());
		feed.getHeaderImage().performClick();
		Intent ad = next();
		assertEquals(Intent.ACTION_VIEW, ad.getAction());
		assertTrue(ad.getDataString().contains("c=Index&a=HongLiang"));

		post.findViewById(R.id.ll_praise_talks_item).performClick();
		assertTrue(AppRun.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		TextView praises = (TextView) post.findViewById(R.id.tv_num);
		assertEquals("1", praises.getText().toString());
		post.findViewById(R.id.ll_praise_talks_item).performClick();
		assertTrue(AppRun.waitFor(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("1", praises.getText().toString());

		TextView likes = (TextView) post.findViewById(R.id.tv_white);
		int before = likes.getText().toString().equals("心动") ? 0 : Integer.parseInt(likes.getText().toString());
		post.findViewById(R.id.ll_white).performClick();
		assertTrue(AppRun.waitFor(() -> "已加入白名单".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(String.valueOf(before + 1), likes.getText().toString());
		post.findViewById(R.id.ll_white).performClick();
		assertTrue(AppRun.waitFor(() -> "已经在白名单中了".equals(ShadowToast.getTextOfLatestToast()), 5000));

		post.findViewById(R.id.civ_avatar).performClick();
		Intent profile = next();
		assertEquals(Info_DetailsActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("10004", profile.getStringExtra("uid"));

		// the end of the list asks for the next page
		toTheEnd(feed);
		feed.onScrollStateChanged(feed, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.waitFor(() -> rows(feed).size() > 10, 5000));
	}

	/** Writes in the feed's comment box and sends, as the user would after tapping a post's comment button. */
	static void comment(LoadMorefjListView feed, String post, String text) {
		Activity discover = (Activity) feed.getContext();
		row(feed, post).findViewById(R.id.ll_talk).performClick();
		AppRun.idle();
		assertEquals(View.VISIBLE, discover.findViewById(R.id.emoji_layout).getVisibility());
		((EditText) discover.findViewById(R.id.input_edit)).setText(text);
		discover.findViewById(R.id.send_button).performClick();
	}

	@Test
	public void aCommentWithAnEmojiShowsUnderThePostAndTheTenthOpensThePost() {
		LoadMorefjListView feed = feed("爬山");
		Activity discover = (Activity) feed.getContext();
		String nickname = AppRun.server().profile(UserInfo.getInstance(discover).getUid(), "nickname");
		comment(feed, "爬山1", "");
		assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());

		row(feed, "爬山1").findViewById(R.id.ll_talk).performClick();
		EditText input = (EditText) discover.findViewById(R.id.input_edit);
		input.setText("你好");
		// my posts, opened and left, have emoji grids of their own
		AppRun.open(new Intent(discover, MyDynamicActivity.class)).finish();
		discover.findViewById(R.id.emoji_button).performClick();
		AppRun.idle();
		assertEquals(View.VISIBLE, discover.findViewById(R.id.emoji_panel).getVisibility());
		for (Fragment f : ((FragmentActivity) discover).getSupportFragmentManager().getFragments()) {
			if (f instanceof NumberGridFragment) {
				((AbsListView) f.getView().findViewById(R.id.gridView)).performItemClick(null, 0, 0);
			}
		}
		AppRun.idle();
		assertEquals("你好[/imgbq01]", input.getText().toString());
		discover.findViewById(R.id.send_button).performClick();
		assertTrue(AppRun.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		String shown = nickname + ":你好\uFFFC";
		assertTrue(rows(feed).get(0).contains(shown));
		// a row that the list reuses for a post without comments shows none of them
		View reused = adapter(feed).getView(1, adapter(feed).getView(0, null, feed), feed);
		assertFalse(AppRun.texts(reused).contains(shown));
		// the comment is kept: the tab opened anew shows it under the post
		LoadMorefjListView again = page(tab(AppRun.launch(), "fj"), TalkListFragment.class);
		assertTrue(AppRun.waitFor(() -> !rows(again).isEmpty() && rows(again).get(0).contains(shown), 5000));

		// beyond nine comments the post shows a link that opens it
		for (int i = 2; i <= 10; i++) {
			comment(again, "爬山1", "第" + i + "条");
			String line = nickname + ":第" + i + "条";
			assertTrue(AppRun.waitFor(() -> rows(again).get(0).contains(line) || rows(again).get(0).contains("查看全部10条评论"), 5000));
		}
		AppRun.idle();
		row(again, "爬山1").findViewById(R.id.talks_item_tv_more).performClick();
		Intent post = next();
		assertEquals(DtContentActivity.class.getName(), post.getComponent().getClassName());
		assertEquals("爬山1", ((Talk) post.getSerializableExtra("talk")).getContent());
	}
}
