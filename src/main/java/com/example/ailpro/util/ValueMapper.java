/*
 * Turns profile choices shown as Chinese labels into numeric string codes, and converts blood type
 * in both directions. It also derives a zodiac sign, parts of the current date, and a year some
 * years back. Each mapper is a chain of exact equals checks. When no label matches, most mappers
 * return the input unchanged, but getEducationCode and getIncomeCode return "0". getTraitCode
 * picks one of two code tables according to the sex stored in UserInfo.
 */
package com.example.ailpro.util;

import android.content.Context;
import android.text.format.Time;

import com.example.ailpro.model.UserInfo;

public class ValueMapper {

    public static String getZodiac(int month, int day) {
        // There are thirteen entries, and the first and last are the same sign, so a date past the
        // December edge can step to index month, which is 12.
        String[] constellationArr = {"摩羯座", "水瓶座", "双鱼座",
                "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
                "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // constellationEdgeDay[m-1] is the first day of month m that belongs to the next sign. For
        // month 3, day 25 is not below 21, so index 3 is returned, while day 10 returns index 2.
        // month must be between 1 and 12 or the arrays throw.
        int[] constellationEdgeDay = {20, 19, 21, 20, 21, 22, 23, 23,
                23, 24, 23, 22};
        if (day < constellationEdgeDay[month - 1]) {
            return constellationArr[month - 1];
        } else {
            return constellationArr[month];
        }
    }

    public static String getTraitCode(Context context, String trait) {
        String trait_code;
        // Sex "1" selects codes 1 to 9 and any other value selects 10 to 18. Only the first four
        // characters are compared, so a longer label still matches, but a trait shorter than four
        // characters throws.
        if (UserInfo.getInstance(context).getSex().equals("1")) {
            trait_code = trait.substring(0, 4);

            if (trait_code.equals("成熟魅力")) {
                trait_code = "1";
            } else if (trait_code.equals("落落大方")) {
                trait_code = "2";
            } else if (trait_code.equals("眉清目秀")) {
                trait_code = "3";
            } else if (trait_code.equals("性感妩媚")) {
                trait_code = "4";
            } else if (trait_code.equals("善解人意")) {
                trait_code = "5";
            } else if (trait_code.equals("雍容华贵")) {
                trait_code = "6";
            } else if (trait_code.equals("活泼开朗")) {
                trait_code = "7";
            } else if (trait_code.equals("娇小可爱")) {
                trait_code = "8";
            } else if (trait_code.equals("温柔体贴")) {
                trait_code = "9";
            }
        } else {
            trait_code = trait.substring(0, 4);

            if (trait_code.equals("温柔体贴")) {
                trait_code = "10";
            } else if (trait_code.equals("落落大方")) {
                trait_code = "11";
            } else if (trait_code.equals("稳重内敛")) {
                trait_code = "12";
            } else if (trait_code.equals("外表帅气")) {
                trait_code = "13";
            } else if (trait_code.equals("活泼开朗")) {
                trait_code = "14";
            } else if (trait_code.equals("幽默风趣")) {
                trait_code = "15";
            } else if (trait_code.equals("性格可爱")) {
                trait_code = "16";
            } else if (trait_code.equals("成熟魅力")) {
                trait_code = "17";
            } else if (trait_code.equals("运动阳光")) {
                trait_code = "18";
            }
        }
        // An unmatched trait comes back as its first four characters, not as a code.
        return trait_code;
    }

    public static String getEducationCode(String education) {
        // Defaults to "0" when no label matches, unlike the mappers that return their input.
        String education_code = "0";
        if (education.equals("高中及中专")) {
            education_code = "1";
        } else if (education.equals("大专")) {
            education_code = "2";
        } else if (education.equals("本科")) {
            education_code = "3";
        } else if (education.equals("硕士及以上")) {
            education_code = "4";
        } else if (education.equals("初中及以下")) {
            education_code = "5";
        }
        return education_code;
    }

    public static String getCurrentTime(int col) {
        String str = "";

        // The Time object is built for the "GMT+8" zone, so all fields follow that zone rather
        // than the device default.
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间
        int year = t.year;
        // Time.month is zero-based, so one is added to report January as "1". Both col 2 and
        // col 4 use this value.
        int month = t.month + 1;
        int date = t.monthDay;
        int hour = t.hour; // 24小时
        int minute = t.minute;
        int second = t.second;
        // col 1 gives the year, 2 the month, 3 the day of the month, and 4 year-month-day without
        // zero padding, so single-digit months and days stay one digit. Any other col returns an
        // empty string.
        switch (col) {
            case 1:
                str = year + "";
                break;
            case 2:
                str = month + "";
                break;
            case 3:
                str = date + "";
                break;
            case 4:
                str = year + "-" + month + "-" + date;
                break;
        }

        return str;
    }

    public static String getOccupationCode(String occupation) {
        String occupation_code = occupation;
        if (occupation.equals("在校学生")) {
            occupation_code = "1";
        } else if (occupation.equals("现役军人")) {
            occupation_code = "2";
        } else if (occupation.equals("私营业主")) {
            occupation_code = "3";
        } else if (occupation.equals("企业职工")) {
            occupation_code = "4";
        } else if (occupation.equals("政府机关/事业单位工作者")) {
            occupation_code = "5";
        } else if (occupation.equals("农业劳动者")) {
            occupation_code = "6";
        } else if (occupation.equals("自由职业者")) {
            occupation_code = "7";
        }
        return occupation_code;
    }

    public static String getIncomeCode(String income) {
        String income_code = "0";
        if (income.equals("小于2000元")) {
            income_code = "1";
        } else if (income.equals("2000-5000元")) {
            income_code = "2";
        } else if (income.equals("5000-10000元")) {
            income_code = "3";
        } else if (income.equals("10000-20000元")) {
            income_code = "4";
        } else if (income.equals("20000元以上")) {
            income_code = "5";
        }
        return income_code;
    }

    /**
     * Labels must match exactly, with no trimming, so a label with extra spaces is returned as
     * given.
     */
    public static String getBodyPartCode(String unlikeBody) {
        String unlikeBody_code = unlikeBody;
        if (unlikeBody.equals("笑容")) {
            unlikeBody_code = "1";
        } else if (unlikeBody.equals("眉毛")) {
            unlikeBody_code = "2";
        } else if (unlikeBody.equals("眼睛")) {
            unlikeBody_code = "3";
        } else if (unlikeBody.equals("头发")) {
            unlikeBody_code = "4";
        } else if (unlikeBody.equals("鼻梁")) {
            unlikeBody_code = "5";
        } else if (unlikeBody.equals("嘴唇")) {
            unlikeBody_code = "6";
        } else if (unlikeBody.equals("牙齿")) {
            unlikeBody_code = "7";
        } else if (unlikeBody.equals("颈部")) {
            unlikeBody_code = "8";
        } else if (unlikeBody.equals("耳朵")) {
            unlikeBody_code = "9";
        } else if (unlikeBody.equals("手")) {
            unlikeBody_code = "10";
        } else if (unlikeBody.equals("胳膊")) {
            unlikeBody_code = "11";
        } else if (unlikeBody.equals("胸部")) {
            unlikeBody_code = "12";
        } else if (unlikeBody.equals("腰部")) {
            unlikeBody_code = "13";
        } else if (unlikeBody.equals("脚")) {
            unlikeBody_code = "14";
        } else if (unlikeBody.equals("腿")) {
            unlikeBody_code = "15";
        } else if (unlikeBody.equals("臀部")) {
            unlikeBody_code = "16";
        }
        return unlikeBody_code;
    }

    public static String getMaritalCode(String marital) {
        String marital_code = marital;
        if (marital.equals("未婚")) {
            marital_code = "1";
        } else if (marital.equals("离异")) {
            marital_code = "2";
        } else if (marital.equals("丧偶")) {
            marital_code = "3";
        }
        return marital_code;
    }

    public static String getHousingCode(String housingConditions) {
        String housingConditions_code = housingConditions;
        if (housingConditions.equals("已购房")) {
            housingConditions_code = "1";
        } else if (housingConditions.equals("与父母同住")) {
            housingConditions_code = "2";
        } else if (housingConditions.equals("租房")) {
            housingConditions_code = "3";
        } else if (housingConditions.equals("其他")) {
            housingConditions_code = "4";
        }
        return housingConditions_code;
    }

    /**
     * Maps the three-way answer to 1, 2 or 3; getPossibilityCode uses the same labels and codes.
     */
    public static String getAbilityCode(String italianAbility) {
        String italianAbility_code = italianAbility;
        if (italianAbility.equals("能")) {
            italianAbility_code = "1";
        } else if (italianAbility.equals("看情况")) {
            italianAbility_code = "2";
        } else if (italianAbility.equals("不能")) {
            italianAbility_code = "3";
        }
        return italianAbility_code;
    }

    public static String getPossibilityCode(String possibility) {
        String possibility_code = possibility;
        if (possibility.equals("能")) {
            possibility_code = "1";
        } else if (possibility.equals("看情况")) {
            possibility_code = "2";
        } else if (possibility.equals("不能")) {
            possibility_code = "3";
        }
        return possibility_code;
    }

    public static String getWillingnessCode(String willingness) {
        String willingness_code = willingness;
        if (willingness.equals("愿意")) {
            willingness_code = "1";
        } else if (willingness.equals("看情况")) {
            willingness_code = "2";
        } else if (willingness.equals("不愿意")) {
            willingness_code = "3";
        }
        return willingness_code;
    }

    public static String getYearBefore(int yearBefore) {
        // Uses the GMT+8 year from getCurrentTime(1): yearBefore 25 in year Y yields Y - 25 as a
        // string, and a negative value gives a later year.
        int currentYear = Integer.parseInt(getCurrentTime(1));
        return (currentYear - yearBefore) + "";
    }

    public static String getWantCode(String want) {
        String want_code = want;
        if (want.equals("想")) {
            want_code = "1";
        } else if (want.equals("不想")) {
            want_code = "2";
        } else if (want.equals("还没想好")) {
            want_code = "3";
        }
        return want_code;
    }

    public static String getBloodTypeCode(String bloodType) {
        String bloodType_code = bloodType;
        // equals is case-sensitive, so only upper-case A, B, AB and O map; "a" passes through
        // unchanged.
        if (bloodType.equals("A")) {
            bloodType_code = "1";
        } else if (bloodType.equals("B")) {
            bloodType_code = "2";
        } else if (bloodType.equals("AB")) {
            bloodType_code = "3";
        } else if (bloodType.equals("O")) {
            bloodType_code = "4";
        }
        return bloodType_code;
    }
    /**
     * Inverse of getBloodTypeCode: codes 1 to 4 become A, B, AB and O, and anything else is
     * returned as is.
     */
    public static String getBloodTypeName(String bloodType) {
        String bloodType_code = bloodType;
        if (bloodType.equals("1")) {
            bloodType_code = "A";
        } else if (bloodType.equals("2")) {
            bloodType_code = "B";
        } else if (bloodType.equals("3")) {
            bloodType_code = "AB";
        } else if (bloodType.equals("4")) {
            bloodType_code = "O";
        }
        return bloodType_code;
    }

}
