package cn.gallalin.pyyh;

/**
 * Resource ids for styles, with type byte 0x07. There are 32 entries from 0x00 to 0x1f. As with
 * strings, the order is not alphabetical: AppBaseTheme is entry 0 and textViewStyle is entry 31.
 */
public final class R$style {
    public static final int AnimBottom=0x7f07000e;
    public static final int AppBaseTheme=0x7f070000;
    public static final int AppStyle=0x7f070009;
    public static final int AppTheme=0x7f07001a;
    public static final int MyDialog=0x7f07000f;
    public static final int MyDialog_imageZoom=0x7f070010;
    public static final int MyRatingBar=0x7f070019;
    public static final int Payeco_MyDialog=0x7f070002;
    public static final int SimpleHUD=0x7f070011;
    public static final int Theme_Transparent=0x7f070017;
    public static final int activityAnimation=0x7f070018;
    public static final int alert_dialog=0x7f070012;
    public static final int animstyle=0x7f070015;
    public static final int applicationTheme=0x7f07001b;
    public static final int chat_content_date_style=0x7f07000c;
    public static final int chat_text_date_style=0x7f07000b;
    public static final int chat_text_name_style=0x7f07000d;
    public static final int cricleBottomAnimation=0x7f070016;
    public static final int custom_checkbox=0x7f07001d;
    public static final int dialog_blue_button=0x7f070013;
    public static final int editTextStyle=0x7f07001e;
    public static final int imagezoom=0x7f070014;
    public static final int mySpinnerStyle=0x7f07001c;
    public static final int payeco_ckb_hintMsg1=0x7f070007;
    public static final int payeco_ckb_hintMsg2=0x7f070008;
    public static final int payeco_datepPickDialog=0x7f070001;
    public static final int payeco_fullHeightDialog=0x7f070005;
    public static final int payeco_keyboardButton=0x7f070004;
    public static final int payeco_pluginNormalText=0x7f070006;
    public static final int payeco_qunar_creditKeyboardDigitButton=0x7f070003;
    public static final int spinner=0x7f07000a;
    public static final int textViewStyle=0x7f07001f;
    public R$style() {
	}
}
