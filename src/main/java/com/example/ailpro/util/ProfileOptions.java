/*
 * Converts numeric profile codes, passed as strings, into Chinese display labels, with one method
 * per field plus two helpers for text. Most methods treat "0" the same as "1". They differ in what
 * an unknown code gets: some return a fixed default label, while others return the code unchanged.
 * Each method taking a String calls equals on it, so a null argument throws NullPointerException.
 */
package com.example.ailpro.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 转换资料类
 */
public class ProfileOptions {

	/**
	 * 充值卡类型
	 */
	public static String getCarrier(int position) {
		// Positions 0 to 3 map to the four codes in insertion order, and any other position throws
		// IndexOutOfBoundsException. The list is rebuilt on every call.
		List<String> list = new ArrayList<String>();
		list.add("SZX");
		list.add("UNICOM");
		list.add("TELECOM");
		list.add("JUNNET");
		return list.get(position);
	}

	/**
	 * 魅力标签
	 */
	public static String getCharmLabel(Context context, String id) {
		// Two chains run in sequence on the same variable: the first maps codes 0 to 9 and the
		// second maps 10 to 18. A label produced by the first never equals a code, so the second
		// leaves it alone. For example, "0" becomes 成熟魅力 in the first chain, while "10" passes the
		// first untouched and becomes 温柔体贴 in the second. Unknown codes such as "19" come back
		// unchanged.
		if (id.equals("1") || id.equals("0")) {
			id = "成熟魅力";
		} else if (id.equals("2")) {
			id = "落落大方";
		} else if (id.equals("3")) {
			id = "眉清目秀";
		} else if (id.equals("4")) {
			id = "性感妩媚";
		} else if (id.equals("5")) {
			id = "善解人意";
		} else if (id.equals("6")) {
			id = "雍容华贵";
		} else if (id.equals("7")) {
			id = "活泼开朗";
		} else if (id.equals("8")) {
			id = "娇小可爱";
		} else if (id.equals("9")) {
			id = "温柔体贴";
		}
		if (id.equals("10") || id.equals("0")) {
			id = "温柔体贴";
		} else if (id.equals("11")) {
			id = "落落大方";
		} else if (id.equals("12")) {
			id = "稳重内敛";
		} else if (id.equals("13")) {
			id = "外表帅气";
		} else if (id.equals("14")) {
			id = "活泼开朗";
		} else if (id.equals("15")) {
			id = "幽默风趣";
		} else if (id.equals("16")) {
			id = "性格可爱";
		} else if (id.equals("17")) {
			id = "成熟魅力";
		} else if (id.equals("18")) {
			id = "运动阳光";
		}
		return id;
	}

	public static String getCharmLabelByCode(String code) {

		// Returns education-level labels: "0" gives 不限, "1" to "5" give the levels, and any other
		// code falls back to 高中及中专, the label for "1".
		if (code.equals("0"))
			return "不限";
		else if (code.equals("1"))
			return "高中及中专";
		else if (code.equals("2"))
			return "大专";
		else if (code.equals("3"))
			return "本科";
		else if (code.equals("4"))
			return "硕士及以上";
		else if (code.equals("5"))
			return "初中及以下";
		else
			return "高中及中专";
	}

	/**
	 * 学历要求
	 */
	public static String getEducationRequirement(String requirement) {
		// Uses the same table as getCharmLabelByCode, but an unknown code falls back to 不限
		// instead; for example, "9" gives 不限.
		if (requirement.equals("0"))
			return "不限";
		else if (requirement.equals("1"))
			return "高中及中专";
		else if (requirement.equals("2"))
			return "大专";
		else if (requirement.equals("3"))
			return "本科";
		else if (requirement.equals("4"))
			return "硕士及以上";
		else if (requirement.equals("5"))
			return "初中及以下";
		else
			return "不限";
	}

	/**
	 * 职业
	 */
	public static String getOccupation(String occupation) {
		// "0", "1" and any unknown code all give 在校学生, and "2" to "7" map to the other six
		// occupations.
		if (occupation.equals("1") || occupation.equals("0")) {
			return "在校学生";
		}else if(occupation.equals("2")){
			return "现役军人";
		}else if(occupation.equals("3")){
			return "私营业主";
		}else if(occupation.equals("4")){
			return "企业职工";
		}else if(occupation.equals("5")){
			return "政府机关/事业单位工作者";
		}else if(occupation.equals("6")){
			return "农业劳动者";
		}else if(occupation.equals("7")){
			return "自由职业者";
		}else {
			return "在校学生";
		}
	}

	/**
	 * 月收入
	 */
	public static String getSalary(String salary) {
		// "0" and "1" both give the lowest band. Codes outside 0 to 5 are returned as they are, so
		// "6" comes back as "6".
		if (salary.equals("1") || salary.equals("0"))
			return "小于2000元";
		else if (salary.equals("2"))
			return "2000-5000元";
		else if (salary.equals("3"))
			return "5000-10000元";
		else if (salary.equals("4"))
			return "10000-20000元";
		else if (salary.equals("5"))
			return "20000元以上";
		return salary;
	}

	/**
	 * 收入范围选择
	 */
	public static String getIncomeRange(String income) {

		// Unlike getSalary, both "0" and any unknown code give 不限, rather than the lowest band or
		// the raw code.
		if (income.equals("1"))
			return "小于2000元";
		else if (income.equals("2"))
			return "2000-5000元";
		else if (income.equals("3"))
			return "5000-10000元";
		else if (income.equals("4"))
			return "10000-20000元";
		else if (income.equals("5"))
			return "20000元以上";

		return "不限";
	}

	/**
	 * 身材特色
	 */
	public static String getBodyFeature(String feature) {
		// "0" and "1" both map to 笑容, and codes "2" to "16" each have their own label. Anything
		// else is returned unchanged.
		if (feature.equals("1") || feature.equals("0")) {
			feature = "笑容";
		} else if (feature.equals("2")) {
			feature = "眉毛";
		} else if (feature.equals("3")) {
			feature = "眼睛";
		} else if (feature.equals("4")) {
			feature = "头发";
		} else if (feature.equals("5")) {
			feature = "鼻梁";
		} else if (feature.equals("6")) {
			feature = "嘴唇";
		} else if (feature.equals("7")) {
			feature = "牙齿";
		} else if (feature.equals("8")) {
			feature = "颈部";
		} else if (feature.equals("9")) {
			feature = "耳朵";
		} else if (feature.equals("10")) {
			feature = "手";
		} else if (feature.equals("11")) {
			feature = "胳膊";
		} else if (feature.equals("12")) {
			feature = "胸部";
		} else if (feature.equals("13")) {
			feature = "腰部";
		} else if (feature.equals("14")) {
			feature = "脚";
		} else if (feature.equals("15")) {
			feature = "腿";
		} else if (feature.equals("16")) {
			feature = "臀部";
		}

		return feature;
	}

	/**
	 * 婚姻状况
	 */
	public static String getMaritalStatus(String status) {
		// Only "2" and "3" change the result; "0", "1" and any unknown code give 未婚.
		if (status.equals("1") || status.equals("0"))
			return "未婚";
		else if (status.equals("2"))
			return "离异";
		else if (status.equals("3"))
			return "丧偶";
		return "未婚";
	}

	/**
	 * 住房
	 */
	public static String getHousing(String housing) {
		// "0" and "1" give 已购房. Codes beyond "4" are returned unchanged rather than mapped to 其他.
		if (housing.equals("1") || housing.equals("0")) {
			housing = "已购房";
		} else if (housing.equals("2")) {
			housing = "与父母同住";
		} else if (housing.equals("3")) {
			housing = "租房";
		} else if (housing.equals("4")) {
			housing = "其他";
		}
		return housing;
	}

	/**
	 * 吸烟
	 */
	public static String getSmoking(String smoke) {
		// A three-level answer in which "0" and "1" mean 能, "2" means 看情况 and "3" means 不能.
		// Unknown codes pass through unchanged.
		if (smoke.equals("1") || smoke.equals("0")) {
			smoke = "能";
		} else if (smoke.equals("2")) {
			smoke = "看情况";
		} else if (smoke.equals("3")) {
			smoke = "不能";
		}
		return smoke;
	}

	/**
	 * 喝酒
	 */
	public static String getDrinking(String drinking) {
		// Uses the same table as getSmoking.
		if (drinking.equals("1") || drinking.equals("0")) {
			drinking = "能";
		} else if (drinking.equals("2")) {
			drinking = "看情况";
		} else if (drinking.equals("3")) {
			drinking = "不能";
		}
		return drinking;
	}

	/**
	 * 对是否要孩子的看法
	 */
	public static String getChildrenWish(String wish) {
		// "0" and "1" give 愿意, "2" gives 看情况 and "3" gives 不愿意. Other input comes back unchanged.
		if (wish.equals("1") || wish.equals("0")) {
			wish = "愿意";
		} else if (wish.equals("2")) {
			wish = "看情况";
		} else if (wish.equals("3")) {
			wish = "不愿意";
		}
		return wish;
	}

	/**
	 * 对是否要结婚的看法
	 */
	public static String getMarriageWish(String wish) {
		// Here "2" means 不想 and "3" means 还没想好, unlike the other three-way answers, where "2" is
		// 看情况.
		if (wish.equals("1") || wish.equals("0")) {
			wish = "想";
		} else if (wish.equals("2")) {
			wish = "不想";
		} else if (wish.equals("3")) {
			wish = "还没想好";
		}
		return wish;
	}

	/**
	 * 血型转换
	 */
	public static String getBloodType(String bloodtype) {
		// "0" and "1" give A, and "2" to "4" give B, AB and O. Unknown codes are returned
		// unchanged.
		if (bloodtype.equals("1") || bloodtype.equals("0")) {
			bloodtype = "A";
		} else if (bloodtype.equals("2")) {
			bloodtype = "B";
		} else if (bloodtype.equals("3")) {
			bloodtype = "AB";
		} else if (bloodtype.equals("4")) {
			bloodtype = "O";
		}
		return bloodtype;
	}

	/**
	 * 爱好转换
	 */
	public static String getHobby(String hobby) {
		// Maps codes "1" to "20", with "0" and any unknown code falling back to 上网, so an unmapped
		// code is never returned.
		if (hobby.equals("1") || hobby.equals("0")) {
			hobby = "上网";
		} else if (hobby.equals("2")) {
			hobby = "研究汽车";
		} else if (hobby.equals("3")) {
			hobby = "养小动物";
		} else if (hobby.equals("4")) {
			hobby = "摄影";
		} else if (hobby.equals("5")) {
			hobby = "看电影";
		} else if (hobby.equals("6")) {
			hobby = "听音乐";
		} else if (hobby.equals("7")) {
			hobby = "写作";
		} else if (hobby.equals("8")) {
			hobby = "购物";
		} else if (hobby.equals("9")) {
			hobby = "做手工艺";
		} else if (hobby.equals("10")) {
			hobby = "做园艺";
		} else if (hobby.equals("11")) {
			hobby = "跳舞";
		} else if (hobby.equals("12")) {
			hobby = "看展览";
		} else if (hobby.equals("13")) {
			hobby = "烹饪";
		} else if (hobby.equals("14")) {
			hobby = "读书";
		} else if (hobby.equals("15")) {
			hobby = "绘画";
		} else if (hobby.equals("16")) {
			hobby = "研究计算机";
		} else if (hobby.equals("17")) {
			hobby = "做运动";
		} else if (hobby.equals("18")) {
			hobby = "旅游";
		} else if (hobby.equals("19")) {
			hobby = "玩电子";
		} else if (hobby.equals("20")) {
			hobby = "其它";
		} else {
			hobby = "上网";
		}

		return hobby;
	}

	/**
	 * 个性转换
	 */
	public static String getPersonality(String personality) {
		// Maps codes "1" to "36", and several labels repeat; for example, "8" and "22" both give
		// 温柔, and "1" and "36" both give 宅. "0" and any unknown code also give 宅.
		if (personality.equals("1") || personality.equals("0")) {
			personality = "宅";
		} else if (personality.equals("2")) {
			personality = "感性";
		} else if (personality.equals("3")) {
			personality = "体贴";
		} else if (personality.equals("4")) {
			personality = "憨厚";
		} else if (personality.equals("5")) {
			personality = "稳重";
		} else if (personality.equals("6")) {
			personality = "好强";
		} else if (personality.equals("7")) {
			personality = "冷静";
		} else if (personality.equals("8")) {
			personality = "温柔";
		} else if (personality.equals("9")) {
			personality = "闷骚";
		} else if (personality.equals("10")) {
			personality = "自我";
		} else if (personality.equals("11")) {
			personality = "幽默";
		} else if (personality.equals("12")) {
			personality = "正直";
		} else if (personality.equals("13")) {
			personality = "讲义气";
		} else if (personality.equals("14")) {
			personality = "孝顺";
		} else if (personality.equals("15")) {
			personality = "勇敢";
		} else if (personality.equals("16")) {
			personality = "有责任心";
		} else if (personality.equals("17")) {
			personality = "好动";
		} else if (personality.equals("18")) {
			personality = "随和";
		} else if (personality.equals("19")) {
			personality = "强势";
		} else if (personality.equals("20")) {
			personality = "理智";
		} else if (personality.equals("21")) {
			personality = "小资";
		} else if (personality.equals("22")) {
			personality = "温柔";
		} else if (personality.equals("23")) {
			personality = "有爱心";
		} else if (personality.equals("24")) {
			personality = "孝顺";
		} else if (personality.equals("25")) {
			personality = "直爽";
		} else if (personality.equals("26")) {
			personality = "顾家";
		} else if (personality.equals("27")) {
			personality = "好强";
		} else if (personality.equals("28")) {
			personality = "随和";
		} else if (personality.equals("29")) {
			personality = "冷静";
		} else if (personality.equals("30")) {
			personality = "可爱";
		} else if (personality.equals("31")) {
			personality = "爱吃";
		} else if (personality.equals("32")) {
			personality = "多愁善感";
		} else if (personality.equals("33")) {
			personality = "好动";
		} else if (personality.equals("34")) {
			personality = "善良";
		} else if (personality.equals("35")) {
			personality = "贤惠";
		} else if (personality.equals("36")) {
			personality = "宅";
		} else {
			personality = "宅";
		}

		return personality;
	}

	/**
	 * 布尔值转换
	 */
	public static String toBooleanCode(String str) {
		// Works in the reverse direction: the labels 是 and 否 become "1" and "0". Any other string
		// is returned unchanged, so codes already in that form pass through.
		if (str.equals("是"))
			return "1";
		else if (str.equals("否"))
			return "0";
		else
			return str;
	}

	/**
	 * 问候语
	 */
	public static String getGreeting(String choice) {
		// Choices "1" to "4" pick a preset greeting. Any other value, including "0", is returned
		// as given, so custom greeting text passes through.
		if (choice.equals("1"))
			return "你平时都喜欢做什么？大家交流下~";
		else if (choice.equals("2"))
			return "觉得你人挺好的，有空聊会吗？";
		else if (choice.equals("3"))
			return "收到信息请尽快回复我哦～";
		else if (choice.equals("4"))
			return "有机会我们可以交流下,彼此会更加熟悉！";

		return choice;
	}

}
