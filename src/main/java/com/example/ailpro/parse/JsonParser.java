/*
 * Turns server response text into the app's model objects, with one static method for each
 * response shape. Most methods build a JSONObject from the text, take a named array from it, and
 * walk that array. For each element they copy fields with getString into a new UserInfo, Talk,
 * Gift or other model and append it to a raw List. A JSONException from a missing key or a
 * malformed value is printed, and the list built so far is returned, so callers get every element
 * before the failing one. parseChatMessages also writes to the object from UserInfo.getInstance
 * and saves it. Several methods choose optional fields by a sign argument or by searching the raw
 * text for a word.
 */
package com.example.ailpro.parse;

import android.content.Context;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Account;
import com.example.ailpro.model.Ad;
import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Gift;
import com.example.ailpro.model.MsgBgList;
import com.example.ailpro.model.MsgBorderList;
import com.example.ailpro.model.Praise;
import com.example.ailpro.model.Score;
import com.example.ailpro.model.SearchPower;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.Topic;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.model.Xiang;
import com.example.ailpro.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Declares no fields. Every method is static and builds its result from its arguments; only
 * parseChatMessages also changes state outside its return value.
 */
public class JsonParser {

	/**
	 * 解析user list
	 * @param str
	 * @return
	 */
	public static List parseUserList(String str) {
		// This list is returned in every case. Elements parsed before a JSONException stay in it,
		// so if the third element lacks a key, the caller gets a two-element list.
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// The key is chosen by searching the whole raw text, not the parsed keys. Any
			// occurrence of "contactList", even inside a value, switches to the contact shape. If
			// that key is then absent, getString throws and the list stays empty.
			String json = "userList";
			if(str.indexOf("contactList")>-1){
				json = "contactList";
			}
			JSONArray userlist = new JSONArray(jsonObject.getString(json));
			
			for (int i = 0; i < userlist.length(); i++) {
				// Each element is turned back into a string and parsed again as a new JSONObject.
				// An element that is not an object throws and ends the loop at that point.
				jsonObject = new JSONObject(userlist.getString(i));
				UserInfo ui = new UserInfo();
				// Contact entries carry a different field set from plain user entries, and some
				// values go into setters with other names: age into age_max, ischeck into imgs,
				// tag into income.
				if(json.indexOf("contactList")>-1){
					ui.setTo_uid(jsonObject.getString("to_uid"));
					ui.setNickname(jsonObject.getString("nickname"));
					ui.setHeight(jsonObject.getString("height"));
					ui.setFilename(jsonObject.getString("filename"));
					ui.setLive_province(jsonObject.getString("live_province"));
					ui.setBirthday(jsonObject.getString("birthday"));
					ui.setHave_new(jsonObject.getString("have_new"));
					ui.setAge_max(jsonObject.getString("age"));
					ui.setImgs(jsonObject.getString("ischeck"));
					ui.setIncome(jsonObject.getString("tag"));
					ui.setExchanged(jsonObject.getString("exchanged"));
					// isPayHL is read only for the entry whose to_uid is exactly "1". Other
					// contacts need not carry the key, and for them the field stays unset.
					if(jsonObject.getString("to_uid").equals("1")){
						ui.setIsPayHL(jsonObject.getString("isPayHL"));
					}
				}else{
					// Plain user entries read uid plus the profile and achievement keys. Every key
					// listed here must exist, or the element throws and the list ends before it.
					ui.setNickname(jsonObject.getString("nickname"));
					ui.setHeight(jsonObject.getString("height"));
					ui.setLive_province(jsonObject.getString("live_province"));

					ui.setUid(jsonObject.getString("uid"));
					ui.setLive_city(jsonObject.getString("live_city"));
					ui.setImgurl(jsonObject.getString("imgUrl"));
					ui.setHobby(jsonObject.getString("hobby"));
					ui.setAge_max(jsonObject.getString("age"));
					ui.setSpecial(jsonObject.getString("special"));
					ui.setSchool(jsonObject.getString("school"));
					ui.setIncome(jsonObject.getString("income"));
					ui.setMobile_no(jsonObject.getString("mobile_no"));
					ui.setIdcard_achieve(jsonObject.getString("idcard"));
					ui.setProperty_achieve(jsonObject.getString("property"));
					ui.setSchool_achieve(jsonObject.getString("school_achieve"));
					ui.setPic_upload(jsonObject.getString("pic_upload"));
					ui.setWhited(jsonObject.getString("whited"));
					ui.setOnline(jsonObject.getString("online"));
					// These log lines read hobby and special a second time, for logging only; they
					// do not change the UserInfo.
					Logger.log(BaseActivity.TAG_BASE, "hobby："+"----"+jsonObject.getString("hobby"));
					Logger.log(BaseActivity.TAG_BASE, "special："+"----"+jsonObject.getString("special"));
				}
				
				list.add(ui);
			}
		} catch (JSONException e) {
			// Only the stack trace is printed. Control then falls through to return whatever the
			// list holds, so an empty or cut-short list is not reported to the caller in any other
			// way.
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 解析user list
	 * @param str
	 * @return
	 */
	public static List parseNearbyUsers(String str,int sign) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Always reads the userList array; there is no contact branch here.
			JSONArray userlist = new JSONArray(jsonObject.getString("userList"));
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				UserInfo ui = new UserInfo();
				
				ui.setNickname(jsonObject.getString("nickname"));
				ui.setHeight(jsonObject.getString("height"));
				ui.setLive_province(jsonObject.getString("live_province"));
				
				ui.setUid(jsonObject.getString("uid"));
				ui.setLive_city(jsonObject.getString("live_city"));
				ui.setImgurl(jsonObject.getString("imgUrl"));
				// The thumbnail URL is stored in imgs and iswhite in whited. Callers must read
				// those fields to get these values.
				ui.setImgs(jsonObject.getString("imgThumUrl"));
				ui.setHobby(jsonObject.getString("hobby"));
				ui.setAge_max(jsonObject.getString("age"));
				ui.setSpecial(jsonObject.getString("special"));
				ui.setSchool(jsonObject.getString("school"));
				ui.setIncome(jsonObject.getString("income"));
				ui.setMobile_no(jsonObject.getString("mobile_no"));
				ui.setIdcard_achieve(jsonObject.getString("idcard"));
				ui.setProperty_achieve(jsonObject.getString("property"));
				ui.setSchool_achieve(jsonObject.getString("school_achieve"));
				ui.setWhited(jsonObject.getString("iswhite"));
				// distance is read for any positive sign. With sign 1, each element must carry
				// distance; with 0 or a negative sign, the key may be missing and the field stays
				// unset.
				if(sign>0){
					ui.setDistance(jsonObject.getString("distance"));
				}

				list.add(ui);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/***
	 * 聊天记录请求回传数据解析
	 * @param str
	 * @param from_uid
	 * @param context
	 * @return
	 */
	public static List parseChatMessages(String str,String from_uid,Context context) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// This tests for a top-level messages key. When it is present, messages is saved to the
			// shared UserInfo before messageList is parsed, so the save stays even if the list
			// later fails.
			if(jsonObject.has("messages")){
				Logger.print(BaseActivity.TEST_TAG,"messages:---"+jsonObject.getString("messages"));
				// The value is set on the object from UserInfo.getInstance, and saveUserInfo is
				// called right after it. That order makes the saved copy include the new messages
				// value.
				UserInfo ui = UserInfo.getInstance(context);
				ui.setMessages(jsonObject.getString("messages"));
				ui.saveUserInfo(context);
			}
			JSONArray userlist = new JSONArray(jsonObject.getString("messageList"));
			for (int i = 0; i < userlist.length(); i++) {
				// Each messageList element becomes one ChatMsgEntity, in array order. The seven
				// keys read next are required for every message type.
				jsonObject = new JSONObject(userlist.getString(i));
				ChatMsgEntity entity = new ChatMsgEntity();
				entity.setId(jsonObject.getString("id"));
				entity.setType(jsonObject.getString("type"));
				entity.setCreate_time(jsonObject.getString("create_time"));
				entity.setFrom_uid(jsonObject.getString("from_uid"));
				entity.setTo_uid(jsonObject.getString("to_uid"));
				entity.setContent(jsonObject.getString("content"));	
				entity.setAuto_type(jsonObject.getString("auto_type"));
				// from_name is filled from the caller's from_uid argument, not from the element's
				// own from_uid field read two lines above.
				entity.setFrom_name(from_uid);
				// Messages of type "4" also carry status and coin, and the coin value is copied
				// into both coin and money. Other types skip these keys, so for them the keys may
				// be missing.
				if(entity.getType().equals("4")){
					entity.setStatus(jsonObject.getString("status"));
					entity.setCoin(jsonObject.getString("coin"));
					entity.setMoney(jsonObject.getString("coin"));
				}				
				list.add(entity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}	
	/**
	 * 解析notice list
	 * @param str
	 * @return
	 */
	public static List parseNotices(String str) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Reads noticeList from the top-level object. Each notice is stored in a UserInfo
			// rather than a model of its own.
			JSONArray userlist = new JSONArray(jsonObject.getString("noticeList"));
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				UserInfo ui = new UserInfo();	
				// to_uid fills both uid and to_uid, content goes into nickname, action into charm,
				// and isread into house.
				ui.setUid(jsonObject.getString("to_uid"));
				ui.setTo_uid(jsonObject.getString("to_uid"));
				ui.setCreate_time(jsonObject.getString("create_time"));
				ui.setNickname(jsonObject.getString("content"));
				ui.setCharm(jsonObject.getString("action"));
				ui.setHouse(jsonObject.getString("isread"));
				list.add(ui);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 解析user list
	 * @param str
	 * @return
	 */
	public static List parseUsersWithHi(String str,int sign) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// The same userList key as parseNearbyUsers, but a larger required field set that
			// includes filename, money and online.
			JSONArray userlist = new JSONArray(jsonObject.getString("userList"));
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				UserInfo ui = new UserInfo();
				ui.setUid(jsonObject.getString("uid"));
				ui.setNickname(jsonObject.getString("nickname"));
				ui.setHeight(jsonObject.getString("height"));
				ui.setLive_province(jsonObject.getString("live_province"));
				ui.setLive_city(jsonObject.getString("live_city"));
				ui.setSpecial(jsonObject.getString("special"));
				ui.setHobby(jsonObject.getString("hobby"));
				ui.setSchool(jsonObject.getString("school"));
				ui.setIncome(jsonObject.getString("income"));
				ui.setFilename(jsonObject.getString("filename"));
				ui.setPic_upload(jsonObject.getString("pic_upload"));
				ui.setMobile_no(jsonObject.getString("mobile_no"));
				ui.setIdcard_achieve(jsonObject.getString("idcard"));
				ui.setProperty_achieve(jsonObject.getString("property"));
				ui.setSchool_achieve(jsonObject.getString("school_achieve"));
				ui.setMoney(jsonObject.getString("money"));
				ui.setOnline(jsonObject.getString("online"));
				ui.setWhited(jsonObject.getString("whited"));
				// sign chooses the optional keys: 10 reads distance and isHi, 0 reads isHi only,
				// and any other value reads neither. For example, sign 5 leaves both unset and
				// does not need them in the data.
				if(sign==10){
					ui.setDistance(jsonObject.getString("distance"));
					ui.setIsHi(jsonObject.getString("isHi"));
				}
				if(sign==0){
					ui.setIsHi(jsonObject.getString("isHi"));
				}
				
				// These four keys are read for every sign. The thumbnail URL is stored in black
				// and ischeck in imgs.
				ui.setAge_max(jsonObject.getString("age"));
				ui.setImgurl(jsonObject.getString("imgUrl"));
				ui.setBlack(jsonObject.getString("imgThumUrl"));
				ui.setImgs(jsonObject.getString("ischeck"));
				
				list.add(ui);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 解析user briefs
	 * @param str
	 * @return
	 */
	public static List parseUserBriefs(String str) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			JSONArray userlist = new JSONArray(jsonObject.getString("userList"));
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				UserInfo ui = new UserInfo();
				// Only nickname, uid and filename are read, so every other UserInfo field keeps
				// its default.
				ui.setNickname(jsonObject.getString("nickname"));
				ui.setUid(jsonObject.getString("uid"));
				ui.setFilename(jsonObject.getString("filename"));
				list.add(ui);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}	
	/**
	 * 解析users
	 * @param str
	 * @return
	 */
	public static List parseUserDetails(String str,int sign) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Reads a users array instead of the userList key used by the other user parsers.
			JSONArray userlist = new JSONArray(jsonObject.getString("users"));

			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				UserInfo ui = new UserInfo();
				ui.setUid(jsonObject.getString("uid"));
				ui.setNickname(jsonObject.getString("nickname"));
				ui.setFilename(jsonObject.getString("filename"));
				// Presence is tested by searching the whole response text, not each element. If
				// "height" appears anywhere, every element must have a height key, or getString
				// throws and the list stops there. If the word is absent, "0" is stored.
				if(str.indexOf("height")>-1){
					ui.setHeight(jsonObject.getString("height"));
				}else{
					ui.setHeight("0");
				}
				// The create_date key fills the create_time field.
				ui.setCreate_time(jsonObject.getString("create_date"));
				// Uses the same whole-text test as height for birthday, live_province and online,
				// but the fallback for these three is an empty string rather than "0".
				if(str.indexOf("birthday")>-1){
					ui.setBirthday(jsonObject.getString("birthday"));
				}else{
					ui.setBirthday("");
				}
				ui.setMobile_no(jsonObject.getString("mobile_no"));
				if(str.indexOf("live_province")>-1){
					ui.setLive_province(jsonObject.getString("live_province"));
				}else{
					ui.setLive_province("");
				}
				
				ui.setIdcard_achieve(jsonObject.getString("idcard"));
				ui.setProperty_achieve(jsonObject.getString("property"));
				ui.setSchool_achieve(jsonObject.getString("school_achieve"));
				ui.setMoney(jsonObject.getString("money"));
				ui.setImgs(jsonObject.getString("ischeck"));
				if(str.indexOf("online")>-1){
					ui.setOnline(jsonObject.getString("online"));
				}else{
					ui.setOnline("");
				}
				// hobby is read only when sign is 1. Any other sign stores an empty string and
				// does not touch the key.
				if(sign==1){
					ui.setHobby(jsonObject.getString("hobby"));
				}else{
					ui.setHobby("");
				}
				list.add(ui);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 解析user info
	 * @param str
	 * @return
	 */
	public static UserInfo parseUserInfo(String str) {
		// This object is returned even on failure. Fields are filled in order, so a missing key
		// leaves every later field unset while earlier ones keep their values.
		UserInfo person = new UserInfo();
		try {
			// An empty response skips parsing and returns the blank object. A non-empty one must
			// contain every key below for the object to be complete.
			if(!str.equals("")){
				// If the top-level value is not a JSON object, the constructor throws JSONException,
				// which the catch below handles.
				JSONObject jsonParser = new JSONObject(str);
				Logger.log(BaseActivity.TAG_BASE, "person："+"----"+jsonParser.toString());
				person.setResultNo(jsonParser.getString("resultNo"));
				person.setResultInfo(jsonParser.getString("resultInfo"));
				person.setWhite(jsonParser.getString("white"));
				person.setUid(jsonParser.getString("uid"));
				person.setNickname(jsonParser.getString("nickname"));
				person.setSex(jsonParser.getString("sex"));
				person.setBirthday(jsonParser.getString("birthday"));
				person.setHeight(jsonParser.getString("height"));
				person.setWeight(jsonParser.getString("weight"));
				person.setBlood_type(jsonParser.getString("blood_type"));
				person.setLive_province(jsonParser.getString("live_province"));
				person.setLive_city(jsonParser.getString("live_city"));
				person.setLive_county(jsonParser.getString("live_county"));
				person.setNative_province(jsonParser
						.getString("native_province"));
				person.setNative_city(jsonParser.getString("native_city"));
				person.setSpecial(jsonParser.getString("special"));
				person.setHobby(jsonParser.getString("hobby"));
				person.setMonolog(jsonParser.getString("monolog"));
				// Here the mobile_no field is filled from mobile_no_achieve, while the list
				// parsers fill it from mobile_no.
				person.setMobile_no(jsonParser.getString("mobile_no_achieve"));
				person.setProvince(jsonParser.getString("province"));
				person.setIdcard_achieve(jsonParser.getString("idcard_achieve"));
				person.setInfo_finish(jsonParser.getString("info_finish"));
				person.setPic_upload(jsonParser.getString("pic_upload"));
				person.setSchool(jsonParser.getString("school"));
				person.setJob(jsonParser.getString("job"));
				person.setIncome(jsonParser.getString("income"));
				person.setOnline(jsonParser.getString("online"));
				person.setMonolog_file(jsonParser.getString("monolog_file"));
				person.setCharm(jsonParser.getString("charm"));
				person.setMarriage(jsonParser.getString("marriage"));
				person.setHouse(jsonParser.getString("house"));
				person.setYidi(jsonParser.getString("yidi"));
				person.setLoves_type(jsonParser.getString("loves_type"));
				person.setClose(jsonParser.getString("close"));
				person.setLive_parent(jsonParser.getString("live_parent"));
				person.setKid(jsonParser.getString("kid"));
				person.setAge_min(jsonParser.getString("age_min"));
				person.setAge_max(jsonParser.getString("age_max"));
				person.setHeight_min(jsonParser.getString("height_min"));
				person.setHeight_max(jsonParser.getString("height_max"));
				person.setSchool_min(jsonParser.getString("school_min"));
				person.setIncome_min(jsonParser.getString("income_min"));
				person.setWhites(jsonParser.getString("whites"));
				person.setTalk_num(jsonParser.getString("talkNum"));
				person.setIsHi(jsonParser.getString("isHi"));
				// itemPower is read twice and passed to BaseActivity.getVipParam and
				// BaseActivity.getLetterParam, which give the vip and letter values.
				person.setVip(BaseActivity.getVipParam(jsonParser.getString("itemPower")));
				person.setLetter(BaseActivity.getLetterParam(jsonParser.getString("itemPower")));
				person.setInfo_achieve(jsonParser.getString("info_achieve"));
				person.setPic_achieve(jsonParser.getString("pic_achieve"));	
				person.setFaith_level(jsonParser.getString("faith_level"));	
				person.setMoney(jsonParser.getString("money"));
				person.setProperty_achieve(jsonParser.getString("property_achieve"));
				person.setSchool_achieve(jsonParser.getString("school_achieve"));
				person.setBlack(jsonParser.getString("black"));
				person.setLogin_time(jsonParser.getString("login_time"));
				person.setQq(jsonParser.getString("qq"));
				person.setWeixin(jsonParser.getString("weixin"));
				person.setMobile(jsonParser.getString("mobile"));
				person.setDevice_id(jsonParser.getString("device_id"));
			}	
		} catch (JSONException e1) {

		}
		// The catch above is empty, so an incomplete response here leaves no log output, unlike
		// the list parsers, which print a stack trace.
		return person;
	}
	
	/**
	 * 解析talk list
	 * @param str
	 * @return
	 */
	public static List parseTalks(String str,int sign) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Reads the talks array. Each talk also needs a comment array, and a praise array when
			// sign is 2.
			JSONArray userlist = new JSONArray(jsonObject.getString("talks"));
			
			for (int i = 0; i < userlist.length(); i++) {
				Talk talk = new Talk();
				jsonObject = new JSONObject(userlist.getString(i));
				talk.setNickname(jsonObject.getString("nickname"));
				talk.setFilename(jsonObject.getString("filename"));
				talk.setWhited(jsonObject.getString("whited"));
				talk.setId(jsonObject.getString("id"));
				talk.setUid(jsonObject.getString("uid"));
				talk.setContent(jsonObject.getString("content"));
				talk.setImgs(jsonObject.getString("imgs"));
				talk.setIscheck(jsonObject.getString("ischeck"));
				// title is read only when sign is 1; with other signs the key may be missing.
				if(sign==1)
					talk.setTitle(jsonObject.getString("title"));
				talk.setPraises(jsonObject.getString("praises"));
				talk.setComments(jsonObject.getString("comments"));
				talk.setTopic_id(jsonObject.getString("topic_id"));
				talk.setStatus(jsonObject.getString("status"));
				talk.setCreate_time(jsonObject.getString("create_time"));
				talk.setHave_new(jsonObject.getString("have_new"));
				
				// 以下字段可能缺失，缺失时置空
				try {
                     // Each wrapper catches Exception rather than only JSONException, so a problem
                     // with one of these three keys never ends the outer loop.
                     talk.setIswhite(jsonObject.getString("iswhite"));
                } catch (Exception e) {
                     talk.setIswhite("");
                }
				try {
                     talk.setIspraise(jsonObject.getString("ispraise"));
                } catch (Exception e) {
                     talk.setIspraise("");
                }
				try {
                     talk.setAge(jsonObject.getString("age"));
                } catch (Exception e) {
                     talk.setAge("");
                }
				
				// With sign 2, each talk's praise array becomes a list of Praise objects holding
				// uid and filename. Other signs leave the talk's praise list unset.
				if(sign==2){
					JSONArray praise= new JSONArray(jsonObject.getString("praise"));
					List listPraise = new ArrayList();
					for (int j = 0; j < praise.length(); j++) {
						JSONObject jsonPraise = new JSONObject(praise.getString(j));
						Praise p= new Praise();
						p.setUid(jsonPraise.getString("uid"));
						p.setFilename(jsonPraise.getString("filename"));
						listPraise.add(p);
					}
					talk.setPraiseList(listPraise);
				}
				// comment is required for every sign. An empty array gives the talk an empty
				// comment list, while a missing key ends the whole talk list at this talk.
				JSONArray comment = new JSONArray(jsonObject.getString("comment"));	
				List listComment = new ArrayList();				
				for (int j = 0; j < comment.length(); j++) {
					// jsonObject is reassigned to each comment here, so every read of the talk's
					// own fields must stay above this loop. A read placed after it would get the
					// last comment instead.
					jsonObject = new JSONObject(comment.getString(j));
					Comment entity = new Comment();
					entity.setId(jsonObject.getString("id"));
					entity.setUid(jsonObject.getString("uid"));
					entity.setTo_uid(jsonObject.getString("to_uid"));
					entity.setTalk_id(jsonObject.getString("talk_id"));
					entity.setComment_id(jsonObject.getString("comment_id"));
					entity.setNickname(jsonObject.getString("nickname"));
					entity.setTo_nickname(jsonObject.getString("to_nickname"));
					entity.setContent(jsonObject.getString("content"));
					entity.setCreate_time(jsonObject.getString("create_time"));
					listComment.add(entity);
				}
				talk.setCommentList(listComment);
				// The talk is added only after its comments are fully parsed, so a failing comment
				// drops the whole talk, not just that comment.
				list.add(talk);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 解析gift list
	 * @param str
	 * @return
	 */
	public static List parseGifts(String str) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Each giftList element must carry all thirteen keys read below. The first missing key
			// ends the list at that element, and the property value is stored through
			// setPropterty.
			JSONArray userlist = new JSONArray(jsonObject.getString("giftList"));
			
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				Gift gift = new Gift();
				gift.setId(jsonObject.getString("id"));
				gift.setUid(jsonObject.getString("uid"));
				gift.setSend_uid(jsonObject.getString("send_uid"));
				gift.setItem_id(jsonObject.getString("item_id"));
				gift.setNum(jsonObject.getString("num"));
				gift.setContent(jsonObject.getString("content"));
				gift.setCreate_time(jsonObject.getString("create_time"));
				gift.setNickname(jsonObject.getString("nickname"));
				gift.setFilename(jsonObject.getString("filename"));
				gift.setMobile_no(jsonObject.getString("mobile_no"));
				gift.setIdcard(jsonObject.getString("idcard"));
				gift.setPropterty(jsonObject.getString("property"));
				gift.setSchool_achieve(jsonObject.getString("school_achieve"));
				list.add(gift);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 解析湘列表
	 * @param str
	 * @return
	 */
	public static List parseXiangList(String str,int sign) {		
		List list = new ArrayList();	
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			JSONArray jsonArray = new JSONArray(jsonObject.getString("xiang"));
			for(int i=0;i<jsonArray.length();i++){
				// Elements are fetched with getJSONObject directly instead of being parsed again
				// from their string form.
				JSONObject object = jsonArray.getJSONObject(i);
				Xiang x = new Xiang();	
				x.setId(object.getString("id"));	
				x.setTitle(object.getString("title"));
				x.setFiles(object.getString("files"));
				// Only sign 1 reads the eleven detail keys. With any other sign, each Xiang holds
				// just id, title and files.
				if(sign==1){
					x.setBanner(object.getString("banner"));
					x.setActivity_time(object.getString("activity_time"));
					x.setLocation(object.getString("location"));
					x.setMans(object.getString("mans"));
					x.setWomen(object.getString("women"));
					x.setSign_mans(object.getString("sign_mans"));
					x.setSign_women(object.getString("sign_women"));
					x.setSign_stime(object.getString("sign_stime"));
					x.setSign_etime(object.getString("sign_etime"));
					x.setRemark(object.getString("remark"));
					x.setStatus(object.getString("status"));
				}
				list.add(x);						
			}			
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return list;
	}
	/**
	 * 解析付费账单
	 * @param str
	 * @return
	 */
	public static List parseAccounts(String str) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Each paymentList element gives one Account. The status key is stored through
			// setStatu.
			JSONArray userlist = new JSONArray(jsonObject.getString("paymentList"));
			
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				Account account = new Account();
				account.setId(jsonObject.getString("id"));
				account.setUid(jsonObject.getString("uid"));
				account.setItem_id(jsonObject.getString("item_id"));
				account.setNum(jsonObject.getString("num"));
				account.setMoney(jsonObject.getString("money"));
				account.setCoin(jsonObject.getString("coin"));
				account.setStatu(jsonObject.getString("status"));
				account.setPay_time(jsonObject.getString("pay_time"));
				account.setEnd_time(jsonObject.getString("end_time"));
				account.setCharge_id(jsonObject.getString("charge_id"));
				account.setUsed(jsonObject.getString("used"));
				account.setName(jsonObject.getString("name"));
				// nickname and filename are optional, tested by searching the whole response text.
				// If either word appears anywhere, every element must then have that key, or the
				// list ends at the first element without it.
				if(str.indexOf("nickname")>-1){
					account.setNickname(jsonObject.getString("nickname"));
				}
				if(str.indexOf("filename")>-1){
					account.setFilename(jsonObject.getString("filename"));
				}	
				list.add(account);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 解析消息框列表
	 * @param str
	 * @return
	 */
	public static List parseMsgBorders(String str) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Follows the common list pattern with msgBorderList and four required keys for each
			// element.
			JSONArray userlist = new JSONArray(jsonObject.getString("msgBorderList"));
			
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				MsgBorderList msgBorderList = new MsgBorderList();
				msgBorderList.setId(jsonObject.getString("id"));
				msgBorderList.setName(jsonObject.getString("name"));
				msgBorderList.setList_image(jsonObject.getString("list_image"));
				msgBorderList.setCreate_time(jsonObject.getString("create_time"));
				list.add(msgBorderList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 解析背景输入框列表
	 * @param str
	 * @return
	 */
	public static List parseMsgBackgrounds(String str) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Works like parseMsgBorders but reads msgBackList, and image instead of list_image.
			JSONArray userlist = new JSONArray(jsonObject.getString("msgBackList"));
			
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				MsgBgList msgBgList = new MsgBgList();
				msgBgList.setId(jsonObject.getString("id"));
				msgBgList.setName(jsonObject.getString("name"));
				msgBgList.setImage(jsonObject.getString("image"));
				msgBgList.setCreate_time(jsonObject.getString("create_time"));
				list.add(msgBgList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 解析交友评级列表
	 * @param str
	 * @return
	 */
	public static List parseScores(String str) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Each scoreList element gives one Score. score stays a string, and no numeric check
			// is made.
			JSONArray userlist = new JSONArray(jsonObject.getString("scoreList"));
			
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				Score score = new Score();
				score.setId(jsonObject.getString("id"));
				score.setName(jsonObject.getString("name"));
				score.setUid(jsonObject.getString("uid"));
				score.setCreate_time(jsonObject.getString("create_time"));
				score.setScore(jsonObject.getString("score"));
				list.add(score);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 解析话题列表
	 * @param str
	 * @return
	 */
	public static List parseTopics(String str) {
		List list = new ArrayList();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Builds list entries only. ispraise and the praise array are read by parseTopic, not
			// here.
			JSONArray userlist = new JSONArray(jsonObject.getString("topics"));
			
			for (int i = 0; i < userlist.length(); i++) {
				Topic topic = new Topic();
				jsonObject = new JSONObject(userlist.getString(i));
				topic.setId(jsonObject.getString("id"));
				topic.setTitle(jsonObject.getString("title"));
				topic.setContent(jsonObject.getString("content"));
				topic.setImg_file(jsonObject.getString("img_file"));
				topic.setPraises(jsonObject.getString("praises"));
				topic.setComments(jsonObject.getString("comments"));
				topic.setStatus(jsonObject.getString("status"));
				topic.setAdmin_id(jsonObject.getString("admin_id"));
				topic.setCreate_time(jsonObject.getString("create_time"));
				list.add(topic);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 解析话题详情
	 * @param str
	 * @return
	 */
	public static Topic parseTopic(String str) {
		// Stays null if the outer text or the topic key fails to parse, so callers can receive
		// null. After the Topic is created, a failure returns it partly filled.
		Topic topic = null;
		JSONObject jsonObject = null;		
		try {
			jsonObject = new JSONObject(str);
			// topic is a nested object, taken as a string and parsed again.
			JSONObject article = new JSONObject(jsonObject.getString("topic"));
			topic = new Topic();
			topic.setId(article.getString("id"));
			topic.setTitle(article.getString("title"));
			topic.setContent(article.getString("content"));
			topic.setImg_file(article.getString("img_file"));
			topic.setPraises(article.getString("praises"));
			topic.setComments(article.getString("comments"));
			topic.setStatus(article.getString("status"));
			topic.setAdmin_id(article.getString("admin_id"));
			topic.setCreate_time(article.getString("create_time"));
			
			topic.setCreate_time(article.getString("create_time"));
			topic.setIspraise(article.getString("ispraise"));
			
			// The praise list is attached only after the whole loop ends. A bad praise element
			// therefore leaves the Topic with no praise list at all, even though earlier fields
			// are set.
			JSONArray userlist = new JSONArray(article.getString("praise"));
			List list = new ArrayList();
			for (int i = 0; i < userlist.length(); i++) {
				jsonObject = new JSONObject(userlist.getString(i));
				Praise item = new Praise();
				item.setUid(jsonObject.getString("uid"));
				item.setFilename(jsonObject.getString("filename"));
				list.add(item);
			}
			
			topic.setPraiseList(list);
		} catch (JSONException e) {
			e.printStackTrace();
		}			
		return topic;
	}
	/**
	 * 解析文章评论列表
	 * @param str
	 * @return
	 */
	public static List parseComments(String str) {
		List list = new ArrayList();	
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Reads the comments array with the same nine keys as the comment entries nested in
			// parseTalks.
			JSONArray jsonArray = new JSONArray(jsonObject.getString("comments"));
			for(int i=0;i<jsonArray.length();i++){
				JSONObject object = jsonArray.getJSONObject(i);
				Comment c = new Comment();
				
				c.setId(object.getString("id"));
				c.setUid(object.getString("uid"));
				c.setTo_uid(object.getString("to_uid"));
				c.setTalk_id(object.getString("talk_id"));
				c.setComment_id(object.getString("comment_id"));
				c.setNickname(object.getString("nickname"));
				c.setTo_nickname(object.getString("to_nickname"));
				c.setContent(object.getString("content"));
				c.setCreate_time(object.getString("create_time"));
				list.add(c);						
			}			
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return list;
	}
	/**
	 * 解析搜索特权列表
	 * @param str
	 * @return
	 */
	public static List parseSearchPowers(String str) {		
		List list = new ArrayList();	
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(str);
			// Reads the powerStat array; each entry gives one SearchPower with two fields.
			JSONArray jsonArray = new JSONArray(jsonObject.getString("powerStat"));
			for(int i=0;i<jsonArray.length();i++){
				JSONObject object = jsonArray.getJSONObject(i);
				SearchPower sp = new SearchPower();
				sp.setServiceDay(object.getString("serviceDay"));
				// The JSON key endDate fills the end_time field.
				sp.setEnd_time(object.getString("endDate"));
				
				list.add(sp);						
			}			
		} catch (JSONException e) {
			e.printStackTrace();
		}	
		return list;
	}
	
	/**
	 * 解析user array
	 * @param str
	 * @return
	 */
	public static List parseUserArray(String str) {
		List list = new ArrayList();
		JSONArray userlist;
		try {
			// The response here is a bare JSON array, not an object that wraps one. Text whose top
			// level is an object throws, and an empty list is returned.
			userlist = new JSONArray(str);
			
			for (int i = 0; i < userlist.length(); i++) {
				JSONObject jsonObject = new JSONObject(userlist.getString(i));
				UserInfo ui = new UserInfo();
				ui.setNickname(jsonObject.getString("nickname"));
				ui.setUid(jsonObject.getString("uid"));	
				// age is stored in age_max, as in the other user parsers.
				ui.setAge_max(jsonObject.getString("age"));
				ui.setFilename(jsonObject.getString("filename"));
				list.add(ui);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}	
	/**
	 * 解析app应用广告信息
	 * @param str
	 * @return
	 */
	public static List parseAds(String str) {
		// The returned list holds zero Ads or one.
		List list = new ArrayList();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(str);
			JSONObject job = new JSONObject(jsonObject.getString("ad"));
			// An ad is added only when imgurl is not blank according to AppUtils.isBlank. tourl is
			// read after that check, so a missing tourl throws before the add and the list stays
			// empty.
			if(!AppUtils.isBlank(job.getString("imgurl"))){
				Ad ad = new Ad();
				ad.setImgurl(job.getString("imgurl"));
				ad.setTourl(job.getString("tourl"));
				list.add(ad);
			}			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}	
	
	/**
	 * 解析湘详情
	 * @param str
	 * @return
	 */
	public static Xiang parseXiang(String str) {
		// Never returns null. On failure the caller gets a Xiang with no fields set, or with the
		// fields set before the missing key.
		Xiang x = new Xiang();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(str);
			// Unlike parseXiangList, every detail key is required here; there is no sign argument
			// to skip them.
			JSONObject job = new JSONObject(jsonObject.getString("xiang"));
			x = new Xiang();
			x.setId(job.getString("id"));
			x.setTitle(job.getString("title"));
            x.setBanner(job.getString("banner"));
            x.setActivity_time(job.getString("activity_time"));
            x.setLocation(job.getString("location"));
            x.setMans(job.getString("mans"));
            x.setWomen(job.getString("women"));
            x.setSign_mans(job.getString("sign_mans"));
            x.setSign_women(job.getString("sign_women"));
            x.setSign_stime(job.getString("sign_stime"));
            x.setSign_etime(job.getString("sign_etime"));
            x.setRemark(job.getString("remark"));
            x.setFiles(job.getString("files"));
            x.setStatus(job.getString("status"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return x;
	}	
	
}
