package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.JzLiActivity;
import com.example.ailpro.activity.LoginActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.MyLoveActivity;
import com.example.ailpro.activity.MyXdActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.activity.XdActivity;
import com.example.ailpro.fragment.WhiteListEachFragment;
import com.example.ailpro.fragment.WhiteListFragment;
import com.example.ailpro.main.XdFragmentActivity2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ProfileOptions;
import com.example.ailpro.xdimg.CardSlidePanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The heart tab (area A3): the card wall, the lists of who likes whom, their VIP gates, mutual likes,
 * and the heart screens that no line of the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartTest {

	/** A new member: registers, answers the questionnaire and lands on the main screen. */
	static Activity newMember(String sex) {
		Activity screen = AppRun.register(sex);
		for (int id : new int[] { R.id.request_zy2, R.id.request_marriage1_zy, R.id.request_xl1_layout, R.id.request_xq1,
				R.id.request_xg_layout1 }) {
			screen = AppRun.tap(screen, id);
		}
		assertEquals(TestMainActivity.class, screen.getClass());
		return screen;
	}

	/** Logs a member in through the login screen; returns the main screen. */
	static Activity loginAs(String uid) {
		String[] account = AppRun.server().account(uid);
		Activity login = AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
		((EditText) ((ViewGroup) login.findViewById(R.id.dropEdit)).getChildAt(0)).setText(account[0]);
		((EditText) login.findViewById(R.id.et_account)).setText(account[1]);
		Activity main = AppRun.tap(login, R.id.btn_login);
		assertEquals(TestMainActivity.class, main.getClass());
		return main;
	}

	/** Starts the app again from its launcher (a first start of the day passes the daily picks). */
	static Activity relaunch() {
		Activity main = AppRun.launch();
		if (main.getClass() != TestMainActivity.class) {
			main = AppRun.launch();
		}
		assertEquals(TestMainActivity.class, main.getClass());
		return main;
	}

	/** Skips cards (the skip button) until the member at the given index of the wall is at the front. */
	static UserInfo skipTo(Activity heart, int index) {
		CardSlidePanel panel = (CardSlidePanel) heart.findViewById(R.id.image_slide_panel);
		for (int i = 0; i < index; i++) {
			heart.findViewById(R.id.skipButton).performClick();
			frames(heart);
		}
		UserInfo user = (UserInfo) panel.dataList.get(index);
		assertEquals(user.getNickname(), text(front(panel), R.id.txtNickName));
		return user;
	}

	/** Likes the front card by its button; returns its member. */
	static UserInfo like(Activity heart) {
		CardSlidePanel panel = (CardSlidePanel) heart.findViewById(R.id.image_slide_panel);
		String name = text(front(panel), R.id.txtNickName);
		UserInfo user = null;
		for (Object o : panel.dataList) {
			user = ((UserInfo) o).getNickname().equals(name) ? (UserInfo) o : user;
		}
		int toasts = ShadowToast.shownToastCount();
		heart.findViewById(R.id.likeButton).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowToast.shownToastCount() > toasts, 5000));
		assertEquals("已加入白名单", ShadowToast.getTextOfLatestToast());
		frames(heart);
		return user;
	}

	/** My hearts (MyXdActivity), opened by the heart tab's title icon on the main screen. */
	static Activity myHearts(Activity main) {
		Activity hearts = AppRun.tap(main, R.id.headImage_right_right);
		assertEquals(MyXdActivity.class, hearts.getClass());
		return hearts;
	}

	/** A page (fragment) of my hearts: 0 likes me, 1 I like, 2 heart gifts. */
	static Object page(Activity hearts, int index) {
		ViewPager pager = (ViewPager) hearts.findViewById(R.id.main_viewpager);
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
	}

	/** The view of a page of my hearts. */
	static View pageView(Activity hearts, int index) {
		return ((Fragment) page(hearts, index)).getView();
	}

	/** The rows of a list page, once its answer has come (header and footer rows left out). */
	static List<UserInfo> rows(View page) {
		ListView list = (ListView) page.findViewById(R.id.listView);
		AppRun.waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter
				&& ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != null, 5000);
		List<UserInfo> users = new ArrayList<>();
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			users.add((UserInfo) rows.getItem(i));
		}
		return users;
	}

	static List<String> uids(List<UserInfo> users) {
		List<String> uids = new ArrayList<>();
		for (UserInfo u : users) {
			uids.add(u.getUid());
		}
		return uids;
	}

	/** The main screen's default tab, the heart tab, started from the Intent its TabHost holds. */
	static Activity heartTab(Activity main) {
		TabHost host = (TabHost) main.findViewById(R.id.main_tabhost);
		assertEquals("xd", host.getCurrentTabTag());
		return AppRun.follow(AppRun.open(shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent()));
	}

	/** Draws the window a few times as Android's frames would, so that moving cards settle. */
	static void frames(Activity screen) {
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 12; i++) {
			AppRun.idle();
			screen.getWindow().getDecorView().draw(new Canvas(bitmap));
		}
	}

	/** The front card: the topmost child of the panel. */
	static View front(CardSlidePanel panel) {
		return panel.getChildAt(panel.getChildCount() - 1);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** A finger dragged across the panel by dx pixels. */
	static void swipe(View panel, int dx) {
		long t = SystemClock.uptimeMillis();
		float x = panel.getWidth() / 2f, y = panel.getHeight() / 4f;
		panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y, 0));
		}
		panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + dx, y, 0));
	}

	@Test
	public void theWallShowsMembersAndLikesSkipsGreetsAndOpensThem() {
		Activity heart = heartTab(newMember("1"));
		String me = UserInfo.getInstance(heart).getUid();
		CardSlidePanel panel = (CardSlidePanel) heart.findViewById(R.id.image_slide_panel);
		assertTrue(panel.dataList.size() > 4);
		UserInfo first = (UserInfo) panel.dataList.get(0), second = (UserInfo) panel.dataList.get(1);
		assertEquals(first.getNickname(), text(front(panel), R.id.txtNickName));
		assertEquals(first.getAge_max(), text(front(panel), R.id.txtAge));
		assertEquals(second.getNickname(), text(panel.getChildAt(panel.getChildCount() - 2), R.id.txtNickName));

		// like by the button: the server keeps it, the next card comes to the front
		heart.findViewById(R.id.likeButton).performClick();
		AppRun.waitFor(() -> "已加入白名单".equals(ShadowToast.getTextOfLatestToast()), 5000);
		frames(heart);
		assertEquals(second.getNickname(), text(front(panel), R.id.txtNickName));
		// like by a swipe to the right
		int toasts = ShadowToast.shownToastCount();
		swipe(panel, 400);
		assertTrue(AppRun.waitFor(() -> ShadowToast.shownToastCount() > toasts, 5000));
		assertEquals("已加入白名单", ShadowToast.getTextOfLatestToast());
		frames(heart);
		UserInfo third = (UserInfo) panel.dataList.get(2);
		assertEquals(third.getNickname(), text(front(panel), R.id.txtNickName));
		// a swipe to the left skips without a request
		swipe(panel, -400);
		frames(heart);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		UserInfo fourth = (UserInfo) panel.dataList.get(3);
		assertEquals(fourth.getNickname(), text(front(panel), R.id.txtNickName));
		// hi greets the member on the front card, which stays
		heart.findViewById(R.id.superLikeButton).performClick();
		assertTrue(AppRun.waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertTrue(AppRun.server().greeted(me, fourth.getUid()));
		assertFalse(AppRun.server().greeted(me, third.getUid()));
		// a second hi is refused, and the server's reason shows
		heart.findViewById(R.id.superLikeButton).performClick();
		assertTrue(AppRun.waitFor(() -> "已经打过招呼了".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// a tap on the picture opens the member's profile
		front(panel).findViewById(R.id.userPicture).performClick();
		Intent profile = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(Info_DetailsActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(fourth.getUid(), profile.getStringExtra("uid"));
	}

	/** The women the server holds. */
	static int women() {
		int women = 0;
		for (int uid = 10001; AppRun.server().profile(String.valueOf(uid), "sex") != null; uid++) {
			women += AppRun.server().profile(String.valueOf(uid), "sex").equals("2") ? 1 : 0;
		}
		return women;
	}

	/** Forgets the stored login and settings, as a new install on another phone has none. */
	static void newPhone() {
		for (String name : new String[] { "userinfo", "ail_sharepreferences" }) {
			AppRun.application().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
		}
	}

	@Test
	public void onlineStatusOnTheCardsNeedsTheServiceAndTheWallRunsOutToItsEmptyState() {
		// more women than one page of cards holds, each registered on a phone of her own
		while (women() <= 10) {
			newPhone();
			AppRun.register("2");
		}
		newPhone();
		Activity main = newMember("1");
		String me = UserInfo.getInstance(main).getUid();
		Activity heart = heartTab(main);
		CardSlidePanel panel = (CardSlidePanel) heart.findViewById(R.id.image_slide_panel);
		assertEquals(View.GONE, front(panel).findViewById(R.id.txtStatus).getVisibility());
		AppRun.server().grantItem(me, "41");
		heart = heartTab(relaunch());
		panel = (CardSlidePanel) heart.findViewById(R.id.image_slide_panel);
		UserInfo first = (UserInfo) panel.dataList.get(0);
		assertEquals(View.VISIBLE, front(panel).findViewById(R.id.txtStatus).getVisibility());
		assertEquals(first.getOnline().equals("1") ? "在线" : "离线", text(front(panel), R.id.txtStatus));
		// every woman of the server comes by, page after page, then the wall is empty
		int women = women(), seen = 0;
		while (front(panel).getVisibility() == View.VISIBLE && seen <= women) {
			seen++;
			heart.findViewById(R.id.skipButton).performClick();
			frames(heart);
		}
		assertEquals(women, seen);
		for (int i = 0; i < panel.getChildCount(); i++) {
			assertTrue(panel.getChildAt(i).getId() == R.id.cardActions || panel.getChildAt(i).getVisibility() != View.VISIBLE);
		}
	}

	@Test
	public void myHeartsListWhomILikeAndWhoLikesMe() {
		Activity main = newMember("1");
		String me = UserInfo.getInstance(main).getUid();
		Activity heart = heartTab(main);
		UserInfo first = like(heart), second = like(heart);
		Activity hearts = myHearts(main);
		// nobody likes a new member yet: the empty view, which leads to the competitiveness page
		ImageView nobody = (ImageView) pageView(hearts, 0).findViewById(R.id.empty_image);
		assertTrue(AppRun.waitFor(() -> nobody.getVisibility() == View.VISIBLE, 5000));
		assertEquals(JzLiActivity.class, AppRun.tap(hearts, nobody.getId()).getClass());
		// I like: both
		hearts.findViewById(R.id.msg_title_2).performClick();
		assertEquals(1, ((ViewPager) hearts.findViewById(R.id.main_viewpager)).getCurrentItem());
		WhiteListFragment iLike = (WhiteListFragment) page(hearts, 1);
		List<String> liked = uids(rows(iLike.getView()));
		assertEquals(2, liked.size());
		assertTrue(liked.containsAll(Arrays.asList(first.getUid(), second.getUid())));
		ListView list = (ListView) iLike.getView().findViewById(R.id.listView);
		assertTrue(AppRun.texts(list).contains(first.getNickname()));
		// pull to refresh asks again; scrolling to the end asks for the next page, whose empty answer ends the list
		ListAdapter before = list.getAdapter();
		iLike.onRefresh();
		assertTrue(AppRun.waitFor(() -> list.getAdapter() != before, 5000));
		assertEquals(2, rows(iLike.getView()).size());
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		iLike.onScroll(list, 0, list.getChildCount(), list.getChildCount());
		iLike.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(View.VISIBLE, footer.getVisibility());
		assertTrue(AppRun.waitFor(() -> footer.getVisibility() == View.GONE, 5000));
		assertEquals(2, rows(iLike.getView()).size());
		iLike.onScroll(list, 0, list.getChildCount(), list.getChildCount());
		iLike.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("到底了.....", ShadowToast.getTextOfLatestToast());
		// a tap on a row opens the chat with that member
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent chat = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(liked.get(0), chat.getStringExtra("toUid"));
		// heart gifts: none sent yet, so its empty view, which leads to my hearts again
		hearts.findViewById(R.id.msg_title_3).performClick();
		View noGift = pageView(hearts, 2).findViewById(R.id.give_empty);
		assertTrue(AppRun.waitFor(() -> noGift.getVisibility() == View.VISIBLE, 5000));
		assertEquals(MyXdActivity.class, AppRun.tap(hearts, R.id.give_empty).getClass());

		// the one liked sees the like in her likes-me list, with the counts above it
		Activity herHearts = myHearts(loginAs(first.getUid()));
		List<UserInfo> likers = rows(pageView(herHearts, 0));
		assertTrue(uids(likers).contains(me));
		View header = pageView(herHearts, 0);
		assertTrue(Integer.parseInt(text(header, R.id.totalcount)) >= likers.size());
		assertNotEquals("0", text(header, R.id.nowcount));
	}

	@Test
	public void likesMeIsMaskedUntilTheServiceIsBought() {
		Activity main = newMember("1");
		String me = UserInfo.getInstance(main).getUid();
		Activity heart = heartTab(main);
		skipTo(heart, 4);
		UserInfo her = like(heart);

		Activity hearts = myHearts(loginAs(her.getUid()));
		ListView list = (ListView) pageView(hearts, 0).findViewById(R.id.listView);
		int row = uids(rows(pageView(hearts, 0))).indexOf(me) + 1;
		assertTrue(row > 0);
		AppRun.idle();
		View view = list.getChildAt(row);
		assertEquals(View.VISIBLE, view.findViewById(R.id.maskImg).getVisibility());
		list.performItemClick(view, row, 0);
		assertEquals(VipPtActivity.class.getName(), shadowOf(AppRun.application()).getNextStartedActivity().getComponent().getClassName());
		view.findViewById(R.id.imghead).performClick();
		assertEquals(VipPtActivity.class.getName(), shadowOf(AppRun.application()).getNextStartedActivity().getComponent().getClassName());

		AppRun.server().grantItem(her.getUid(), "25");
		hearts = myHearts(relaunch());
		ListView open = (ListView) pageView(hearts, 0).findViewById(R.id.listView);
		row = uids(rows(pageView(hearts, 0))).indexOf(me) + 1;
		AppRun.idle();
		view = open.getChildAt(row);
		assertEquals(View.GONE, view.findViewById(R.id.maskImg).getVisibility());
		open.performItemClick(view, row, 0);
		Intent chat = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(me, chat.getStringExtra("toUid"));
		assertEquals(AppRun.server().profile(me, "nickname"), chat.getStringExtra("to_name"));
		view.findViewById(R.id.imghead).performClick();
		Intent profile = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(Info_DetailsActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(me, profile.getStringExtra("uid"));
	}

	@Test
	public void membersWhoLikeEachOtherSeeEachOtherWithTheirHobbies() {
		Activity main = newMember("1");
		String me = UserInfo.getInstance(main).getUid();
		Activity heart = heartTab(main);
		skipTo(heart, 5);
		UserInfo her = like(heart);
		// she likes him back from his profile, which her likes-me list opens with the service
		AppRun.server().grantItem(her.getUid(), "25");
		Activity hearts = myHearts(loginAs(her.getUid()));
		int row = uids(rows(pageView(hearts, 0))).indexOf(me) + 1;
		AppRun.idle();
		((ListView) pageView(hearts, 0).findViewById(R.id.listView)).getChildAt(row).findViewById(R.id.imghead).performClick();
		Activity profile = AppRun.follow(hearts);
		assertEquals(Info_DetailsActivity.class, profile.getClass());
		profile.findViewById(R.id.top_bar_back_white).performClick();
		assertTrue(AppRun.waitFor(() -> "已加入白名单".equals(ShadowToast.getTextOfLatestToast()), 5000));

		// mutual likes: WhiteListEachFragment, which no screen creates, in a plain support FragmentActivity
		View each = eachOther();
		UserInfo him = rows(each).get(uids(rows(each)).indexOf(me));
		ListView list = (ListView) each.findViewById(R.id.listView);
		row = uids(rows(each)).indexOf(me) + 1;
		View view = list.getChildAt(row);
		assertEquals(him.getNickname() + " & " + her.getNickname(), text(view, R.id.name));
		assertEquals("共同兴趣:", text(view, R.id.all_hobby_title));
		assertEquals(Arrays.asList(ProfileOptions.getHobby(AppRun.server().profile(me, "hobby"))), AppRun.texts(view.findViewById(R.id.all_hobby_contaner)));
		assertEquals(View.GONE, view.findViewById(R.id.lock_icon_a).getVisibility());
		list.performItemClick(view, row, 0);
		Intent chat = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(me, chat.getStringExtra("toUid"));
		view.findViewById(R.id.avatar).performClick();
		Intent open = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(Info_DetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(me, open.getStringExtra("uid"));

		// he sees her there too, locked without the service
		loginAs(me);
		each = eachOther();
		list = (ListView) each.findViewById(R.id.listView);
		row = uids(rows(each)).indexOf(her.getUid()) + 1;
		assertTrue(row > 0);
		view = list.getChildAt(row);
		assertEquals(Arrays.asList(ProfileOptions.getHobby(AppRun.server().profile(her.getUid(), "hobby"))), AppRun.texts(view.findViewById(R.id.all_hobby_contaner)));
		assertEquals(View.VISIBLE, view.findViewById(R.id.lock_icon_a).getVisibility());
		list.performItemClick(view, row, 0);
		assertEquals(VipPtActivity.class.getName(), shadowOf(AppRun.application()).getNextStartedActivity().getComponent().getClassName());
		view.findViewById(R.id.avatar).performClick();
		assertEquals(VipPtActivity.class.getName(), shadowOf(AppRun.application()).getNextStartedActivity().getComponent().getClassName());
	}

	/** The mutual likes (WhiteListEachFragment) of the member logged in, hosted as Android would host a fragment. */
	static View eachOther() {
		FragmentActivity host = (FragmentActivity) AppRun.open(new Intent(AppRun.application(), FragmentActivity.class));
		Object each = WhiteListEachFragment.newInstance(null);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) each).commitNow();
		rows(((Fragment) each).getView());
		AppRun.idle();
		return ((Fragment) each).getView();
	}

	@Test
	public void theHeartScreensNothingStartsLoadLikeAndGreet() {
		String me = UserInfo.getInstance(newMember("1")).getUid();
		for (int i = 0; i < 10; i++) {
			AppRun.server().member("2", 25);
		}
		// XdActivity: the heart list
		Activity xd = AppRun.start(new Intent(AppRun.application(), XdActivity.class));
		ListView list = (ListView) xd.findViewById(R.id.more_zy_list);
		assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2, 5000));
		AppRun.idle();
		UserInfo first = (UserInfo) list.getAdapter().getItem(0), second = (UserInfo) list.getAdapter().getItem(1);
		assertEquals(first.getNickname(), text(list.getChildAt(0), R.id.primary_text));
		assertEquals(second.getNickname(), text(list.getChildAt(1), R.id.primary_text));
		assertEquals(first.getHeight() + "cm", text(list.getChildAt(0), R.id.height));
		assertEquals(first.getLive_city(), text(list.getChildAt(0), R.id.tv_city));
		// scrolled to its end, the next page comes below the first
		int shown = list.getAdapter().getCount();
		((XdActivity) xd).onScroll(list, 0, shown, shown);
		((XdActivity) xd).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.waitFor(() -> list.getAdapter().getCount() > shown, 5000));
		assertEquals(first.getUid(), ((UserInfo) list.getAdapter().getItem(0)).getUid());
		AppRun.idle();
		list.getChildAt(0).findViewById(R.id.row_two).performClick();
		assertTrue(AppRun.waitFor(() -> "已加入白名单".equals(ShadowToast.getTextOfLatestToast()), 5000));
		list.getChildAt(0).findViewById(R.id.row_two).performClick();
		assertTrue(AppRun.waitFor(() -> "已经在白名单中了".equals(ShadowToast.getTextOfLatestToast()), 5000));
		list.getChildAt(1).findViewById(R.id.row_one).performClick();
		assertTrue(AppRun.waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertTrue(AppRun.server().greeted(me, second.getUid()));
		list.getChildAt(1).findViewById(R.id.greet_button).performClick();
		Intent chat = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(second.getUid(), chat.getStringExtra("toUid"));

		// XdFragmentActivity2: paged cards; the one liked above is no longer among them
		Activity cards = AppRun.start(new Intent(AppRun.application(), XdFragmentActivity2.class));
		ViewGroup pager = (ViewGroup) cards.findViewById(R.id.xdslviewpager);
		assertTrue(AppRun.waitFor(() -> pager.getChildCount() > 1, 5000));
		assertEquals(second.getNickname(), text(pager.getChildAt(0), R.id.name));
		AppRun.idle();
		pager.getChildAt(0).findViewById(R.id.llBw).performClick();
		assertTrue(AppRun.waitFor(() -> "已加入白名单".equals(ShadowToast.getTextOfLatestToast()), 5000));
		swipe(pager, -200);
		frames(cards);
		View page = pager.getChildAt(1);
		page.findViewById(R.id.llIcon).performClick();
		assertTrue(AppRun.waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		String third = ((UserInfo) list.getAdapter().getItem(2)).getUid();
		assertTrue(AppRun.server().greeted(me, third));
		page.findViewById(R.id.llMsg).performClick();
		assertEquals(third, shadowOf(AppRun.application()).getNextStartedActivity().getStringExtra("toUid"));

		// MyLoveActivity: the dream-match list, which the code fills with nothing
		Activity love = AppRun.start(new Intent(AppRun.application(), MyLoveActivity.class));
		assertTrue(AppRun.texts(love.getWindow().getDecorView()).contains("我的梦中情人"));
		assertEquals(0, ((ListView) love.findViewById(R.id.list_listview)).getAdapter().getCount());
		love.findViewById(R.id.myaccount_img_back).performClick();
		assertTrue(love.isFinishing());
	}
}
