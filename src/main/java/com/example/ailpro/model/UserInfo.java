/*
 * Holds one user's profile, settings and session fields as strings, shared through one cached
 * instance that the static getInstance methods return. Incoming JSON is applied key by key through
 * reflection onto matching setters. A few of those setters also parse their text into lists or
 * maps that other getters expose. toJsonString writes the cached instance's string fields back out
 * as JSON, saveUserInfo stores that text in the "userinfo" preferences, and getInstance(Context)
 * reads it back later. cleanInfo wipes that storage and drops the cache, so the next
 * getInstance(Context) finds nothing and returns null.
 */
package com.example.ailpro.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cynonex.util.Logger;
import cn.cynonex.util.ObjectDumper;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.slideview.SlideView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户对象
 */
public class UserInfo {
    
    /**
     * Each String field is filled by its setter, which setUserInfo picks by capitalizing the first
     * letter of the JSON key. toJsonString writes keys from field names, so a field and its setter
     * must share a name for a saved value to load back.
     */
    private String resultInfo;
    private String resultNo;
    private String device_id;
    private String create_time;
    private String login_time;
    private String login_day;
    private String mrjx;
    private String have_new;
    private String talk_num;
    private String notices;
    private String hongliang;
    private String yidi;
    /**
     * Fields that start as "" and are never set stay empty. toJsonString leaves out empty strings,
     * because taking their first character throws, so these keys are absent from saved JSON and
     * keep this default after a reload.
     */
    private String account_bank = "";
    private String account_no = "";
    private String account_name = "";
    private String account_phone = "";
    private String pay_type = "";
    private String pay_account_ID = "";
    private String pay_account_name = "";
    private String pay_account_no = "";
    private String pay_account_phone = "";
    private String pay_password;
    private String money;
    private String talkid = "";
    private String kid;
    private String SN5c4369204;
    private String blacks;
    private String blacked;
    private String whites;
    private String whited;
    private String close;
    private String qq;
    private String weixin;
    private String sex = "";
    private String weight_min;
    private String weight_max;
    private String height_min;
    private String height_max;
    private String age_min;
    private String age_max;
    private String income_min;
    private String imgurl;
    private String filename;
    private String isHi;
    private String messages;
    private String lastMsg;
    private String exchanged;
    private String isPayHL;
    private String username = "";
    private String password = "";
    private String uid = "";
    private String mobile_no;
    private String mobile_no_achieve;
    private String pic_achieve;
    private String info_achieve;
    private String info_finish;
    private String idcard_achieve;
    private String nickname = "";
    private String birthday = "";
    private String car_achieve;
    private String to_uid;
    private String score;
    private String province;
    private String imgs;
    private String native_province;
    private String native_city;
    private String live_province;
    private String live_city;
    private String live_county;
    private String live_parent;
    private String job;
    private String marriage;
    private String school;
    private String house;
    private String mobile;
    private String hobby;
    private String blood_type;
    private String special;
    private String school_min;
    private String distance;
    private String faith_id;
    private String faith_school;
    private String faith_property;
    private String faith_car;
    private String faith_level;
    private String school_img = "";
    private String online;
    private String onlineList;
    private String property_achieve;
    private String name;
    private String idcard_img1 = "";
    private String idcard_img2 = "";
    private String car_img = "";
    private String property_img = "";
    private String school_achieve;
    private String distance_min;
    private String distance_max;
    private String visitList;
    private String income;
    private String msg_back;
    private String msg_border;
    private String white;
    private String black;
    private String searchbanner;
    private String monolog;
    private String monolog_file;
    
    private String pic_upload;
    private String pic_upload_min;
    private String pic_upload_max;
    
    private String vip;
    private String letter;
    
    /**
     * The one cached instance used by the static accessors, toJsonString and saveUserInfo. It is
     * null until it is loaded from preferences or JSON, and null again after cleanInfo.
     */
    private static UserInfo sInfo;
    
	public UserInfo(){
	}
	
	/**
	 * Builds a standalone object from JSON; unlike getInstance(String), it does not touch the
	 * cached instance.
	 */
	public UserInfo(String json){
		setUserInfo(json);
	}
    
	public static UserInfo getInstance(Context context){
		// The object is loaded from preferences once and cached. Later calls return the cached
		// object without rereading storage until cleanInfo resets it.
		if(sInfo == null){
			// The "userinfo" file and key are the same ones that saveUserInfo writes and cleanInfo
			// clears.
			SharedPreferences spf = context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
			try {
				String json = spf.getString("userinfo", "");
				// An empty or missing stored string leaves the cache null, so callers get null
				// until something loads a user.
				if(json.length() > 0){
					sInfo = new UserInfo(json);
				}
			} catch (Exception e) {
				
			}
		}
		return sInfo;
	}
	
	/**
	 * With no cache, this creates one from the JSON; with a cache, it applies the JSON onto it.
	 * Keys absent from this JSON keep their earlier values, e.g. a reply holding only "money"
	 * changes money and leaves nickname as it was.
	 */
	public static UserInfo getInstance(String json){
		if(sInfo == null){
			sInfo = new UserInfo(json);
		}else{
			sInfo.setUserInfo(json);
		}
		
		return sInfo;
	}
	
	/**
	 * 按JSON的键名通过反射调用对应的setter（键名首字母转为大写）
	 */
	public void setUserInfo(String json){
		// json must not be null, since length() runs before the try; an empty string skips all
		// parsing and leaves the object unchanged.
		int length = json.length();
		try {
			if(length > 0){
				JSONObject obj = new JSONObject(json);
				Iterator<String> keys = obj.keys();
				while(keys.hasNext()){
					String key = keys.next();
					// Android's getString turns non-string values into text, so nested arrays such
					// as "imgs" reach their setters as JSON text, and numbers arrive as strings
					// like "3".
					String value = obj.getString(key);
					char[] arr = key.toCharArray();
					// A lowercase first letter is lowered in code by 32 to its uppercase form, so
					// "nickname" becomes "Nickname" and calls setNickname. Keys that already start
					// uppercase, like "SN5c4369204", pass through unchanged.
					if(arr[0] > 96){
						arr[0] -= 32;
						key = String.valueOf(arr);
					}
					try {
						// Keys with no matching public setter, or whose setter throws, are skipped
						// silently, so one unknown key does not stop the rest of the object from
						// loading.
						getClass().getMethod("set"+key,String.class).invoke(this, value);
					} catch (Exception e) {
					}
				}
				return;
			}
		} catch (Exception e) {
			// Malformed JSON ends loading here after logging and reporting; keys applied before
			// the failure stay set.
			Logger.logException(BaseActivity.ERROR_TAG, e);
			MyApplication.reportError(e);
		}
	}
	
	/**
	 * 清理用户信息本地存储
	 */
	public static void cleanInfo(Context context){
		SharedPreferences spf = context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spf.edit();
		editor.clear();
		editor.commit();
		// Dropping the cache forces the next getInstance(Context) to reread the now-empty
		// preferences and return null; commit above has already written the clear.
		sInfo = null;
	}
	
	/**
	 * 保存用户信息到本地存储
	 */
	public void saveUserInfo(Context context) {
		Logger.log(BaseActivity.JSON_TAG, "save_json:----");
		SharedPreferences spf = context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spf.edit();
		// Writes the cached instance rather than this object, so a user must already be loaded
		// through getInstance; with no cache, sInfo is null and this line throws
		// NullPointerException.
		editor.putString("userinfo", sInfo.toJsonString());
		// commit writes synchronously, so a later getInstance(Context) in a fresh process reads
		// this text.
		editor.commit();
	}
	
	/**
	 * 将对象转换为JSON字符串，用于本地存储
	 */
    public String toJsonString(){
    	// Builds the JSON by hand: each kept field appends "name":value followed by a comma, and
    	// the last comma is trimmed at the end.
    	StringBuffer json = new StringBuffer();
    	json.append("{");
    	
    	// Reads the fields of the cached instance, not this, so calling it on an object from the
    	// public constructor still serializes sInfo.
    	Field[] fields = sInfo.getClass().getDeclaredFields();
    	for(Field field : fields){
    		field.setAccessible(true);
    		
    		String str = field.getName();
    		// Skips the static cache field and any synthetic outer-reference field. Other
    		// non-String fields, such as the lists, maps and slideView, fail the String check
    		// below; on reload they are rebuilt from their source strings by setters such as
    		// setImgs and setItemNum.
    		if(str.indexOf("sInfo") != -1 || str.indexOf("this$") != -1) continue;
    		
    		try {
    				boolean need = false;
        			// A null field is not an instance of String, so unset fields are left out of
        			// the JSON entirely.
        			if(field.get(sInfo) instanceof String){
        				need = true;
        			}
        			if(need){
        				String val = (field.get(sInfo) == null)?"":ObjectDumper.toUnicodeEscapes((String)field.get(sInfo));
        				// Values starting with "[" or "{" are written unquoted as nested JSON,
        				// e.g. imgs "[{...}]" gives "imgs":[{...}], and getString turns them back
        				// into text on reload. An empty value makes substring throw, and the catch
        				// drops that field.
        				boolean isList = val.substring(0,1).equals("[") || val.substring(0,1).equals("{");
            			// Other values are quoted: nickname "Tom" appends "nickname":"Tom",.
            			json.append("\""+field.getName()+"\":"+(isList?"":"\"")+val+(isList?",":"\",")); 
        			}
			} catch (Exception e) {
			}
    	}
    	
    	// Removes the comma left by the last field before closing the object.
    	json.delete(json.length() - 1, json.length());
    	json.append("}");
    	
    	return json.toString();
    }
    
// get_set ======================
    public String getResultInfo() {
		return resultInfo;
	}
	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}
	public String getResultNo() {
		return resultNo;
	}
	public void setResultNo(String resultNo) {
		this.resultNo = resultNo;
	}
	public String getDevice_id() {
		return device_id;
	}
	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	
	public String getLogin_time() {
		return login_time;
	}
	public void setLogin_time(String login_time) {
		this.login_time = login_time;
	}
	public String getLogin_day() {
		return login_day;
	}
	public void setLogin_day(String login_day) {
		this.login_day = login_day;
	}
	
	public String getMrjx() {
		return mrjx;
	}
	public void setMrjx(String mrjx) {
		this.mrjx = mrjx;
	}
	public String getHave_new() {
		return have_new;
	}
	public void setHave_new(String have_new) {
		this.have_new = have_new;
	}
	public String getTalk_num() {
		return talk_num;
	}
	public void setTalk_num(String talk_num) {
		this.talk_num = talk_num;
	}
	public String getNotices() {
		return notices;
	}
	public void setNotices(String notices) {
		this.notices = notices;
	}
	public String getHongliang() {
		return hongliang;
	}
	public void setHongliang(String hongliang) {
		this.hongliang = hongliang;
	}
	public String getYidi() {
		return yidi;
	}
	public void setYidi(String yidi) {
		this.yidi = yidi;
	}
	public String getAccount_bank() {
		return account_bank;
	}
	public void setAccount_bank(String account_bank) {
		this.account_bank = account_bank;
	}
	public String getAccount_no() {
		return account_no;
	}
	public void setAccount_no(String account_no) {
		this.account_no = account_no;
	}
	public String getAccount_name() {
		return account_name;
	}
	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}
	public String getAccount_phone() {
		return account_phone;
	}
	public void setAccount_phone(String account_phone) {
		this.account_phone = account_phone;
	}
	public String getPay_type() {
		return pay_type;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public String getPay_account_ID() {
		return pay_account_ID;
	}
	public void setPay_account_ID(String pay_account_ID) {
		this.pay_account_ID = pay_account_ID;
	}
	public String getPay_account_name() {
		return pay_account_name;
	}
	public void setPay_account_name(String pay_account_name) {
		this.pay_account_name = pay_account_name;
	}
	public String getPay_account_no() {
		return pay_account_no;
	}
	public void setPay_account_no(String pay_account_no) {
		this.pay_account_no = pay_account_no;
	}
	public String getPay_account_phone() {
		return pay_account_phone;
	}
	public void setPay_account_phone(String pay_account_phone) {
		this.pay_account_phone = pay_account_phone;
	}
	public String getPay_password() {
		return pay_password;
	}
	public void setPay_password(String pay_password) {
		this.pay_password = pay_password;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getTalkid() {
		return talkid;
	}
	public void setTalkid(String talkid) {
		this.talkid = talkid;
	}
	public String getKid() {
		return kid;
	}
	public void setKid(String kid) {
		this.kid = kid;
	}
	public String getSN5c4369204() {
		return SN5c4369204;
	}
	/**
	 * The setter name keeps the uppercase "S", so setUserInfo maps the key "SN5c4369204" here
	 * without changing it.
	 */
	public void setSN5c4369204(String sN5c4369204) {
		SN5c4369204 = sN5c4369204;
	}
	/**
	 * Returns a query-string fragment starting with "&" for appending to an existing query; a null
	 * value gives the literal text "null" after the "=".
	 */
	public String getSession() {
		return "&SN5c4369204=" + SN5c4369204;
	}
	public String getBlacks() {
		return blacks;
	}
	public void setBlacks(String blacks) {
		this.blacks = blacks;
	}
	public String getBlacked() {
		return blacked;
	}
	public void setBlacked(String blacked) {
		this.blacked = blacked;
	}
	public String getWhites() {
		return whites;
	}
	public void setWhites(String whites) {
		this.whites = whites;
	}
	public String getWhited() {
		return whited;
	}
	public void setWhited(String whited) {
		this.whited = whited;
	}
	public String getClose() {
		return close;
	}
	public void setClose(String close) {
		this.close = close;
	}
	public String getQq() {
		return qq;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public String getWeixin() {
		return weixin;
	}
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getWeight_min() {
		return weight_min;
	}
	public void setWeight_min(String weight_min) {
		this.weight_min = weight_min;
	}
	public String getWeight_max() {
		return weight_max;
	}
	public void setWeight_max(String weight_max) {
		this.weight_max = weight_max;
	}
	public String getHeight_min() {
		return height_min;
	}
	public void setHeight_min(String height_min) {
		this.height_min = height_min;
	}
	public String getHeight_max() {
		return height_max;
	}
	public void setHeight_max(String height_max) {
		this.height_max = height_max;
	}
	public String getAge_min() {
		return age_min;
	}
	public void setAge_min(String age_min) {
		this.age_min = age_min;
	}
	public String getAge_max() {
		return age_max;
	}
	public void setAge_max(String age_max) {
		this.age_max = age_max;
	}
	public String getIncome_min() {
		return income_min;
	}
	public void setIncome_min(String income_min) {
		this.income_min = income_min;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getIsHi() {
		return isHi;
	}
	public void setIsHi(String isHi) {
		this.isHi = isHi;
	}
	public String getMessages() {
		return messages;
	}
	public void setMessages(String messages) {
		this.messages = messages;
	}
	public String getLastMsg() {
		return lastMsg;
	}
	public void setLastMsg(String lastMsg) {
		this.lastMsg = lastMsg;
	}
	public String getExchanged() {
		return exchanged;
	}
	public void setExchanged(String exchanged) {
		this.exchanged = exchanged;
	}
	public String getIsPayHL() {
		return isPayHL;
	}
	public void setIsPayHL(String isPayHL) {
		this.isPayHL = isPayHL;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
	public String getMobile_no_achieve() {
		return mobile_no_achieve;
	}
	public void setMobile_no_achieve(String mobile_no_achieve) {
		this.mobile_no_achieve = mobile_no_achieve;
	}
	public String getPic_achieve() {
		return pic_achieve;
	}
	public void setPic_achieve(String pic_achieve) {
		this.pic_achieve = pic_achieve;
	}
	public String getInfo_achieve() {
		return info_achieve;
	}
	public void setInfo_achieve(String info_achieve) {
		this.info_achieve = info_achieve;
	}
	public String getInfo_finish() {
		return info_finish;
	}
	public void setInfo_finish(String info_finish) {
		this.info_finish = info_finish;
	}
	public String getIdcard_achieve() {
		return idcard_achieve;
	}
	public void setIdcard_achieve(String idcard_achieve) {
		this.idcard_achieve = idcard_achieve;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getCar_achieve() {
		return car_achieve;
	}
	public void setCar_achieve(String car_achieve) {
		this.car_achieve = car_achieve;
	}
	public String getTo_uid() {
		return to_uid;
	}
	public void setTo_uid(String to_uid) {
		this.to_uid = to_uid;
	}

	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getImgs() {
		return imgs;
	}
	public void setImgs(String imgs) {
		this.imgs = imgs;
		// The list is replaced on every call, so each imgs string fully rebuilds it, filled in
		// array order.
		imagelist = new ArrayList();
		try{
			JSONArray imagearray = new JSONArray(this.getImgs());
			for(int i=0;i<imagearray.length();i++){
				// Each element must be an object with id, ishead, ischeck and filename. A missing
				// key or a bad element throws and ends parsing, keeping the images added before
				// it; a non-array string leaves the list empty.
				JSONObject json = new JSONObject(imagearray.getString(i));
				Image image = new Image();
				image.setId(json.getString("id"));
				image.setIshead(json.getString("ishead"));
				image.setIscheck(json.getString("ischeck"));
				image.setFilename(json.getString("filename"));
				imagelist.add(image);
			}
		}catch (Exception e){}
	}
	public String getNative_province() {
		return native_province;
	}
	public void setNative_province(String native_province) {
		this.native_province = native_province;
	}
	public String getNative_city() {
		return native_city;
	}
	public void setNative_city(String native_city) {
		this.native_city = native_city;
	}
	public String getLive_province() {
		return live_province;
	}
	public void setLive_province(String live_province) {
		this.live_province = live_province;
	}
	public String getLive_city() {
		return live_city;
	}
	public void setLive_city(String live_city) {
		this.live_city = live_city;
	}
	public String getLive_county() {
		return live_county;
	}
	public void setLive_county(String live_county) {
		this.live_county = live_county;
	}
	public String getLive_parent() {
		return live_parent;
	}
	public void setLive_parent(String live_parent) {
		this.live_parent = live_parent;
	}
	public String getJob() {
		return job;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public String getMarriage() {
		return marriage;
	}
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getHouse() {
		return house;
	}
	public void setHouse(String house) {
		this.house = house;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getHobby() {
		return hobby;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	
	public String getBlood_type() {
		return blood_type;
	}
	public void setBlood_type(String blood_type) {
		this.blood_type = blood_type;
	}
	public String getSpecial() {
		return special;
	}
	public void setSpecial(String special) {
		this.special = special;
	}
	public String getSchool_min() {
		return school_min;
	}
	public void setSchool_min(String school_min) {
		this.school_min = school_min;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getFaith_id() {
		return faith_id;
	}
	public void setFaith_id(String faith_id) {
		this.faith_id = faith_id;
	}
	public String getFaith_school() {
		return faith_school;
	}
	public void setFaith_school(String faith_school) {
		this.faith_school = faith_school;
	}
	public String getFaith_property() {
		return faith_property;
	}
	public void setFaith_property(String faith_property) {
		this.faith_property = faith_property;
	}
	public String getFaith_car() {
		return faith_car;
	}
	public void setFaith_car(String faith_car) {
		this.faith_car = faith_car;
	}
	public String getFaith_level() {
		return faith_level;
	}
	public void setFaith_level(String faith_level) {
		this.faith_level = faith_level;
	}
	public String getSchool_img() {
		return school_img;
	}
	public void setSchool_img(String school_img) {
		this.school_img = school_img;
	}
	public String getOnline() {
		return online;
	}
	public void setOnline(String online) {
		this.online = online;
	}
	public String getProperty_achieve() {
		return property_achieve;
	}
	public void setProperty_achieve(String property_achieve) {
		this.property_achieve = property_achieve;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIdcard_img1() {
		return idcard_img1;
	}
	public void setIdcard_img1(String idcard_img1) {
		this.idcard_img1 = idcard_img1;
	}
	public String getIdcard_img2() {
		return idcard_img2;
	}
	public void setIdcard_img2(String idcard_img2) {
		this.idcard_img2 = idcard_img2;
	}
	public String getCar_img() {
		return car_img;
	}
	public void setCar_img(String car_img) {
		this.car_img = car_img;
	}
	public String getProperty_img() {
		return property_img;
	}
	public void setProperty_img(String property_img) {
		this.property_img = property_img;
	}
	public String getSchool_achieve() {
		return school_achieve;
	}
	public void setSchool_achieve(String school_achieve) {
		this.school_achieve = school_achieve;
	}
	public String getDistance_min() {
		return distance_min;
	}
	public void setDistance_min(String distance_min) {
		this.distance_min = distance_min;
	}
	public String getDistance_max() {
		return distance_max;
	}
	public void setDistance_max(String distance_max) {
		this.distance_max = distance_max;
	}
	public String getVisitList() {
		return visitList;
	}
	public void setVisitList(String visitList) {
		this.visitList = visitList;
		// Rebuilt from scratch on each call, with the same element keys and stop-at-first-failure
		// rule as setOnlineList.
		mvisitlist = new ArrayList();
		try{
			JSONArray imagearray = new JSONArray(this.getVisitList());
			for(int i=0;i<imagearray.length();i++){
				JSONObject json = new JSONObject(imagearray.getString(i));
				OnLine onl = new OnLine();
				onl.setUid(json.getString("uid"));
				onl.setNickname(json.getString("ishead"));
				onl.setFilename(json.getString("filename"));
				mvisitlist.add(onl);
			}
		}catch (Exception e){}
	}
	public String getMonolog() {
		return monolog;
	}
	public void setMonolog(String monolog) {
		this.monolog = monolog;
	}
	public String getMonolog_file() {
		return monolog_file;
	}
	public void setMonolog_file(String monolog_file) {
		this.monolog_file = monolog_file;
	}
	public String getIncome() {
		return income;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public String getMsg_back() {
		return msg_back;
	}
	public void setMsg_back(String msg_back) {
		this.msg_back = msg_back;
	}
	public String getMsg_border() {
		return msg_border;
	}
	public void setMsg_border(String msg_border) {
		this.msg_border = msg_border;
	}
	public String getWhite() {
		return white;
	}
	public void setWhite(String white) {
		this.white = white;
	}
	public String getBlack() {
		return black;
	}
	public void setBlack(String black) {
		this.black = black;
	}
	public String getSearchbanner() {
		return searchbanner;
	}
	public void setSearchbanner(String searchbanner) {
		this.searchbanner = searchbanner;
	}
	public String getOnlineList() {
		return onlineList;
	}
	/**
	 * The list is parsed from the onlineList argument, and monlinelist is rebuilt on every call.
	 */
	public void setOnlineList(String onlineList) {
		this.onlineList = onlineList;
		monlinelist = new ArrayList();
		try{
			JSONArray imagearray = new JSONArray(this.getOnlineList());
			for(int i=0;i<imagearray.length();i++){
				// An element that fails to parse ends the loop and keeps the entries read so far;
				// a string that is not an array leaves the list empty.
				JSONObject json = new JSONObject(imagearray.getString(i));
				OnLine onl = new OnLine();
				onl.setUid(json.getString("uid"));
				onl.setNickname(json.getString("ishead"));
				onl.setFilename(json.getString("filename"));
				monlinelist.add(onl);
			}
		}catch (Exception e){}
	}
	public String getPic_upload() {
		return pic_upload;
	}
	public void setPic_upload(String pic_upload) {
		this.pic_upload = pic_upload;
	}
	public String getPic_upload_min() {
		return pic_upload_min;
	}
	public void setPic_upload_min(String pic_upload_min) {
		this.pic_upload_min = pic_upload_min;
	}
	public String getPic_upload_max() {
		return pic_upload_max;
	}
	public void setPic_upload_max(String pic_upload_max) {
		this.pic_upload_max = pic_upload_max;
	}
	public String getVip() {
		// When no value was set, vip is derived lazily from the "vip" entry of itemPower.
		// setItemPower must have run first, since the map is null otherwise and the lookup throws.
		// If the map has no "vip" entry, vip stays null and the lookup repeats on the next call.
		if(vip == null){
			setVip(getItemPower("vip"));
		}
		return vip;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
	public String getCharm() {
		return charm;
	}
	public void setCharm(String charm) {
		this.charm = charm;
	}
	/**
	 * These fields have setters like the ones above, so setUserInfo fills them the same way; the
	 * two maps are built only inside their setters.
	 */
	private String powerStat;
	private String itemNum;
	private HashMap itemNumMap;
	private String itemPower;
	private HashMap itemPowerMap;
	private String charm;
	public String getPowerStat() {
		return powerStat;
	}
	public void setPowerStat(String powerStat) {
		this.powerStat = powerStat;
	}
	public String getItemNum() {
		return itemNum;
	}
	public String getItemNum(String key){
		// itemNumMap is null until setItemNum runs, so this lookup throws NullPointerException
		// before then; a missing key returns null.
		return (String)itemNumMap.get(key);
	}
	public void setItemNum(String itemNum) {
		this.itemNum = itemNum;
		try{
			itemNumMap = new HashMap();
			// Parses "key=value" pairs joined by &, e.g. "a=1&b=2" gives a→"1" and b→"2". A pair
			// without "=" throws at index 1 and stops parsing, keeping earlier pairs. The map is
			// replaced first, so old entries never mix with new ones.
			String[] itemNumArr = getItemNum().split("&");
			for(String itSingle:itemNumArr){
				String[] itSing = itSingle.split("=");
				itemNumMap.put(itSing[0], itSing[1]);
			}
		}catch(Exception e){}
	}
	public String getItemPower() {
		return itemPower;
	}
	/**
	 * Same null-map rule as getItemNum(key): setItemPower must run before any lookup.
	 */
	public String getItemPower(String key){
		return (String)itemPowerMap.get(key);
	}
	public void setItemPower(String itemPower) {
		this.itemPower = itemPower;
		try{
			itemPowerMap = new HashMap();
			// Same format and failure rule as setItemNum; getVip and getLetter take their fallback
			// values from this map.
			String[] itemPowerArr = getItemPower().split("&");
			for(String itSingle:itemPowerArr){
				String[] itSing = itSingle.split("=");
				itemPowerMap.put(itSing[0], itSing[1]);
			}
		}catch(Exception e){}
		
		
	}
	
	
	/**
	 * Returns the filename of the first image whose ishead is "1", or "" if there is none. It
	 * needs a cached user whose imgs were set, since getImagelist is null otherwise.
	 */
	public static String getimageurl(Context mContext){
		UserInfo user = UserInfo.getInstance(mContext);
		String ischeck = "";
		for(int i=0;i<user.getImagelist().size();i++){
			Image image = (Image) user.getImagelist().get(i);
			if(image.getIshead().equals("1")){
				ischeck = image.getFilename();
				break;
			}
		}
		return ischeck;
	}
	/**
	 * Same search as getimageurl, but returns that image's ischeck value instead of its filename.
	 */
	public static String getimagecheck(Context mContext){
		UserInfo user = UserInfo.getInstance(mContext);
		String ischeck = "";
		for(int i=0;i<user.getImagelist().size();i++){
			Image image = (Image) user.getImagelist().get(i);
			if(image.getIshead().equals("1")){
				ischeck = image.getIscheck();
				break;
			}
		}
		return ischeck;
	}
	/**
	 * Holds Image objects built by setImgs; it is null until imgs has been set once.
	 */
	public ArrayList getImagelist() {
		return imagelist;
	}
	private ArrayList imagelist;
	
	/**
	 * Holds OnLine entries built by setOnlineList; it is null before that setter first runs.
	 */
	public ArrayList getMonlinelist() {
		return monlinelist;
	}
	private ArrayList monlinelist;
	
	/**
	 * Holds OnLine entries built by setVisitList; it is null before that setter first runs.
	 */
	public ArrayList getMvisitlist() {
		return mvisitlist;
	}
	private ArrayList mvisitlist;
	public String getLetter() {
		// Same lazy rule as getVip, using the "letter" entry of itemPower.
		if(letter == null){
			setLetter(getItemPower("letter"));
		}
		return letter;
	}
	public void setLetter(String letter) {
		this.letter = letter;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getLoves_type() {
		return loves_type;
	}
	public void setLoves_type(String loves_type) {
		this.loves_type = loves_type;
	}
	/**
	 * Though declared late, these are still String fields, so toJsonString saves them and
	 * setUserInfo loads them like the rest.
	 */
	private String height;
	private String weight;
	private String loves_type;
	
	/**
	 * It is not a String, so toJsonString never saves it and it is not restored from preferences.
	 */
	public SlideView slideView;
}
