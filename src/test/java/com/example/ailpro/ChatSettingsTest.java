package com.example.ailpro;

import static com.example.ailpro.GiftsAndPaymentTest.dialog;
import static com.example.ailpro.VerificationEventsSettingsTest.dialogSays;
import static com.example.ailpro.VerificationEventsSettingsTest.text;
import static com.example.ailpro.VerificationEventsSettingsTest.toastSays;
import static com.example.ailpro.VerificationEventsSettingsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.example.ailpro.activity.ChoosePayStyleWyActivity;
import com.example.ailpro.activity.HBaoActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.MsgBgActivity;
import com.example.ailpro.activity.MsgQiPaoActivity;
import com.example.ailpro.activity.MsgSetActivity;
import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.activity.PhoneRelActivity;
import com.example.ailpro.activity.SetPayPassActivity;
import com.example.ailpro.activity.TuiJianActivity;
import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat's gifts, red packets and settings (area A8), between a new man and a member, each with the letter package. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {

	/** Registers a man with the letter package (and coins, if any); his uid. */
	static String man(int coins) {
		String uid = UserInfo.getInstance(AppRun.register("1")).getUid();
		AppRun.server().grantItem(uid, "letter");
		if (coins > 0) {
			AppRun.server().giveCoins(uid, coins);
		}
		return uid;
	}

	/** A woman member with the letter package. */
	static String woman() {
		String uid = AppRun.server().member("2", 26);
		AppRun.server().grantItem(uid, "letter");
		return uid;
	}

	/** Starts the app, opens the peer's profile as a list row does and taps its chat button; the chat, once loaded. */
	static Activity chat(String peer) {
		Activity main = AppRun.launch();
		if (main instanceof TuiJianActivity) {
			main = AppRun.tap(main, R.id.xd_current_position);
		}
		Activity chat = AppRun.tap(AppRun.open(new Intent(main, Info_DetailsActivity.class).putExtra("uid", peer)), R.id.layout_info_chat);
		assertEquals(MsgActivity.class, chat.getClass());
		assertTrue(AppRun.waitFor(() -> text(chat, R.id.tv_name).length() > 0, 10000));
		return chat;
	}

	/** The chat's rows as "type:content". */
	static List<String> rows(Activity chat) {
		ListView list = (ListView) chat.findViewById(R.id.lv_chat);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i) instanceof ChatMsgEntity) {
				ChatMsgEntity m = (ChatMsgEntity) list.getItemAtPosition(i);
				rows.add(m.getType() + ":" + m.getContent());
			}
		}
		return rows;
	}

	/** Taps the chat's gift button, then the gift at the position of the list it opens, then the dialog's 送给TA. */
	static void gift(Activity chat, int position) {
		chat.findViewById(R.id.ib_a_para).performClick();
		((GridView) dialog().findViewById(R.id.gridView)).performItemClick(null, position, position);
		dialog().findViewById(R.id.gift_button).performClick();
	}

	@Test
	public void aGiftInChatIsBoughtWithCoinsAndSentWhileWithoutThemTheRechargeStaysUnpaid() {
		String her = woman(), me = man(0);
		Activity chat = chat(her);
		gift(chat, 0);
		assertTrue(dialogSays("您的恋币不足，是否要充值？"));
		dialog().findViewById(R.id.dialog_confirm_button).performClick();
		Activity account = AppRun.follow(chat);
		assertEquals(MyAccountActivity.class, account.getClass());
		assertEquals(ChoosePayStyleWyActivity.class, AppRun.tap(account, R.id.ll_select_30).getClass());
		assertEquals("0", AppRun.server().profile(me, "money"));

		AppRun.server().giveCoins(me, 10);
		chat = chat(her);
		// 一见钟情 (3 coins) and 浪漫情怀 (5), each bought with coins, then sent with its blessing
		gift(chat, 0);
		assertTrue(toastSays("发送成功"));
		gift(chat, 3);
		AppRun.follow(chat);
		assertEquals("2", AppRun.server().profile(me, "money"));
		assertEquals(Arrays.asList("3:6|1", "1:赠予你，我的心，望能珍惜", "3:8|1", "1:相知是一种宿命，心灵的交汇让我有诉不尽的浪漫情怀，盼望与你相识相知相牺。"),
				rows(chat));
	}

	/** Fills the red packet screen (amount, greeting) and taps send; the screen it reaches. */
	static Activity send(Activity packet) {
		type(packet, R.id.hbao_amount, "20");
		type(packet, R.id.hbao_message, "节日快乐");
		return AppRun.tap(packet, R.id.hbao_send);
	}

	@Test
	public void aRedPacketWantsABoundPhoneAndThePayPasswordAndItsCoinsMoveOnce() {
		String her = woman(), me = man(100);
		Activity packet = AppRun.tap(chat(her), R.id.ib_zaocan);
		assertEquals(HBaoActivity.class, packet.getClass());
		packet.findViewById(R.id.hbao_send).performClick();
		assertTrue(toastSays("请输入红包金额"));
		Activity phone = send(packet);
		assertEquals(PhoneRelActivity.class, phone.getClass());
		assertTrue(toastSays("请先绑定手机号码"));
		String mobile = String.format("139%08d", Integer.parseInt(me));
		type(phone, R.id.phone_input, mobile);
		phone.findViewById(R.id.send_code_btn).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.server().verifyCode(me, mobile) != null, 10000));
		type(phone, R.id.code_input, AppRun.server().verifyCode(me, mobile));
		phone.findViewById(R.id.submit_text).performClick();
		assertTrue(dialogSays("手机认证成功"));

		Activity set = send(AppRun.tap(chat(her), R.id.ib_zaocan));
		assertEquals(SetPayPassActivity.class, set.getClass());
		assertTrue(toastSays("请设置支付密码"));
		set.findViewById(R.id.setpaypass_input).performClick();
		WalletTest.keypad("123456");
		WalletTest.keypad("123456");
		assertTrue(toastSays("支付密码设置成功"));

		packet = AppRun.tap(chat(her), R.id.ib_zaocan);
		send(packet);
		WalletTest.keypad("654321");
		assertTrue(toastSays("支付密码错误"));
		WalletTest.keypad("123456");
		assertTrue(toastSays("红包已发出"));
		assertTrue(packet.isFinishing());
		assertEquals("80", AppRun.server().profile(me, "money"));

		// she opens it in her chat with him, with the hint's thanks; the reloaded chat shows it taken
		GiftsAndPaymentTest.login(her);
		Activity chat = chat(me);
		assertEquals(Arrays.asList("4:节日快乐"), rows(chat));
		ListView list = (ListView) chat.findViewById(R.id.lv_chat);
		list.getAdapter().getView(1, null, list).findViewById(R.id.ll_packet).performClick();
		assertTrue(AppRun.texts(dialog().getWindow().getDecorView()).contains("20.00"));
		dialog().findViewById(R.id.button_send).performClick();
		assertTrue(toastSays("领取成功，20恋币已存入您的账户"));
		assertTrue(AppRun.waitFor(() -> rows(chat).size() == 2, 10000));
		assertEquals("1:谢谢你的赏赐哦~", rows(chat).get(1));
		list.getAdapter().getView(1, null, list).findViewById(R.id.ll_packet).performClick();
		assertEquals(View.GONE, dialog().findViewById(R.id.layout_red_packet_send_panel).getVisibility());
		assertEquals("20", AppRun.server().profile(her, "money"));
		assertEquals("80", AppRun.server().profile(me, "money"));
	}

	/** Opens the chat settings of the chat with the peer. */
	static Activity settings(String peer) {
		Activity set = AppRun.tap(chat(peer), R.id.tv_pt_clean);
		assertEquals(MsgSetActivity.class, set.getClass());
		return set;
	}

	/** Taps 黑名单 in the settings and confirms the dialog, which asks as the block state says. */
	static void block(Activity set, String question, String answer) {
		set.findViewById(R.id.msg_set_layout_black).performClick();
		assertTrue(dialogSays(question));
		dialog().findViewById(R.id.button_confirmdel).performClick();
		assertTrue(toastSays(answer));
	}

	/** She writes to him in her chat; the toast it gets. */
	static void write(String her, String me, String text, String answer) {
		GiftsAndPaymentTest.login(her);
		Activity chat = chat(me);
		type(chat, R.id.et_chat, text);
		chat.findViewById(R.id.btn_chat).performClick();
		assertTrue(toastSays(answer));
	}

	@Test
	public void theChatSettingsFollowReportAndBlockThePeerWhoseMessagesAreRefusedTillUnblocked() {
		String her = woman(), me = man(0);
		Activity set = settings(her);
		for (String answer : new String[] { "已加入白名单", "已移出白名单" }) {
			set.findViewById(R.id.msg_set_layout_info).performClick();
			assertTrue(toastSays(answer));
		}
		set.findViewById(R.id.msg_set_layout_report).performClick();
		AppRun.idle();
		Dialog report = dialog();
		report.findViewById(R.id.submit_button).performClick();
		assertTrue(toastSays("你还没选择举报内容"));
		report.findViewById(R.id.radio_two).performClick();
		report.findViewById(R.id.submit_button).performClick();
		assertTrue(toastSays("举报成功"));
		assertTrue(dialogSays("举报中心"));
		block(set, "是否拉黑", "已加入黑名单");

		write(her, me, "在吗", "对方已将你加入黑名单，无法发送消息");
		GiftsAndPaymentTest.login(me);
		block(settings(her), "是否确定取消拉黑", "已移出黑名单");
		write(her, me, "在吗", "发送成功");
	}

	@Test
	public void theChosenBackgroundShowsInTheChatAndAPaidBubbleIsBoughtWithCoins() {
		String her = woman(), me = man(0);
		Activity backs = AppRun.tap(settings(her), R.id.msg_set_layout_bg);
		assertEquals(MsgBgActivity.class, backs.getClass());
		GridView grid = (GridView) backs.findViewById(R.id.list_gridview);
		assertTrue(AppRun.waitFor(() -> grid.getChildCount() == 3, 10000));
		// 星空, the second: the first tap fetches it, then it is chosen
		grid.getChildAt(1).findViewById(R.id.container).performClick();
		assertTrue(AppRun.waitFor(backs::isFinishing, 5000));
		Activity chat = chat(her);
		assertTrue(AppRun.waitFor(() -> chat.getWindow().getDecorView().getBackground() instanceof BitmapDrawable
				&& ((BitmapDrawable) chat.getWindow().getDecorView().getBackground()).getBitmap().getPixel(1, 1) == 0xFF283C64, 10000));

		// 粉红, the second bubble, costs 5 coins: without them the recharge opens
		Activity bubbles = AppRun.tap(AppRun.tap(chat, R.id.tv_pt_clean), R.id.msg_set_layout_qipao);
		assertEquals(MsgQiPaoActivity.class, bubbles.getClass());
		GridView list = (GridView) bubbles.findViewById(R.id.list_gridview);
		assertTrue(AppRun.waitFor(() -> list.getChildCount() > 1, 10000));
		list.getChildAt(1).findViewById(R.id.container).performClick();
		assertTrue(dialogSays("您的恋币不足，是否要充值？"));
		dialog().findViewById(R.id.dialog_confirm_button).performClick();
		assertEquals(MyAccountActivity.class, AppRun.follow(bubbles).getClass());
		AppRun.server().giveCoins(me, 6);
		bubbles = AppRun.tap(AppRun.tap(chat(her), R.id.tv_pt_clean), R.id.msg_set_layout_qipao);
		GridView paid = (GridView) bubbles.findViewById(R.id.list_gridview);
		assertTrue(AppRun.waitFor(() -> paid.getChildCount() > 1, 10000));
		paid.getChildAt(1).findViewById(R.id.container).performClick();
		assertTrue(toastSays("设置成功"));
		assertTrue(bubbles.isFinishing());
		assertEquals("1", AppRun.server().profile(me, "money"));
		assertEquals("2", AppRun.server().profile(me, "msg_border"));
	}
}
