package cn.gallalin.pyyh;

/**
 * Resource ids for layouts, one int per layout resource. Each value has the form 0xPPTTEEEE:
 * package byte 0x7f for the application's own resources, type byte 0x03 for layouts in this table,
 * and a 16-bit entry index. The numbers must match the compiled resource table shipped with the
 * app. If a value here drifts from that table, a lookup either finds another layout or throws
 * Resources.NotFoundException.
 */
public final class R$layout {
    /**
     * Every field is a static final int with a constant initializer, so javac copies the number
     * into each class that reads it. Changing a value here without recompiling those readers
     * leaves them on the old id.
     */
    public static final int about_activity=0x7f030000;
    /**
     * Entry indices start at zero and rise by one with no gaps, in the same alphabetical order as
     * the field names. about_activity is entry 0 and active_activity is entry 1.
     */
    public static final int active_activity=0x7f030001;
    public static final int active_item=0x7f030002;
    public static final int activedetails_activity=0x7f030003;
    public static final int activeenter_activity=0x7f030004;
    public static final int activelist_activity=0x7f030005;
    public static final int activelist_item=0x7f030006;
    public static final int activity_image_bucket=0x7f030007;
    public static final int activity_image_grid=0x7f030008;
    public static final int activity_my=0x7f030009;
    public static final int activity_photo=0x7f03000a;
    public static final int activity_selectimg=0x7f03000b;
    public static final int age_dialog=0x7f03000c;
    public static final int age_filter_item=0x7f03000d;
    public static final int age_search=0x7f03000e;
    public static final int alert_dialog=0x7f03000f;
    public static final int alert_sweetdialog=0x7f030010;
    public static final int app_net=0x7f030011;
    public static final int app_update=0x7f030012;
    public static final int area_dialog=0x7f030013;
    public static final int array_item=0x7f030014;
    public static final int banner_activity=0x7f030015;
    public static final int banner_item=0x7f030016;
    public static final int base=0x7f030017;
    public static final int birthday_search=0x7f030018;
    public static final int bottom_activity=0x7f030019;
    public static final int bottom_msg=0x7f03001a;
    public static final int bqimage_item=0x7f03001b;
    public static final int buttons=0x7f03001c;
    public static final int card_item=0x7f03001d;
    public static final int card_layout=0x7f03001e;
    /**
     * Worked example: cark_item is 0x7f03001f, so its entry index is 0x1f = 31, which makes it the
     * 32nd layout. The card_layout just above it is 0x1e = 30.
     */
    public static final int cark_item=0x7f03001f;
    public static final int carkpay_activity=0x7f030020;
    public static final int carrel_activity=0x7f030021;
    public static final int cash_change=0x7f030022;
    public static final int chat_main=0x7f030023;
    public static final int chatting_item_msg_text_left=0x7f030024;
    public static final int chatting_item_msg_text_right=0x7f030025;
    public static final int choosepaystyle_activity=0x7f030026;
    public static final int choosepaystylewy_activity=0x7f030027;
    public static final int clbgirl_activity=0x7f030028;
    public static final int comment_popu=0x7f030029;
    public static final int compete_activity=0x7f03002a;
    public static final int condition_activity=0x7f03002b;
    public static final int crop=0x7f03002c;
    public static final int cropimage_activity=0x7f03002d;
    public static final int cxkpay_item=0x7f03002e;
    public static final int czkpay_item=0x7f03002f;
    public static final int details_bq=0x7f030030;
    public static final int details_dt=0x7f030031;
    public static final int details_jy=0x7f030032;
    public static final int details_lx=0x7f030033;
    public static final int details_online=0x7f030034;
    public static final int details_tj=0x7f030035;
    public static final int details_zl=0x7f030036;
    public static final int dialog_cash=0x7f030037;
    public static final int dialog_data=0x7f030038;
    public static final int dialog_giftview=0x7f030039;
    public static final int dialog_paypass=0x7f03003a;
    public static final int dialog_share=0x7f03003b;
    public static final int dialog_sxtx=0x7f03003c;
    public static final int dialog_text=0x7f03003d;
    public static final int dialog_zjfk=0x7f03003e;
    public static final int dialogedit_view=0x7f03003f;
    public static final int dialoginfo_view=0x7f030040;
    public static final int dialogsysysview=0x7f030041;
    public static final int dropdown_lv_head=0x7f030042;
    public static final int dtcontent_activity=0x7f030043;
    public static final int dtpl_item=0x7f030044;
    public static final int edit_layout=0x7f030045;
    public static final int edit_view=0x7f030046;
    public static final int feet_view=0x7f030047;
    public static final int fh_view=0x7f030048;
    public static final int fj_activity=0x7f030049;
    public static final int fk_suo_item=0x7f03004a;
    public static final int foot_view=0x7f03004b;
    public static final int forgetpass_activity=0x7f03004c;
    public static final int fragment_main=0x7f03004d;
    public static final int friendcd_title_activity=0x7f03004e;
    public static final int fujin_activity=0x7f03004f;
    public static final int fujin_item=0x7f030050;
    public static final int fx_activity2=0x7f030051;
    public static final int fx_activity_item=0x7f030052;
    public static final int fxfj_activity=0x7f030053;
    public static final int fxlistview_top_activity=0x7f030054;
    public static final int fxmlq_activity=0x7f030055;
    public static final int getcash_activity=0x7f030056;
    public static final int gift_rece_layout=0x7f030057;
    public static final int giftshop_activity=0x7f030058;
    public static final int grougdmain=0x7f030059;
    public static final int gxah_view=0x7f03005a;
    public static final int hb_chai_dialog=0x7f03005b;
    public static final int hb_pay_activity=0x7f03005c;
    public static final int head_view=0x7f03005d;
    public static final int hearch_main=0x7f03005e;
    public static final int helpcenter_activity=0x7f03005f;
    public static final int helpcenter_details_activity=0x7f030060;
    public static final int helpcenter_list_item=0x7f030061;
    public static final int helpcenterlist_activity=0x7f030062;
    public static final int hkpay_item=0x7f030063;
    public static final int hongliang_activity=0x7f030064;
    public static final int huati_activity=0x7f030065;
    public static final int huati_content_activity=0x7f030066;
    public static final int huati_head_view=0x7f030067;
    public static final int huati_layout=0x7f030068;
    public static final int image_item=0x7f030069;
    public static final int imagedetailsgallery_activity=0x7f03006a;
    public static final int imagegallery_activity=0x7f03006b;
    public static final int imagezoom_activity=0x7f03006c;
    public static final int info_details_activity=0x7f03006d;
    public static final int info_details_title_activity=0x7f03006e;
    public static final int integral_activity=0x7f03006f;
    public static final int integral_history=0x7f030070;
    public static final int integral_history_item=0x7f030071;
    public static final int integralhistory_item=0x7f030072;
    public static final int item=0x7f030073;
    public static final int item_image_bucket=0x7f030074;
    public static final int item_image_grid=0x7f030075;
    public static final int item_popupwindows=0x7f030076;
    public static final int item_published_grida=0x7f030077;
    public static final int jb_view=0x7f030078;
    public static final int jbzl_view=0x7f030079;
    public static final int jzli_activity=0x7f03007a;
    public static final int jzli_item=0x7f03007b;
    public static final int kairequest=0x7f03007c;
    public static final int keyboard_dialog=0x7f03007d;
    public static final int keyboard_dialog2=0x7f03007e;
    public static final int lauagepay_activity=0x7f03007f;
    public static final int layout=0x7f030080;
    public static final int layout_edit=0x7f030081;
    public static final int lbpay_item=0x7f030082;
    public static final int levelrel_activity=0x7f030083;
    public static final int lh_view=0x7f030084;
    public static final int list_footer_view=0x7f030085;
    public static final int list_header=0x7f030086;
    public static final int list_header2=0x7f030087;
    public static final int list_header3=0x7f030088;
    public static final int list_item=0x7f030089;
    public static final int list_item2=0x7f03008a;
    public static final int loading_activity=0x7f03008b;
    public static final int login_activity=0x7f03008c;
    public static final int loginname_item=0x7f03008d;
    public static final int lovejn_item=0x7f03008e;
    public static final int main=0x7f03008f;
    public static final int main_fjlist_layout=0x7f030090;
    public static final int main_list_layout=0x7f030091;
    public static final int main_slidlist_layout=0x7f030092;
    public static final int memberservice_activity=0x7f030093;
    public static final int message_item=0x7f030094;
    public static final int milian_activity=0x7f030095;
    public static final int moneyrel_activity=0x7f030096;
    public static final int msg_activity=0x7f030097;
    public static final int msg_activity_item=0x7f030098;
    public static final int msg_activity_item3=0x7f030099;
    public static final int msg_dialog=0x7f03009a;
    public static final int msg_fragment=0x7f03009b;
    public static final int msg_gridview=0x7f03009c;
    public static final int msg_tuijian_item=0x7f03009d;
    public static final int msgbg_activity=0x7f03009e;
    public static final int msgbg_item=0x7f03009f;
    public static final int msgqipao_activity=0x7f0300a0;
    public static final int msgqipao_item=0x7f0300a1;
    public static final int msgset_activity=0x7f0300a2;
    public static final int my_hun=0x7f0300a3;
    public static final int myaccount_activity=0x7f0300a4;
    public static final int myaccount_item=0x7f0300a5;
    public static final int mycany_activity=0x7f0300a6;
    public static final int mydt_activity=0x7f0300a7;
    public static final int mydt_item=0x7f0300a8;
    public static final int mygift_item=0x7f0300a9;
    public static final int mygift_list=0x7f0300aa;
    public static final int mygiftlist_activity=0x7f0300ab;
    public static final int mygiftlist_item=0x7f0300ac;
    public static final int myht_item=0x7f0300ad;
    public static final int myinfo_title_activity=0x7f0300ae;
    public static final int mylove_activity=0x7f0300af;
    public static final int mylove_item=0x7f0300b0;
    public static final int mylovesearch_activity=0x7f0300b1;
    public static final int mylx_activity=0x7f0300b2;
    public static final int myq_activity_item=0x7f0300b3;
    public static final int myq_item_right=0x7f0300b4;
    public static final int mywd_item=0x7f0300b5;
    public static final int myxd_list=0x7f0300b6;
    public static final int myxfxd_item=0x7f0300b7;
    public static final int newdt_activity=0x7f0300b8;
    public static final int newdt_title_activity=0x7f0300b9;
    /**
     * This id is unrelated to R$string.next (0x7f060026) even though the names match. The type
     * byte differs, 0x03 against 0x06, so the constant has to come from the class for the resource
     * kind being looked up.
     */
    public static final int next=0x7f0300ba;
    public static final int nickname_dialog=0x7f0300bb;
    public static final int notes_activity_item=0x7f0300bc;
    public static final int openpicture_dialog=0x7f0300bd;
    public static final int orderdes_activity=0x7f0300be;
    public static final int pada_browser_menu_item=0x7f0300bf;
    public static final int passmanger_activity=0x7f0300c0;
    public static final int passpwd_dialog=0x7f0300c1;
    public static final int pay_giftmsg_dialog=0x7f0300c2;
    public static final int pay_pass_activity=0x7f0300c3;
    public static final int pay_result=0x7f0300c4;
    public static final int payconfig_activity=0x7f0300c5;
    public static final int payeco_com_dialog=0x7f0300c6;
    public static final int payeco_plugin_wait_dialog=0x7f0300c7;
    public static final int payeco_quick_alert=0x7f0300c8;
    public static final int payeco_qunar_creditkeyboard=0x7f0300c9;
    public static final int payeco_qunar_keyboard=0x7f0300ca;
    public static final int payeco_qunar_quickpay=0x7f0300cb;
    public static final int payxy_activity=0x7f0300cc;
    public static final int phonefree_activity=0x7f0300cd;
    public static final int phonemanager_activity=0x7f0300ce;
    public static final int phonemanger_item_activity=0x7f0300cf;
    public static final int phonerel_activity=0x7f0300d0;
    public static final int photomanager_dialog=0x7f0300d1;
    public static final int photoun_activity=0x7f0300d2;
    public static final int picture_dialog=0x7f0300d3;
    public static final int pop_view=0x7f0300d4;
    public static final int quwei_title_activity=0x7f0300d5;
    public static final int quwei_title_activity2=0x7f0300d6;
    public static final int register_activity=0x7f0300d7;
    public static final int registerxy_activity=0x7f0300d8;
    public static final int remen_activity=0x7f0300d9;
    public static final int request_dialog=0x7f0300da;
    public static final int request_more_merry=0x7f0300db;
    public static final int request_more_xg=0x7f0300dc;
    public static final int request_more_xl=0x7f0300dd;
    public static final int request_more_xq=0x7f0300de;
    public static final int request_more_zy=0x7f0300df;
    public static final int safecenter_activity=0x7f0300e0;
    public static final int safecenter_details_activity=0x7f0300e1;
    public static final int search_activity=0x7f0300e2;
    public static final int search_result_activity=0x7f0300e3;
    public static final int search_title_activity=0x7f0300e4;
    public static final int sentmsg_view=0x7f0300e5;
    public static final int set_activity=0x7f0300e6;
    public static final int setpaypass_activity=0x7f0300e7;
    public static final int setpaypass_dialog=0x7f0300e8;
    public static final int setting_view=0x7f0300e9;
    public static final int sfrel_activity=0x7f0300ea;
    public static final int simplehud=0x7f0300eb;
    public static final int slid_content=0x7f0300ec;
    public static final int slide_view_merge=0x7f0300ed;
    public static final int slidemenu_activity=0x7f0300ee;
    public static final int slidemenu_left_activity=0x7f0300ef;
    public static final int slidview_item=0x7f0300f0;
    public static final int splus_login_dropdown_item_layout=0x7f0300f1;
    public static final int ss_activity=0x7f0300f2;
    public static final int ss_result_item=0x7f0300f3;
    public static final int sx_layout=0x7f0300f4;
    public static final int sxdwd_activity=0x7f0300f5;
    public static final int sxtxlist_activity=0x7f0300f6;
    public static final int sxtxlist_item=0x7f0300f7;
    public static final int syssxdialog_item=0x7f0300f8;
    public static final int testmain_activity=0x7f0300f9;
    public static final int text_item=0x7f0300fa;
    public static final int title_activity=0x7f0300fb;
    public static final int title_popup=0x7f0300fc;
    public static final int top_activity=0x7f0300fd;
    public static final int topiclist_activity=0x7f0300fe;
    public static final int tuijian_activity=0x7f0300ff;
    public static final int tz_layout=0x7f030100;
    public static final int updataloginpass_activity=0x7f030101;
    public static final int updatapaypass_activity=0x7f030102;
    public static final int update_pass_activity=0x7f030103;
    public static final int upload=0x7f030104;
    public static final int uploadimage_activity=0x7f030105;
    public static final int view1=0x7f030106;
    public static final int view2=0x7f030107;
    public static final int view3=0x7f030108;
    public static final int view_custom=0x7f030109;
    public static final int view_page_item=0x7f03010a;
    public static final int vip_pt=0x7f03010b;
    public static final int vip_title_activity=0x7f03010c;
    public static final int vip_zs=0x7f03010d;
    public static final int voice_time_view=0x7f03010e;
    public static final int wd_activity=0x7f03010f;
    public static final int wdxd_activity=0x7f030110;
    public static final int webview_yb_activity=0x7f030111;
    public static final int welcome_activity=0x7f030112;
    public static final int wheel_areaselect=0x7f030113;
    public static final int wheel_select=0x7f030114;
    public static final int wheel_weight=0x7f030115;
    public static final int wheeldata_select=0x7f030116;
    public static final int wheeldatatwo_select=0x7f030117;
    public static final int writemsg=0x7f030118;
    public static final int wszl_view=0x7f030119;
    public static final int wxpay_item=0x7f03011a;
    public static final int xd_activity=0x7f03011b;
    public static final int xd_activity_item=0x7f03011c;
    public static final int xd_activity_item2=0x7f03011d;
    public static final int xd_head_view=0x7f03011e;
    public static final int xd_title_activity=0x7f03011f;
    public static final int xd_title_activity2=0x7f030120;
    public static final int xd_viewpage=0x7f030121;
    public static final int xdhdong_activity=0x7f030122;
    public static final int xdlist_hearder=0x7f030123;
    public static final int xdvip_item=0x7f030124;
    public static final int xdwd_activity=0x7f030125;
    public static final int xfxd_activity=0x7f030126;
    public static final int xhxd_activity=0x7f030127;
    public static final int xlistview_footer=0x7f030128;
    public static final int xlrel_activity=0x7f030129;
    public static final int xxxx_view=0x7f03012a;
    public static final int xykpay_item=0x7f03012b;
    public static final int ylpay_item=0x7f03012c;
    public static final int yuanfbao_activity=0x7f03012d;
    public static final int zan_view=0x7f03012e;
    public static final int zan_view2=0x7f03012f;
    public static final int zfbpay_item=0x7f030130;
    public static final int zhangfu_activity=0x7f030131;
    public static final int zhengyou_activity=0x7f030132;
    public static final int zj_layout=0x7f030133;
    public static final int zj_layout2=0x7f030134;
    public static final int zjfklist_activity=0x7f030135;
    /**
     * The last entry is 0x136 = 310, giving 311 layouts in all. Inserting a name in the middle of
     * this order moves every later index up by one. The values therefore stay correct only when
     * they change together with the resource table.
     */
    public static final int zjfklist_item=0x7f030136;
    /**
     * All members are static, so no instance is needed to read any id.
     */
    public R$layout() {
	}
}
