/*
 * Static helpers that turn numeric ids into display text and prices (products, provinces, phone
 * prefixes, carriers), turn bank names into codes, and build a one-line description of a user's
 * search criteria. Other helpers parse, compare and format timestamps in the "yyyy-MM-dd HH:mm:ss"
 * pattern, read package and manifest data, check network state and installed apps, and test
 * strings for blank, numeric, phone or audio-file form. The only shared state is a fixed thread
 * pool that every fetchUrlAsync call uses. Most methods stand alone. getMatchDescription calls
 * getProvinceName and isBlank, and getBankNames lists banks in the same order as the codes
 * getBankCode assigns.
 */
package com.example.ailpro.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.callback.DownloadListener;
import com.example.ailpro.model.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * The lint suppression covers the SimpleDateFormat instances built from a pattern alone. Those
 * format and parse using the device's default locale and time zone, so week-day names and parsed
 * instants depend on device settings.
 */
@SuppressLint("SimpleDateFormat")
public class AppUtils {
    /**
     * Created when the class loads and shared by every fetchUrlAsync call. At most five download
     * tasks run at once; any further tasks wait in the pool's queue until a thread is free.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static Double getAppVersion(Context ctx) {

        // Returned unchanged when any step below throws, so callers get 1.0 rather than an
        // exception.
        Double version = 1.0;
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            // versionName must be a plain decimal: "2.5" gives 2.5, while "1.2.3" throws
            // NumberFormatException, and a null versionName throws NullPointerException. Both are
            // caught below and leave the 1.0 default.
            version=Double.parseDouble(info.versionName);
            Logger.info("VersionInfo", "versionName:---" +info.versionName);
            Logger.info("VersionInfo", "versioncode:---" +version);

        } catch (Exception e) {
            Logger.debug("VersionInfo", "Exception", e);
        }
        return version;
    }

    /**
     * 获取当前时间，格式为 年-月-日 时:分:秒
     *
     * @return 时间字符串
     */
    public static String getCurrentTime() {
        // Calendar.getInstance uses the device's default time zone and locale, so the string
        // reflects local wall-clock time.
        Calendar ca = Calendar.getInstance();
        // 年
        String year = String.valueOf(ca.get(Calendar.YEAR));
        // 月，因为Calendar里的月是从0开始，所以要加1
        int month = ca.get(Calendar.MONTH) + 1;
        // Only the month is zero-padded to two digits: month 3 becomes "03" and month 11 stays
        // "11".
        String monthStr = month < 10 ? "0" + month : "" + month;
        // Day, hour, minute and second use their plain digits with no padding, so day 5 at 9:07:03
        // appears as "5 9:7:3".
        String day = String.valueOf(ca.get(Calendar.DATE));
        String hour = String.valueOf(ca.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(ca.get(Calendar.MINUTE));
        String seconde = String.valueOf(ca.get(Calendar.SECOND));
        StringBuffer sb = new StringBuffer();
        sb.append(year + "-" + monthStr + "-" + day + " " + hour + ":" + minute + ":" + seconde);
        return sb.toString();
    }

    /**
     * 获取相应产品的名称
     *
     * @param id 产品id
     * @return 产品名称
     */
    public static String getProductName(int id) {
        // Stays "" for any id without a case, which the default branch repeats explicitly.
        String productName = "";
        // Several ids map to the same text (50, 103 and 114 all give the 3-day name, and 89, 109,
        // 141 and 160 give the same one-month VIP name), so a name cannot be turned back into a
        // unique id.
        switch (id) {
            case 50:
                productName = "缘分宝3天";
                break;
            case 51:
                productName = "缘分宝7天";
                break;
            case 52:
                productName = "缘分宝15天";
                break;
            case 7:
                productName = "爱你到永久";
                break;
            case 8:
                productName = "浪漫情怀";
                break;
            case 9:
                productName = "你侬我侬";
                break;
            case 55:
                productName = "提现";
                break;
            case 57:
                productName = "聊天气泡-绿色爱情";
                break;
            case 58:
                productName = "聊天气泡-真爱物语";
                break;
            case 59:
                productName = "聊天气泡-媚眼朦胧";
                break;
            case 60:
                productName = "聊天气泡-求带走";
                break;
            case 61:
                productName = "聊天气泡-真情相拥";
                break;
            case 62:
                productName = "每日登陆";
                break;
            case 63:
                productName = "每日发动态";
                break;
            case 64:
                productName = "每日分享";
                break;
            case 65:
                productName = "每日抛绣球";
                break;
            case 66:
                productName = "首次发动态";
                break;
            case 67:
                productName = "追爱雪橇";
                break;
            case 13:
                productName = "无限礼物包月";
                break;
            case 6:
                productName = "一见钟情";
                break;
            case 11:
                productName = "爱的旅途";
                break;
            case 10:
                productName = "永恒的爱";
                break;
            case 12:
                productName = "爱的城堡";
                break;
            case 33:
                productName = "高级搜索包季";
                break;
            case 34:
                productName = "高级搜索包半年";
                break;
            case 76:
                productName = "泡友约会特权包月";
                break;
            case 77:
                productName = "泡友约会特权包年";
                break;
            case 78:
                productName = "高级搜索包月";
                break;
            case 82:
                productName = "缘分宝30天";
                break;
            case 14:
                productName = "畅聊宝包月";
                break;
            case 15:
                productName = "畅聊宝包季";
                break;
            case 16:
                productName = "畅聊宝包半年";
                break;
            case 79:
                productName = "畅聊宝包年";
                break;
            case 41:
                productName = "普通VIP包月";
                break;
            case 42:
                productName = "普通VIP包季";
                break;
            case 43:
                productName = "普通VIP包半年";
                break;
            case 44:
                productName = "钻石VIP包月";
                break;
            case 45:
                productName = "钻石VIP包季";
                break;
            case 46:
                productName = "钻石VIP包半年";
                break;
            case 80:
                productName = "普通VIP包年";
                break;
            case 81:
                productName = "钻石VIP包年";
                break;
            case 83:
                productName = "求交往";
                break;
            case 84:
                productName = "提现审核退回";
                break;
            case 25:
                productName = "泡友约会特权包季";
                break;
            case 26:
                productName = "泡友约会特权包半年";
                break;
            case 47:
                productName = "送红包";
                break;
            case 48:
                productName = "领取红包";
                break;
            case 49:
                productName = "退回红包";
                break;
            case 72:
                productName = "最近访客包半年";
                break;
            case 73:
                productName = "查看在线状态包半年";
                break;
            case 74:
                productName = "上线提醒包半年";
                break;
            case 75:
                productName = "查看心动状态包半年";
                break;
            case 68:
                productName = "最近访客包季";
                break;
            case 69:
                productName = "查看在线状态包季";
                break;
            case 70:
                productName = "上线提醒包季";
                break;
            case 71:
                productName = "查看心动状态包季";
                break;
            case 103:
                productName = "缘分宝3天";
                break;
            case 104:
                productName = "缘份宝30天";
                break;
            case 113:
                productName = "钻石VIP3个月";
                break;
            case 107:
                productName = "畅聊宝3个月";
                break;
            case 108:
                productName = "普通VIP半个月";
                break;
            case 106:
                productName = "畅聊宝1个月";
                break;
            case 105:
                productName = "畅聊宝试用1个月";
                break;
            case 114:
                productName = "缘分宝3天";
                break;
            case 120:
                productName = "普通VIP12个月";
                break;
            case 119:
                productName = "普通VIP6个月";
                break;
            case 118:
                productName = "普通VIP1个星期";
                break;
            case 117:
                productName = "畅聊宝12个月";
                break;
            case 116:
                productName = "畅聊宝6个月";
                break;
            case 115:
                productName = "畅聊宝1个星期";
                break;
            case 124:
                productName = "缘分宝半个月";
                break;
            case 111:
                productName = "钻石VIP半个月";
                break;
            case 110:
                productName = "普通VIP3个月";
                break;
            case 126:
                productName = "缘分宝3个月";
                break;
            case 112:
                productName = "钻石VIP1个月";
                break;
            case 127:
                productName = "缘分宝6个月";
                break;
            case 128:
                productName = "缘分宝12个月";
                break;
            case 125:
                productName = "缘分宝1个月";
                break;
            case 129:
                productName = "红娘牵线优先联系服务半个月";
                break;
            case 130:
                productName = "红娘牵线优先联系服务1个月";
                break;
            case 131:
                productName = "红娘牵线优先联系服务3个月";
                break;
            case 132:
                productName = "红娘牵线优先联系服务6个月";
                break;
            case 133:
                productName = "红娘牵线优先联系服务12个月";
                break;
            case 1:
                productName = "恋币";
                break;
            case 85:
                productName = "畅聊宝1个月";
                break;
            case 86:
                productName = "畅聊宝3个月";
                break;
            case 87:
                productName = "畅聊宝6个月";
                break;
            case 88:
                productName = "畅聊宝1年";
                break;
            case 89:
                productName = "普通VIP1个月";
                break;
            case 90:
                productName = "普通VIP3个月";
                break;
            case 91:
                productName = "普通VIP6个月";
                break;
            case 92:
                productName = "普通VIP1年";
                break;
            case 93:
                productName = "钻石VIP1个月";
                break;
            case 94:
                productName = "钻石VIP3个月";
                break;
            case 95:
                productName = "钻石VIP6个月";
                break;
            case 96:
                productName = "钻石VIP1年";
                break;
            case 97:
                productName = "缘分宝7天";
                break;
            case 98:
                productName = "缘分宝15天";
                break;
            case 109:
                productName = "普通VIP1个月";
                break;
            case 121:
                productName = "钻石VIP1个星期";
                break;
            case 122:
                productName = "钻石VIP6个月";
                break;
            case 123:
                productName = "钻石VIP12个月";
                break;
            case 134:
                productName = "高级红娘会员3个月";
                break;
            case 135:
                productName = "铂金红娘会员6个月";
                break;
            case 136:
                productName = "至尊红娘会员6个月";
                break;
            case 137:
                productName = "钻石VIP1个月";
                break;
            case 138:
                productName = "畅聊宝1个月";
                break;
            case 139:
                productName = "畅聊宝3个月";
                break;
            case 140:
                productName = "畅聊宝6个月";
                break;
            case 141:
                productName = "普通VIP1个月";
                break;
            case 142:
                productName = "普通VIP3个月";
                break;
            case 143:
                productName = "普通VIP6个月";
                break;
            case 144:
                productName = "钻石VIP1个月";
                break;
            case 145:
                productName = "钻石VIP3个月";
                break;
            case 146:
                productName = "钻石VIP6个月";
                break;
            case 147:
                productName = "缘分宝1个月";
                break;
            case 148:
                productName = "缘分宝3个月";
                break;
            case 149:
                productName = "缘分宝6个月";
                break;
            case 150:
                productName = "畅聊宝3个月";
                break;
            case 151:
                productName = "畅聊宝12个月";
                break;
            case 152:
                productName = "普通VIP6个月";
                break;
            case 153:
                productName = "普通VIP12个月";
                break;
            case 154:
                productName = "钻石VIP12个月";
                break;
            case 155:
                productName = "缘分宝6个月";
                break;
            case 156:
                productName = "缘分宝12个月";
                break;
            case 157:
                productName = "畅聊宝1个月";
                break;
            case 158:
                productName = "畅聊宝6个月";
                break;
            case 159:
                productName = "畅聊宝12个月";
                break;
            case 160:
                productName = "普通VIP1个月";
                break;
            case 161:
                productName = "钻石VIP1个月";
                break;
            case 162:
                productName = "缘分宝1个月";
                break;
            case 163:
                productName = "畅聊宝1个月";
                break;
            case 164:
                productName = "畅聊宝3个月";
                break;
            case 165:
                productName = "缘分宝1个月";
                break;
            case 166:
                productName = "畅聊宝3个月";
                break;
            case 167:
                productName = "畅聊宝12个月";
                break;
            case 168:
                productName = "畅聊宝半个月";
                break;
            case 169:
                productName = "缘分宝半个月";
                break;
            case 170:
                productName = "缘分宝1个月";
                break;
            case 171:
                productName = "高级红娘会员3个月";
                break;
            case 172:
                productName = "铂金红娘会员6个月";
                break;
            case 173:
                productName = "至尊红娘会员6个月";
                break;
            // Unknown ids, including 0 and negative values, return an empty string rather than
            // null.
            default:
                productName = "";
                break;
        }
        return productName;
    }

    /**
     * 获取搜索条件说明
     *
     * @param myInfo 用户信息
     * @return 条件说明
     */
    public static String getMatchDescription(UserInfo myInfo) {
        String addrDes = "";
        // A province of "0" means no province was chosen, and no place clause is added. A null
        // province throws NullPointerException. An id with no case in getProvinceName produces
        // just "在", and a non-numeric id throws from its parseInt.
        if (!myInfo.getProvince().equals("0")) {
            addrDes = "在" + getProvinceName(myInfo.getProvince());
        }
        String ageDes = "";
        // "0" in either age bound means that side is open. Both "0" skips the clause, only min "0"
        // gives "below max", only max "0" gives "above min", and both set gives "min~max".
        if (!(myInfo.getAge_min().equals("0") && myInfo.getAge_max().equals("0"))) {
            if (myInfo.getAge_min().equals("0")) {
                ageDes = "年龄在" + myInfo.getAge_max() + "以下";
            } else {
                if (myInfo.getAge_max().equals("0")) {
                    ageDes = "年龄在" + myInfo.getAge_min() + "以上";
                } else {
                    ageDes = "年龄在" + myInfo.getAge_min() + "~" + myInfo.getAge_max();
                }
            }
        }
        // The comma separates the two clauses only when both are present, so a single clause never
        // ends up with a dangling comma.
        if (!AppUtils.isBlank(addrDes) && !AppUtils.isBlank(ageDes)) {
            addrDes = addrDes + ",";
        }
        // Traced example: province "2058" with ages "20" and "0" gives "在广东," plus "年龄在20以上",
        // producing "Ta想和在广东,年龄在20以上的异性聊天".
        String result = "Ta想和" + addrDes + ageDes + "的异性聊天";
        // When neither clause applies, the line above would read "Ta想和的异性聊天", so a shorter fixed
        // sentence replaces it.
        if (AppUtils.isBlank(addrDes) && AppUtils.isBlank(ageDes)) {
            result = "Ta想和异性聊天";
        }
        return result;
    }

    /**
     * 文件下载URL
     *
     * @param _urlStr      下载路径
     * @param fileDownload 下载回调
     */
    public static void fetchUrlAsync(String _urlStr, DownloadListener fileDownload) {

        Logger.debug(BaseActivity.TEST_TAG, "_urlStr:--" + _urlStr);
        // Returns at once. The FileDownloader task, built from the URL and the listener, runs
        // later on one of the pool's five threads, so the listener's callbacks come off the
        // caller's thread.
        executor.execute(new FileDownloader(_urlStr, fileDownload));

    }

    /**
     * 判断程序是否安装
     *
     * @param ctx 上下文
     * @param sta 包名
     * @return 是否安装，true:安装
     */
    public static boolean isAppInstalled(Context ctx, String sta) {
        boolean installed = false;
        final PackageManager packageManager = ctx.getPackageManager();
        // Lists every installed package and compares names one by one, so the cost grows with the
        // number of packages on the device.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            // The comparison ignores case, and a null sta never matches because
            // equalsIgnoreCase(null) returns false, so the method returns false.
            if (pinfo.get(i).packageName.equalsIgnoreCase(sta)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    /**
     * 判断两个时间相差是否超过5分钟
     * 注：时间格式均为 yyyy-MM-dd HH:mm:ss
     *
     * @param ctx          context
     * @param curTimeStr   CUR_TIMEString
     * @param localTimeStr Local TimeString
     * @return 相差超过5分钟返回true，否则false
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isTimeGapOverFiveMinutes(Context ctx, String curTimeStr, String localTimeStr) {

        boolean bl = false;

        // 时间格式
        SimpleDateFormat sdf_CUR_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // If either string does not parse in the pattern above, the exception is swallowed and
            // the method returns false, the same as a gap under five minutes.
            Date CUR_TIMEDate = sdf_CUR_TIME.parse(curTimeStr);
            Date localTimeDate = sdf_CUR_TIME.parse(localTimeStr);

            // 获取时间戳，单位是毫秒
            long CUR_TIMELs = CUR_TIMEDate.getTime();
            long localTimeLs = localTimeDate.getTime();

            // 相差分钟不小于5的则返回true
            long timeDif = (CUR_TIMELs - localTimeLs) / 1000 / 60;
            // The minute count is truncated toward zero: a gap of 4 min 59 s gives 4 and returns
            // false, and exactly 300000 ms gives 5 and returns true. A negative gap, where
            // localTimeStr is later, always returns false.
            if (timeDif >= 5) {
                bl = true;
            }
        } catch (Exception e) {

        }
        return bl;
    }

    /**
     * 验证输入的手机号格式是否符合
     *
     * @param mobiles 手机号码
     * @return 验证通过返回true
     */
    public static boolean isValidPhone(String mobiles) {
        // Guards the regex below, because matches on a null string would throw. An empty string is
        // rejected here too.
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // Exactly 11 digits starting with 1 followed by 3 to 9, e.g. "13812345678".
        // matches() requires the whole string, so spaces or a "+86" prefix fail.
        String regx = "[1][3-9]\\d{9}";
        return mobiles.matches(regx);
    }

    // 判断时间一个大于另一个
    public static boolean isTimeAfter(String time1, String time2) {
        // Both arguments must use the "yyyy-MM-dd HH:mm:ss" pattern and are parsed in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff = 0;
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            // Strictly later only: equal instants give a diff of 0 and return false.
            diff = date1.getTime() - date2.getTime();
            return diff > 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only after a parse failure. diff is still 0 there, so an unparsable input reads
        // as "not after".
        return diff > 0;
    }

    /**
     * 获取产品相应的价格（元）
     *
     * @param pid product id
     * @return 价格
     */
    public static int getProductPrice(int pid) {
        int price = 5;
        // Prices are whole yuan, per the method's doc. The table is separate from getProductName,
        // so adding a product id means adding a case in both switches.
        switch (pid) {
            case 50:
                price = 30;
                break;
            case 51:
                price = 50;
                break;
            case 52:
                price = 100;
                break;
            case 7:
                price = 5;
                break;
            case 9:
                price = 5;
                break;
            case 55:
                price = 1;
                break;
            case 57:
                price = 5;
                break;
            case 58:
                price = 5;
                break;
            case 59:
                price = 5;
                break;
            case 60:
                price = 5;
                break;
            case 61:
                price = 5;
                break;
            case 62:
                price = 5;
                break;
            case 63:
                price = 5;
                break;
            case 8:
                price = 5;
                break;
            case 64:
                price = 80;
                break;
            case 65:
                price = 50;
                break;
            case 66:
                price = 50;
                break;
            case 67:
                price = 8;
                break;
            case 6:
                price = 3;
                break;
            case 11:
                price = 10;
                break;
            case 10:
                price = 8;
                break;
            case 12:
                price = 10;
                break;
            case 33:
                price = 60;
                break;
            case 34:
                price = 90;
                break;
            case 76:
                price = 30;
                break;
            case 77:
                price = 150;
                break;
            case 78:
                price = 30;
                break;
            case 82:
                price = 180;
                break;
            case 14:
                price = 50;
                break;
            case 15:
                price = 100;
                break;
            case 16:
                price = 150;
                break;
            case 79:
                price = 220;
                break;
            case 41:
                price = 60;
                break;
            case 42:
                price = 120;
                break;
            case 43:
                price = 200;
                break;
            case 44:
                price = 100;
                break;
            case 45:
                price = 220;
                break;
            case 46:
                price = 350;
                break;
            case 80:
                price = 300;
                break;
            case 81:
                price = 500;
                break;
            case 83:
                price = 5;
                break;
            case 84:
                price = 1;
                break;
            case 25:
                price = 60;
                break;
            case 26:
                price = 100;
                break;
            case 47:
                price = 1;
                break;
            case 48:
                price = 1;
                break;
            case 49:
                price = 1;
                break;
            case 72:
                price = 50;
                break;
            case 73:
                price = 50;
                break;
            case 74:
                price = 50;
                break;
            case 75:
                price = 50;
                break;
            case 68:
                price = 30;
                break;
            case 69:
                price = 30;
                break;
            case 70:
                price = 30;
                break;
            case 71:
                price = 30;
                break;

            case 103:
                price = 50;
                break;
            case 104:
                price = 300;
                break;
            case 113:
                price = 300;
                break;
            case 107:
                price = 200;
                break;
            case 108:
                price = 50;
                break;
            case 106:
                price = 100;
                break;
            case 105:
                price = 50;
                break;
            case 114:
                price = 50;
                break;
            case 120:
                price = 400;
                break;
            case 119:
                price = 300;
                break;
            case 118:
                price = 50;
                break;
            case 117:
                price = 400;
                break;
            case 116:
                price = 300;
                break;
            case 115:
                price = 50;
                break;
            case 124:
                price = 50;
                break;
            case 111:
                price = 100;
                break;
            case 110:
                price = 200;
                break;
            case 127:
                price = 300;
                break;
            case 112:
                price = 150;
                break;

            case 126:
                price = 200;
                break;
            case 128:
                price = 400;
                break;
            case 125:
                price = 100;
                break;
            case 129:
                price = 50;
                break;
            case 130:
                price = 100;
                break;
            case 131:
                price = 200;
                break;
            case 132:
                price = 300;
                break;
            case 133:
                price = 400;
                break;
            case 1:
                price = 1;
                break;
            case 85:
                price = 98;
                break;
            case 86:
                price = 198;
                break;
            case 87:
                price = 298;
                break;
            case 88:
                price = 498;
                break;
            case 89:
                price = 98;
                break;
            case 90:
                price = 198;
                break;
            case 91:
                price = 298;
                break;
            case 92:
                price = 498;
                break;
            case 93:
                price = 178;
                break;
            case 94:
                price = 338;
                break;
            case 95:
                price = 498;
                break;
            case 96:
                price = 798;
                break;
            case 97:
                price = 100;
                break;
            case 98:
                price = 180;
                break;
            case 109:
                price = 100;
                break;
            case 121:
                price = 80;
                break;
            case 122:
                price = 400;
                break;
            case 123:
                price = 500;
                break;
            case 134:
                price = 2399;
                break;
            case 135:
                price = 3999;
                break;
            case 136:
                price = 5999;
                break;
            case 137:
                price = 200;
                break;
            case 138:
                price = 50;
                break;
            case 139:
                price = 100;
                break;
            case 140:
                price = 200;
                break;
            case 141:
                price = 50;
                break;
            case 142:
                price = 100;
                break;
            case 143:
                price = 200;
                break;
            case 144:
                price = 100;
                break;
            case 145:
                price = 200;
                break;
            case 146:
                price = 300;
                break;
            case 147:
                price = 50;
                break;
            case 148:
                price = 100;
                break;
            case 149:
                price = 200;
                break;
            case 150:
                price = 150;
                break;
            case 151:
                price = 250;
                break;
            case 152:
                price = 150;
                break;
            case 153:
                price = 200;
                break;
            case 154:
                price = 400;
                break;
            case 155:
                price = 150;
                break;
            case 156:
                price = 200;
                break;
            case 157:
                price = 60;
                break;
            case 158:
                price = 150;
                break;
            case 159:
                price = 200;
                break;
            case 160:
                price = 60;
                break;
            case 161:
                price = 120;
                break;
            case 162:
                price = 60;
                break;
            case 163:
                price = 80;
                break;
            case 164:
                price = 120;
                break;
            case 165:
                price = 50;
                break;
            case 166:
                price = 100;
                break;
            case 167:
                price = 200;
                break;
            case 168:
                price = 50;
                break;
            case 169:
                price = 50;
                break;
            case 170:
                price = 60;
                break;
            case 171:
                price = 499;
                break;
            case 172:
                price = 999;
                break;
            case 173:
                price = 1999;
                break;

            // Any id without a case, for example 0 or 2, is priced at 1.
            default:
                price = 1;
                break;
        }
        return price;
    }

    /**
     * 判断是否为空的字符串
     *
     * @param line 待检查的字符串
     * @return: 若传入的line是null, 空, 空格或"null", 返回true, 否则,返回false
     */
    public static Boolean isBlank(String line) {
        Boolean blank = null;
        // The "null" text is compared without trimming, so "null" counts as blank but " null "
        // does not. A whitespace-only string such as "   " trims to "" and counts as blank.
        if (null == line || line.trim().equals("") || "null".equals(line) || line.trim().length() <= 0) {

            blank = Boolean.valueOf(true);
        } else {
            blank = Boolean.valueOf(false);
        }
        return blank;
    }

    /**
     * 生成 Order_id
     *
     * @return orderId
     */
    public static String generateOrderId() {
        // The pattern has no year and yields exactly ten characters, month-day-hour-minute-second,
        // in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());

        // 提取时间
        String CUR_TIME = sdf.format(new Date());
        // 追加一个随机数
        Random rand = new Random();
        int intVal = rand.nextInt();
        String randStr = CUR_TIME + intVal;

        // 最后抽取前10位
        randStr = randStr.substring(0, 10);

        return randStr;
    }

    /**
     * 获取包名
     *
     * @return 当前应用的包名
     */
    public static String getPackageName(Context ctx) {

        String version = "";
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            // Reads the name through PackageInfo for the context's own package. If the lookup
            // throws, the logged exception leaves the empty-string default.
            version = info.packageName;
        } catch (Exception e) {
            Logger.debug("VersionInfo", "Exception", e);
        }
        return version;
    }

    /**
     * 获取Manifest里meta-data的值，并去掉其中的"ail"
     *
     * @param ctx context
     * @param key meta的key
     * @return meta的值
     */
    public static String getMetaData(Context ctx, String key) {
        ApplicationInfo appInfo = null;
        String result = "";
        try {
            // 获取应用程序信息
            appInfo = ctx.getPackageManager().getApplicationInfo(
                    ctx.getPackageName(), PackageManager.GET_META_DATA);
            // Concatenating onto "" turns a null from getString, which happens when the key is
            // absent or its value is not a string, into the text "null" rather than null.
            result += appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            result += appInfo.metaData.getString(key);
        }

        // Removes every occurrence of "ail", not just a prefix: "ail123" becomes "123" and
        // "mailail" becomes "m".
        result = result.replace("ail", "");
        return result;
    }

    /**
     * 格式化时间
     *
     * @param facTime   要格式化的时间
     * @param whichDate 参照时间
     * @return 格式化后的时间，解析失败返回空字符串
     */
    public static String formatChatTime(String facTime, String whichDate) {
        // 完整时间格式
        SimpleDateFormat sdf_CUR_TIME = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // 获取当天的时间格式
        SimpleDateFormat sdf_day = new SimpleDateFormat("yyyy-MM-dd");
        // 当天时间格式
        SimpleDateFormat sdf_today = new SimpleDateFormat("HH:mm");
        // 一周内时间格式
        SimpleDateFormat sdf_week = new SimpleDateFormat("E HH:mm");

        // Either string failing to parse sends control to the catch, which returns "" instead of
        // the input.
        try {
            // 获取facTimeDate
            Date facTimeDate = sdf_CUR_TIME.parse(facTime);
            // 获取whichTimeDate
            Date whichTimeDate = sdf_CUR_TIME.parse(whichDate);

            // Gap in milliseconds. It is negative when facTime is later than whichDate, and any
            // negative gap counts as "within a day/week" below.
            long timeDif = (whichTimeDate.getTime() - facTimeDate.getTime());

            // 获取今天时间
            String day = sdf_day.format(facTimeDate);
            // "Today" comes from the device clock, not from whichDate, so the HH:mm form appears
            // only for messages dated on the device's current calendar day.
            String today = sdf_day.format(new Date());

            // Example: whichDate 10:00 and facTime 08:30 on the device's current day gives a gap
            // of 1.5 h, producing "08:30". The 7-day bound, 604800000 ms, still fits in an int, so
            // the products below do not overflow.
            if (timeDif <= 3600 * 24 * 1000 && day.equals(today)) {
                // 距离在一天之内且是今天
                facTime = sdf_today.format(facTimeDate);
            } else if (timeDif <= 3600 * 24 * 1000 * 7) {
                // 相差在一周内
                facTime = sdf_week.format(facTimeDate);
                // Turns any "周" in the formatted week-day text into "星期". For a timestamp more
                // than seven days before whichDate neither branch runs, and the original string is
                // returned unchanged.
                facTime = facTime.replace("周", "星期");
            }
        } catch (Exception e) {
            facTime = "";
        }

        return facTime;
    }

    /**
     * 检测文件是否为音频文件（.amr 或 .mp3）
     *
     * @param fileName 文件名
     * @return 是音频文件返回true
     */
    public static Boolean isAudioFile(String fileName) {
        Boolean isAudio = false;
        // Matches the extension anywhere in the name and only in lower case: "a.mp3.txt" passes,
        // "a.MP3" does not, and a null name throws NullPointerException.
        if (fileName.contains(".amr") || fileName.contains(".mp3")) {
            isAudio = true;
        }
        return isAudio;
    }

    /**
     * 取出现在时间
     */
    public static String getCurrentDate() {
        // 创建一个简单的格式
        SimpleDateFormat formattor = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINESE);
        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the boxed
        // long is formatted directly into the device's local date.
        String time = formattor.format(System.currentTimeMillis());
        return time;
    }

    /**
     * 获取号码前缀(三个数字)
     */
    public static String getCarrierPrefix(int pos) {
        String prefix = "141";
        // Positions 0 to 18 each select one prefix. Any other position, including negative ones,
        // keeps the "141" default, which is also the value at position 4.
        switch (pos) {
            case 0:
                prefix = "138";
                break;
            case 1:
                prefix = "139";
                break;
            case 2:
                prefix = "158";
                break;
            case 3:
                prefix = "159";
                break;
            case 4:
                prefix = "141";
                break;
            case 5:
                prefix = "142";
                break;
            case 6:
                prefix = "152";
                break;
            case 7:
                prefix = "153";
                break;
            case 8:
                prefix = "147";
                break;
            case 9:
                prefix = "148";
                break;
            case 10:
                prefix = "155";
                break;
            case 11:
                prefix = "156";
                break;
            case 12:
                prefix = "144";
                break;
            case 13:
                prefix = "145";
                break;
            case 14:
                prefix = "146";
                break;
            case 15:
                prefix = "154";
                break;
            case 16:
                prefix = "134";
                break;
            case 17:
                prefix = "135";
                break;
            case 18:
                prefix = "136";
                break;
            default:
                break;
        }
        return prefix;
    }

    /**
     * 判断网络链接
     *
     * @param context 上下文
     * @return 有已连接的网络返回true
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Walks every network the manager reports, not only the active one, and the first one
            // whose state is CONNECTED ends the search with true.
            NetworkInfo[] infoArrays = cm.getAllNetworkInfo();
            if (infoArrays != null && infoArrays.length > 0) {
                for (int i = 0; i < infoArrays.length; i++) {
                    // Each network's state and type name are printed to standard output before the
                    // check, so a call logs one pair of lines per network it examines.
                    System.out.println(i + "===状态===" + infoArrays[i].getState());
                    System.out.println(i + "===类型===" + infoArrays[i].getTypeName());
                    if (infoArrays[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        // Reached only when no network is CONNECTED, when the array is null or empty, or when the
        // connectivity service is missing. isConnected is still false at that point.
        return isConnected;
    }

    /**
     * 判断是否为空的字符串或"不限"
     *
     * @param line 待检查的字符串
     * @return: 若传入的line是null, 空, 空格, "null"或"不限", 返回true, 否则,返回false
     */
    public static Boolean isBlankOrUnlimited(String line) {
        Boolean blank = null;
        // Same tests as isBlank plus an exact match on "不限". The "不限" test is not trimmed, so "
        // 不限" returns false.
        if (null == line || line.trim().equals("") || "null".equals(line) || line.trim().length() <= 0 ||
                line.equals("不限")) {

            blank = Boolean.valueOf(true);
        } else {
            blank = Boolean.valueOf(false);
        }
        return blank;
    }

    /**
     * 获取银行名称列表
     *
     * @return 银行列表的List类型
     */
    public static List getBankNames() {
        // The order is significant: the bank at index i has code i+1 in getBankCode, from "中国工商银行"
        // = "1" to "招商银行" = "17".
        List<String> bankName = new ArrayList<String>();
        bankName.add("中国工商银行");
        bankName.add("中国农业银行");
        bankName.add("中国银行");
        bankName.add("中国建设银行");
        bankName.add("平安银行");
        bankName.add("交通银行");
        bankName.add("中信银行");
        bankName.add("兴业银行");
        bankName.add("光大银行");
        bankName.add("中国民生银行");
        bankName.add("中国邮政储蓄银行");
        bankName.add("浦发银行");
        bankName.add("广发银行");
        bankName.add("华夏银行");
        bankName.add("农商银行");
        bankName.add("广州银行");
        bankName.add("招商银行");
        return bankName;
    }

    /**
     * 获取产品名称
     *
     * @return 产品名称列表
     */
    public static List getProductList() {
        // The names and prices in these display strings are fixed literals, separate from
        // getProductName and getProductPrice, so changing those tables does not update this list.
        List<String> pruductName = new ArrayList<String>();
        pruductName.add("畅聊宝 1个月 50元");
        pruductName.add("畅聊宝 3个月 100元");
        pruductName.add("畅聊宝 6个月 150元");
        pruductName.add("畅聊宝 12个月 200元");
        pruductName.add("普通VIP 1个月 50元");
        pruductName.add("普通VIP 3个月 100元");
        pruductName.add("普通VIP 6个月 150元");
        pruductName.add("普通VIP 12个月 200元");
        pruductName.add("缘分宝 1个月 50元");
        pruductName.add("缘分宝 3个月 100元");
        pruductName.add("缘分宝 6个月 150元");
        pruductName.add("缘分宝 12个月 200元");
        pruductName.add("钻石VIP 1个月 100元");
        pruductName.add("钻石VIP 3个月 200元");
        pruductName.add("钻石VIP 6个月 300元");
        pruductName.add("钻石VIP 12个月 400元");
        pruductName.add("高级红娘会员 3个月 2999元");
        pruductName.add("铂金红娘会员 6个月 3999元");
        pruductName.add("至尊红娘会员 6个月 5999元");
        return pruductName;
    }

    /**
     * 根据银行名称获取code，按顺序取第一个匹配的银行
     *
     * @param name :银行名称
     * @return code：返回银行编码
     */
    public static String getBankCode(String name) {
        // A name that matches no bank returns "1", the same code as the first bank, so an unknown
        // name cannot be told apart from a real match. A null name throws NullPointerException.
        String bankCode = "1";
        // 中国工商银行
        if (name.indexOf("中国工商银行") > -1) {
            bankCode = "1";
        }
        // 中国农业银行
        else if (name.indexOf("中国农业银行") > -1) {
            bankCode = "2";
        }
        // 中国银行
        else if (name.indexOf("中国银行") > -1) {
            bankCode = "3";
        }
        // 中国建设银行
        else if (name.indexOf("中国建设银行") > -1) {
            bankCode = "4";
        }
        // 平安银行
        else if (name.indexOf("平安银行") > -1) {
            bankCode = "5";
        }
        // 交通银行
        else if (name.indexOf("交通银行") > -1) {
            bankCode = "6";
        }
        // 中信银行
        else if (name.indexOf("中信银行") > -1) {
            bankCode = "7";
        }
        // 兴业银行
        else if (name.indexOf("兴业银行") > -1) {
            bankCode = "8";
        }
        // 光大银行
        else if (name.indexOf("光大银行") > -1) {
            bankCode = "9";
        }
        // 中国民生银行
        else if (name.indexOf("中国民生银行") > -1) {
            bankCode = "10";
        }
        // 中国邮政储蓄银行
        else if (name.indexOf("中国邮政储蓄银行") > -1) {
            bankCode = "11";
        }
        // 浦发银行
        else if (name.indexOf("浦发银行") > -1) {
            bankCode = "12";
        }
        // 广发银行
        else if (name.indexOf("广发银行") > -1) {
            bankCode = "13";
        }
        // 华夏银行
        else if (name.indexOf("华夏银行") > -1) {
            bankCode = "14";
        }
        // 农商银行
        else if (name.indexOf("农商银行") > -1) {
            bankCode = "15";
        }
        // 广州银行
        else if (name.indexOf("广州银行") > -1) {
            bankCode = "16";
        }
        // 招商银行
        else if (name.indexOf("招商银行") > -1) {
            bankCode = "17";
        }
        return bankCode;
    }

    /**
     * 获取省份名称
     *
     * @param id 省份id
     * @return province
     */
    public static String getProvinceName(String id) {
        String province = "";
        // The id must be a decimal integer string: "2058" gives "广东", while a null, empty or
        // non-numeric id throws NumberFormatException out of this method.
        switch (Integer.parseInt(id)) {
            case 1:
                province = "北京";
                break;
            case 19:
                province = "天津";
                break;
            case 37:
                province = "上海";
                break;
            case 56:
                province = "重庆";
                break;
            case 96:
                province = "河北";
                break;
            case 280:
                province = "山西";
                break;
            case 411:
                province = "内蒙古";
                break;
            case 526:
                province = "辽宁";
                break;
            case 642:
                province = "吉林";
                break;
            case 712:
                province = "黑龙江";
                break;

            case 859:
                province = "江苏";
                break;
            case 973:
                province = "浙江";
                break;

            case 1075:
                province = "安徽";
                break;
            case 1197:
                province = "福建";
                break;
            case 1291:
                province = "江西";
                break;
            case 1409:
                province = "山东";
                break;

            case 1563:
                province = "河南";
                break;
            case 1739:
                province = "湖北";
                break;
            case 1921:
                province = "湖南";
                break;
            case 2058:
                province = "广东";
                break;
            case 2255:
                province = "广西";
                break;
            case 2379:
                province = "海南";
                break;

            case 2582:
                province = "四川";
                break;
            case 2787:
                province = "云南";
                break;
            case 2933:
                province = "贵州";
                break;

            case 3031:
                province = "陕西";
                break;
            case 3149:
                province = "甘肃";
                break;
            case 3259:
                province = "宁夏";
                break;
            case 3287:
                province = "青海";
                break;
            case 3339:
                province = "新疆";
                break;
            case 3491:
                province = "西藏";
                break;

            case 3573:
                province = "台湾";
                break;
            case 3600:
                province = "香港";
                break;
            case 3622:
                province = "澳门";
                break;

            // Unlisted ids, including "0", return an empty string.
            default:
                break;
        }
        return province;
    }

    /**
     * 获取运营商名称
     *
     * @param arg 運營商代碼
     * @return 运营商名称，未知代码返回中国移动
     */
    public static String getCarrierName(String arg) {
        String carName = "中国移动";
        // The match is exact and case-sensitive, so "unicom" falls through to the default. "SZX"
        // and any unknown code both give "中国移动", and a null argument throws NullPointerException.
        if (arg.equals("UNICOM")) {
            carName = "中国联通";
        } else if (arg.equals("SZX")) {
            carName = "中国移动";
        } else if (arg.equals("TELECOM")) {
            carName = "中国电信";
        }
        return carName;
    }

    /**
     * 检测数字类
     *
     * @param str 待检测的字符串
     * @return 匹配数字格式返回true
     */
    public static boolean isNumeric(String str) {
        Boolean bl = false;
        // An optional "-", digits, then an optional "." and more digits, e.g. "-12.5".
        // Null throws.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        // matches() requires the whole string to fit the pattern: "7", "7." and "-12.5" pass,
        // while ".5", "+5", "1e3" and "" fail.
        bl = pattern.matcher(str).matches();
        return bl;
    }
}
