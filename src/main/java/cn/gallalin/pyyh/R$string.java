package cn.gallalin.pyyh;

/**
 * Resource ids for strings, with type byte 0x06 and the same 0xPPTTEEEE form as the layout table.
 * The values here do not follow the alphabetical order of the names. app_name is entry 0, while
 * about_wmlr, listed first, is 0x6b = 107. A field's position in this file therefore says nothing
 * about its index. The entries still run from 0 to 0x99 = 153 without gaps, which gives 154
 * strings.
 */
public final class R$string {
    public static final int about_wmlr=0x7f06006b;
    public static final int action_example=0x7f06006a;
    public static final int action_settings=0x7f060002;
    public static final int age=0x7f06002e;
    public static final int app_loading=0x7f060070;
    public static final int app_name=0x7f060000;
    public static final int app_tip=0x7f060078;
    public static final int area=0x7f06002f;
    public static final int choose_req=0x7f060032;
    public static final int clb=0x7f060091;
    public static final int clb_js=0x7f060092;
    public static final int company_name=0x7f060089;
    public static final int copyright=0x7f060088;
    public static final int d_merry=0x7f060035;
    public static final int defalut_xy=0x7f060086;
    public static final int dialog_cancel=0x7f060076;
    public static final int dialog_default_title=0x7f060074;
    public static final int dialog_ok=0x7f060075;
    public static final int example_text_1=0x7f06007f;
    public static final int example_text_2=0x7f060080;
    public static final int f_pass=0x7f06001f;
    public static final int finish=0x7f06002c;
    public static final int fx_dz=0x7f060062;
    public static final int fx_fj=0x7f060058;
    public static final int fx_fx=0x7f060055;
    public static final int fx_mh=0x7f06005e;
    public static final int fx_nl=0x7f060060;
    public static final int fx_ns=0x7f06005d;
    public static final int fx_s=0x7f06005a;
    public static final int fx_sj=0x7f060064;
    public static final int fx_sy=0x7f060063;
    public static final int fx_wd=0x7f060059;
    public static final int fx_x=0x7f06005f;
    public static final int fx_xd=0x7f060056;
    public static final int fx_xm=0x7f060061;
    public static final int fx_xx=0x7f060057;
    public static final int fx_zl=0x7f06005b;
    public static final int fx_zn=0x7f06005c;
    public static final int get_code=0x7f060028;
    public static final int get_pass=0x7f060024;
    public static final int getting_prepayid=0x7f060079;
    public static final int hb_text1=0x7f060081;
    public static final int hb_text2=0x7f060082;
    public static final int hb_text3=0x7f060083;
    public static final int hb_text4=0x7f060084;
    public static final int hello_world=0x7f060001;
    public static final int input_code=0x7f060029;
    public static final int input_phone=0x7f060025;
    public static final int intru_df=0x7f06008c;
    public static final int level1=0x7f06007a;
    public static final int level2=0x7f06007b;
    public static final int level_des=0x7f06007c;
    public static final int login=0x7f060019;
    public static final int login_fails=0x7f060039;
    public static final int login_seccess=0x7f060038;
    public static final int lrtq=0x7f060095;
    public static final int lrtq_js=0x7f060096;
    public static final int m_code=0x7f06001e;
    public static final int merry_req=0x7f060031;
    public static final int navigation_drawer_close=0x7f060069;
    public static final int navigation_drawer_open=0x7f060068;
    /**
     * The name matches R$layout.next, but the ids differ: 0x7f060026 here against 0x7f0300ba.
     * Passing the layout id to a string lookup does not name a string.
     */
    public static final int next=0x7f060026;
    public static final int no_merry=0x7f060033;
    public static final int ok=0x7f060030;
    public static final int online_time=0x7f060087;
    public static final int pass=0x7f06001c;
    public static final int pay_result_callback_msg=0x7f06007d;
    public static final int pay_xy=0x7f06008a;
    public static final int payeco_confirm=0x7f060005;
    public static final int payeco_error_get_order_error=0x7f060003;
    public static final int payeco_keyboard=0x7f06000b;
    public static final int payeco_keyboard_character=0x7f06000e;
    public static final int payeco_keyboard_confirm=0x7f060010;
    public static final int payeco_keyboard_delete=0x7f060011;
    public static final int payeco_keyboard_digital=0x7f06000d;
    public static final int payeco_keyboard_edit_hint=0x7f060012;
    public static final int payeco_keyboard_next=0x7f060013;
    public static final int payeco_keyboard_pre=0x7f060014;
    public static final int payeco_keyboard_symbol=0x7f06000f;
    public static final int payeco_keyboard_tips=0x7f06000c;
    public static final int payeco_networkError=0x7f06000a;
    public static final int payeco_pay_cvn2=0x7f060015;
    public static final int payeco_pay_quick_chose=0x7f060017;
    public static final int payeco_pay_validate=0x7f060016;
    public static final int payeco_plugin_initing=0x7f060009;
    public static final int payeco_plugin_pay_fail=0x7f060006;
    public static final int payeco_plugin_pay_init_fail=0x7f060007;
    public static final int payeco_plugin_pay_verify_fail=0x7f060008;
    public static final int payeco_prompt=0x7f060004;
    public static final int phone=0x7f06001b;
    public static final int phone_number=0x7f060027;
    public static final int ptvip=0x7f06008f;
    public static final int ptvip_js=0x7f060090;
    public static final int qq_login=0x7f060020;
    public static final int register=0x7f06001a;
    public static final int register_d=0x7f060023;
    public static final int register_title=0x7f060018;
    public static final int register_xy=0x7f06006c;
    /**
     * Field names match the resource names character for character, including their spelling.
     * Renaming a field here alone breaks the link to its resource.
     */
    public static final int regitser_fails=0x7f060037;
    public static final int regitser_seccess=0x7f060036;
    public static final int search_condition=0x7f06007e;
    public static final int set_pass=0x7f06002a;
    public static final int ss=0x7f060097;
    public static final int ss_js=0x7f060098;
    public static final int text_jzl=0x7f06008b;
    public static final int text_sc_img_1=0x7f060099;
    public static final int tishi=0x7f060085;
    public static final int title_section1=0x7f060065;
    public static final int title_section2=0x7f060066;
    public static final int title_section3=0x7f060067;
    public static final int viewpager_indicator=0x7f060077;
    public static final int wb_login=0x7f060022;
    public static final int wx_login=0x7f060021;
    public static final int x_pass=0x7f06002b;
    public static final int xg_hq=0x7f060041;
    public static final int xg_lj=0x7f060042;
    public static final int xg_tt=0x7f060044;
    public static final int xg_wz=0x7f060045;
    public static final int xg_xg=0x7f060046;
    public static final int xg_ym=0x7f060043;
    public static final int xl_bk=0x7f060049;
    public static final int xl_cz=0x7f06004b;
    public static final int xl_dz=0x7f060048;
    public static final int xl_gz=0x7f060047;
    public static final int xl_ss=0x7f06004a;
    public static final int xl_xl=0x7f06004d;
    public static final int xl_zx=0x7f06004c;
    public static final int xlistview_footer_hint_normal=0x7f060072;
    public static final int xlistview_footer_hint_ready=0x7f060073;
    public static final int xlistview_header_hint_loading=0x7f06006f;
    public static final int xlistview_header_hint_normal=0x7f06006d;
    public static final int xlistview_header_hint_ready=0x7f06006e;
    public static final int xlistview_header_last_time=0x7f060071;
    public static final int xq_ah=0x7f060040;
    public static final int xq_intert=0x7f06003a;
    public static final int xq_music=0x7f06003d;
    public static final int xq_sport=0x7f06003f;
    public static final int xq_sy=0x7f06003c;
    public static final int xq_tw=0x7f06003e;
    public static final int xq_yxdw=0x7f06003b;
    public static final int y_code=0x7f06001d;
    public static final int y_n_merry=0x7f060034;
    public static final int yfb=0x7f060093;
    public static final int yfb_js=0x7f060094;
    public static final int zj_login=0x7f06002d;
    public static final int zsvip=0x7f06008d;
    public static final int zsvip_js=0x7f06008e;
    public static final int zy_jr=0x7f06004e;
    public static final int zy_ny=0x7f060050;
    public static final int zy_qy=0x7f06004f;
    public static final int zy_sm=0x7f060054;
    public static final int zy_sy=0x7f060051;
    public static final int zy_zy=0x7f060052;
    public static final int zy_zygz=0x7f060053;
    public R$string() {
	}
}
