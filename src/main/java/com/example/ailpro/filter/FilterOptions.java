/*
 * Builds the option lists shown in filter and profile pickers. Each list is a fresh ArrayList of
 * Menu entries that pair a number with a display label. Every getter stores its new list in the
 * shared static field options before returning it, so that field refers only to the list from the
 * most recent call, while lists already returned stay with their callers. Fixed sets are written
 * out entry by entry, and numeric ranges such as ages, heights and weights are generated in loops.
 * getOptionsByType picks one of several sets by an integer code and reads the user's sex only for
 * code 13.
 */
package com.example.ailpro.filter;

import android.content.Context;

import com.example.ailpro.model.Menu;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class FilterOptions {

    /**
     * Every getter writes to this field, overwriting it with the list it builds, so reading it
     * gives whatever the last call produced.
     */
    static List options;
    /**
     * Scratch slot used by the numeric cases of getOptionsByType. Each loop pass assigns a new
     * Menu, so list entries are distinct objects, and the field ends on the last one added.
     */
    static Menu currentItem;


    public static List getAgeOptions(){
        options = new ArrayList();

        // Entry 0, '不限', is the no-limit choice; the age brackets follow with numbers 1 to 6.
        options.add(new Menu(0, "不限"));
        options.add(new Menu(1, "18-22岁"));
        options.add(new Menu(2,"23-26岁"));
        options.add(new Menu(3, "27-35岁"));
        options.add(new Menu(4, "36-45岁"));
        options.add(new Menu(5, "45-55岁"));
        options.add(new Menu(6, "55-65岁"));
        return options;
    }
    public static List getAgeOptionsAll(){
        options = new ArrayList();

        options.add(new Menu(0, "不限"));

        // Ages 18 to 65 are numbered i-17, so 18 gets 1 and 65 gets 48, leaving 0 for '不限' and
        // giving 49 entries in all.
        for (int i =18; i<66; i++){
            options.add(new Menu(i-17, String.valueOf(i)));
        }
        return options;
    }
    public static List getTallHeightOptions(){
        options = new ArrayList();
        options.add(new Menu(0, "不限"));
        // Heights 150 to 199 are numbered i-149, from 1 to 50, after '不限' at 0.
        for (int i = 150; i<200; i++){
            options.add(new Menu(i-149, String.valueOf(i)));
        }
        return options;
    }
    public static List getAgeOptionsFrom( int index){
        options = new ArrayList();

        options.add(new Menu(0, "不限"));

        for (int i =18; i <66; i++){
            // Keeps ages whose number i-17 is at least index, using getAgeOptionsAll's numbering.
            // An index of 5 keeps ages 22 to 65, an index of 1 or less keeps all 48, and an index
            // above 48 leaves only '不限'.
            if (i-17 > index || i-17 == index ){
                options.add(new Menu(i-17, String.valueOf(i)));
            }
        }
        return options;
    }

    public static List getPhotoCountOptions(){
        options = new ArrayList();
        // Numbers start at 0 for one photo, so each number is one less than the count it labels.
        options.add(new Menu(0, "1张"));
        options.add(new Menu(1, "2张"));
        options.add(new Menu(2, "3张"));
        options.add(new Menu(3, "4张"));
        options.add(new Menu(4, "5张"));
        options.add(new Menu(5, "6张"));
        options.add(new Menu(6, "7张"));
        options.add(new Menu(7, "8张"));
        options.add(new Menu(8, "9张"));
        options.add(new Menu(9, "10张"));
        return options;
    }
    public static List getDaysOptions(){
        options = new ArrayList();
        // Same shape as the photo list: number n stands for n+1 days.
        options.add(new Menu(0, "1天之内"));
        options.add(new Menu(1, "2天之内"));
        options.add(new Menu(2, "3天之内"));
        options.add(new Menu(3, "4天之内"));
        options.add(new Menu(4, "5天之内"));
        options.add(new Menu(5, "6天之内"));
        options.add(new Menu(6, "7天之内"));
        options.add(new Menu(7, "8天之内"));
        options.add(new Menu(8, "9天之内"));
        options.add(new Menu(9, "10天之内"));
        return options;
    }

    public static List getDistanceOptions(){
        options = new ArrayList();
        // Number n stands for n+1 km, from 0 for 1km up to 9 for 10km.
        options.add(new Menu(0, "1km之内"));
        options.add(new Menu(1, "2km之内"));
        options.add(new Menu(2, "3km之内"));
        options.add(new Menu(3, "4km之内"));
        options.add(new Menu(4, "5km之内"));
        options.add(new Menu(5, "6km之内"));
        options.add(new Menu(6, "7km之内"));
        options.add(new Menu(7, "8km之内"));
        options.add(new Menu(8, "9km之内"));
        options.add(new Menu(9, "10km之内"));
        return options;
    }

    public static List getHeightOptions(){
        options = new ArrayList();
        // Ten height brackets numbered 0 to 9: 0 is '不限', 1 is below 145cm and 9 is above 180cm.
        options.add(new Menu(0, "不限"));
        options.add(new Menu(1, "145cm以下"));
        options.add(new Menu(2, "146-150cm"));
        options.add(new Menu(3, "151-155cm"));
        options.add(new Menu(4, "156-160cm"));
        options.add(new Menu(5, "161-165cm"));
        options.add(new Menu(6, "166-170cm"));
        options.add(new Menu(7, "171-175cm"));
        options.add(new Menu(8, "175-180cm"));
        options.add(new Menu(9, "180cm以上"));
        return  options;
    }

    public static List getHeightOptionsFrom(int index){
        options = new ArrayList();
        options.add(new Menu(0, "不限"));
        for (int i =145; i <200; i++){
            // '不限' is added before the loop, so it is present for any index. The remaining heights
            // from 145 to 199 are kept when i-149 reaches index, and each is numbered i-144.
            if (i - 149 > index || i - 149 == index){
                options.add(new Menu(i-144, String.valueOf(i)));
            }
        }
        return  options;
    }

    public static  List getYesNoOptions(){
        options = new ArrayList();
        // Three-way choice where 0 means '不限', 1 yes and 2 no.
        options.add(new Menu(0, "不限"));
        options.add(new Menu(1, "是"));
        options.add(new Menu(2, "否"));
        return  options;
    }

    public static List getEducationOptions(){
        options = new ArrayList();
        // Numbers here are one higher than for the same levels in getOptionsByType type 6, because
        // '不限' takes 0; for example, 本科 is 3 here and 2 there.
        options.add(new Menu(0, "不限"));
        options.add(new Menu(1, "高中及中专"));
        options.add(new Menu(2,"大专"));
        options.add(new Menu(3, "本科"));
        options.add(new Menu(4,"硕士及以上"));
        options.add(new Menu(5,"初中及以下"));
        return options;
    }


    public static  List getWeightOptions(){
        options = new ArrayList();
        // All sixty entries from 40kg to 99kg get 0, so only their position in the list tells them
        // apart.
        for (int i=40; i<100; i++){
            options.add(new Menu(0, i+"kg"));
        }
        return options;
    }

    public static List getHeightCmOptions(){
        options = new ArrayList();
        // All fifty-five entries from 145cm to 199cm are numbered 0, so position is the only value
        // that tells them apart.
        for (int i=145; i<200; i++){
            options.add(new Menu(0, i+"cm"));
        }
        return  options;
    }

    public static List getBloodTypeOptions(){
        options = new ArrayList();
        // Same four blood types with the same numbering as getOptionsByType type 5.
        options.add(new Menu(0, "A"));
        options.add(new Menu(1, "B"));
        options.add(new Menu(2, "AB"));
        options.add(new Menu(3, "O"));
        return options;
    }


    /**
     * 1 age 2 constellation 3 height 4 weight 5 blood type 6 education 7 profession
     * 8 income 9 part
     */
    public static List getOptionsByType(int type, Context context ){
        // A type with no matching case returns the empty list, because there is no default branch.
        // Besides the codes listed above, codes 10 to 16, 77 and 88 are handled, and context is
        // read only for code 13.
        options = new ArrayList();
        switch (type){
            case  1:
                // Ages 18 to 65 get index i-18, so 18 is 0 and 65 is 47, one lower than in
                // getAgeOptionsAll. Id and name are both the age as text.
                for (int i=18 ; i <66; i ++){
                    currentItem = new Menu();
                    currentItem.setIndex(i-18);
                    currentItem.setId(String.valueOf(i));
                    currentItem.setName(String.valueOf(i));
                    options.add(currentItem);
                }
                break;

            case 2:
                options.add(new Menu(0, "水瓶"));
                options.add(new Menu(1, "双鱼"));
                options.add(new Menu(2,"白羊"));
                options.add(new Menu(3, "金牛"));
                options.add(new Menu(4,"双子"));
                options.add(new Menu(5,"巨蟹"));
                options.add(new Menu(6, "狮子"));
                options.add(new Menu(7,"处女"));
                options.add(new Menu(8, "天枰"));
                options.add(new Menu(9, "天蝎"));
                options.add(new Menu(10, "射手"));
                options.add(new Menu(11, "摩羯"));
                break;

            case  3:
                // Heights 155 to 199 get index 0 to 44; this range starts higher than the other
                // height lists.
                for (int i=155 ; i <200; i ++){
                    currentItem = new Menu();
                    currentItem.setIndex(i-155);
                    currentItem.setId(String.valueOf(i));
                    currentItem.setName(String.valueOf(i));
                    options.add(currentItem);
                }
                break;

            case  4:
                // Weights 40 to 99 get index 0 to 59, with id and name set to the plain number and
                // no unit.
                for (int i=40 ; i <100; i ++){
                    currentItem = new Menu();
                    currentItem.setIndex(i-40);
                    currentItem.setId(String.valueOf(i));
                    currentItem.setName(String.valueOf(i));
                    options.add(currentItem);
                }
                break;

            case  5:
                options.add(new Menu(0, "A"));
                options.add(new Menu(1, "B"));
                options.add(new Menu(2, "AB"));
                options.add(new Menu(3, "O"));
                break;

            case 6:
                options.add(new Menu(0, "高中及中专"));
                options.add(new Menu(1, "大专"));
                options.add(new Menu(2,"本科"));
                options.add(new Menu(3, "硕士及以上"));
                options.add(new Menu(4, "初中及以下"));
                break;


            // Code 77 yields the same seven professions, with the same numbers, as code 7.
            case 77:
                options.add(new Menu(0, "在校学生"));
                options.add(new Menu(1, "现役军人"));
                options.add(new Menu(2,"私营业主"));
                options.add(new Menu(3, "企业职工"));
                options.add(new Menu(4, "政府机关/事业单位工作者"));
                options.add(new Menu(5, "农业劳动者"));
                options.add(new Menu(6, "自由职业者"));
                break;


            case 7:
                options.add(new Menu(0, "在校学生"));
                options.add(new Menu(1, "现役军人"));
                options.add(new Menu(2,"私营业主"));
                options.add(new Menu(3, "企业职工"));
                options.add(new Menu(4, "政府机关/事业单位工作者"));
                options.add(new Menu(5, "农业劳动者"));
                options.add(new Menu(6, "自由职业者"));
                break;

            case  8:
                options.add(new Menu(0, "小于2000元"));
                options.add(new Menu(1, "2000-5000元"));
                options.add(new Menu(2,"5000-10000元"));
                options.add(new Menu(3, "10000-20000元"));
                options.add(new Menu(4, "20000元以上"));
                break;

            // Code 88 puts '不限' at 0 ahead of code 8's five income bands, so each band's number is
            // one higher; for example, 小于2000元 is 0 under code 8 and 1 under code 88.
            case 88:
                options.add(new Menu(0, "不限"));
                options.add(new Menu(1, "小于2000元"));
                options.add(new Menu(2,"2000-5000元"));
                options.add(new Menu(3, "5000-10000元"));
                options.add(new Menu(4, "10000-20000元"));
                options.add(new Menu(5, "20000元以上"));
                break;

            case  9:
                options.add(new Menu(0, "笑容"));
                options.add(new Menu(1, "眉毛"));
                options.add(new Menu(2,"眼睛"));
                options.add(new Menu(3, "头发"));
                options.add(new Menu(4, "鼻梁"));
                options.add(new Menu(5, "嘴唇"));
                options.add(new Menu(6, "牙齿"));
                options.add(new Menu(7, "颈部"));
                options.add(new Menu(8, "耳朵"));
                options.add(new Menu(9, "手"));
                options.add(new Menu(10, "胳膊"));
                options.add(new Menu(11, "胸部"));
                options.add(new Menu(12, "腰部"));
                options.add(new Menu(13, "脚"));
                options.add(new Menu(14, "腿"));
                options.add(new Menu(15, "臀部"));
                break;
            case  10:
                options.add(new Menu(0, "未婚"));
                options.add(new Menu(1, "离异"));
                options.add(new Menu(2,"丧偶"));
                break;
            case  11:
                options.add(new Menu(0, "已购房"));
                options.add(new Menu(1, "与父母同住"));
                options.add(new Menu(2,"租房"));
                options.add(new Menu(3, "其他"));
                break;
            case  12:
                options.add(new Menu(0, "能"));
                options.add(new Menu(1, "看情况"));
                options.add(new Menu(2,"不能"));
                break;

            case  13:
                // Chooses between two nine-entry trait lists by comparing the stored sex with the
                // string "1". Any other value gets the second list.
                if (UserInfo.getInstance(context).getSex().equals("1")){
                    options.add(new Menu(0, "成熟魅力"));
                    options.add(new Menu(1, "落落大方"));
                    options.add(new Menu(2,"眉清目秀"));
                    options.add(new Menu(3, "性感妩媚"));
                    options.add(new Menu(4, "善解人意"));
                    options.add(new Menu(5, "雍容华贵"));
                    options.add(new Menu(6, "活泼开朗"));
                    options.add(new Menu(7, "娇小可爱"));
                    options.add(new Menu(8, "温柔体贴"));

                }else{
                    options.add(new Menu(0, "温柔体贴"));
                    options.add(new Menu(1, "落落大方"));
                    options.add(new Menu(2,"稳重内敛"));
                    options.add(new Menu(3, "外表帅气"));
                    options.add(new Menu(4, "活泼开朗"));
                    options.add(new Menu(5, "幽默风趣"));
                    options.add(new Menu(6, "性格可爱"));
                    options.add(new Menu(7, "成熟魅力"));
                    options.add(new Menu(8, "运动阳光"));
                }
                break;

            case  14:
                // Code 14 gives the same three answers, with the same numbers, as code 12.
                options.add(new Menu(0, "能"));
                options.add(new Menu(1, "看情况"));
                options.add(new Menu(2,"不能"));
                break;
            case  15:
                options.add(new Menu(0, "愿意"));
                options.add(new Menu(1, "看情况"));
                options.add(new Menu(2,"不愿意"));
                break;
            case  16:
                options.add(new Menu(0, "想"));
                options.add(new Menu(1, "不想"));
                options.add(new Menu(2,"还没想好"));
                break;
        }
        return options;
    }
}
