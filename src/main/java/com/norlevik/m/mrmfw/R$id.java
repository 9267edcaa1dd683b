/*
 * View ID constants that code passes to calls such as findViewById to reach a widget declared in a
 * layout, or uses wherever a unique int key is needed. Every value shares the high half 0x7f09,
 * and the low halves range from 0x0000 to 0x0116. Unlike the drawable and layout classes, these
 * values do not follow name order: LoginName is 0x24, while about_version_code, next in the list,
 * is 0x0e. So no ID can be inferred from its neighbours. The fields are static final int literals
 * that Java inlines into readers, so renumbering one takes effect only after those readers are
 * recompiled.
 */
package com.norlevik.m.mrmfw;

public final class R$id {
        /**
         * LoginName (0x24) and login_name (0x2c) are two separate IDs because Java names are
         * case-sensitive. Using the wrong one finds a different view, or none at all.
         */
        public static final int LoginName=0x7f090024;
        public static final int about_version_code=0x7f09000e;
        public static final int accepter=0x7f090051;
        public static final int ad_image=0x7f0900ff;
        public static final int add_address=0x7f090054;
        public static final int add_car=0x7f09003c;
        public static final int add_num=0x7f090016;
        public static final int add_time=0x7f0900bb;
        public static final int address=0x7f09004e;
        public static final int all_product=0x7f0900a1;
        public static final int app_name=0x7f0900cb;
        /**
         * area (0x59), area_name (0x55) and area_arrow (0xc9) are unrelated numbers despite the
         * shared stem.
         */
        public static final int area=0x7f090059;
        public static final int area_arrow=0x7f0900c9;
        public static final int area_name=0x7f090055;
        public static final int arrow=0x7f0900ec;
        /**
         * auto_focus and the names that follow it numerically (decode, decode_failed,
         * decode_succeeded, encode_failed, encode_succeeded, launch_product_query, quit,
         * restart_preview, return_scan_result and the two search_book_contents results) hold the
         * lowest values, 0x00 to 0x0b. gridview comes next at 0x0c.
         */
        public static final int auto_focus=0x7f090000;
        public static final int auto_text=0x7f090056;
        public static final int back=0x7f090087;
        public static final int barcode_scan=0x7f0900a9;
        public static final int base_info=0x7f0900a2;
        public static final int bottom_layout=0x7f090018;
        public static final int btn_cancel_scan=0x7f090066;
        /**
         * button1 and button2 are adjacent at 0x64 and 0x65, but button3 and button4 sit at 0xe2
         * and 0xe3. Adding 2 to button1 therefore yields 0x66 (btn_cancel_scan), not button3.
         */
        public static final int button1=0x7f090064;
        public static final int button2=0x7f090065;
        public static final int button3=0x7f0900e2;
        public static final int button4=0x7f0900e3;
        public static final int button_back=0x7f090040;
        public static final int buy_now=0x7f09003b;
        public static final int c=0x7f090047;
        public static final int center_layout=0x7f090061;
        /**
         * changye, changyebar and changye_search hold 0x6e, 0x6f and 0x70, and fhangye, fhangyebar
         * and fhangye_search hold 0x74 to 0x76. Each name is its own constant.
         */
        public static final int changye=0x7f09006e;
        public static final int changye_search=0x7f090070;
        public static final int changyebar=0x7f09006f;
        public static final int check_code=0x7f090026;
        public static final int check_logistatics=0x7f090086;
        /**
         * city (0x49) and citybar/city_search (0x71, 0x72) are far apart. So are province (0x45)
         * and province_search (0x78), and town (0x4d) and townbar/town_search (0x79, 0x7a).
         */
        public static final int city=0x7f090049;
        public static final int city_grid=0x7f0900ba;
        public static final int city_name=0x7f0900bc;
        public static final int city_search=0x7f090072;
        public static final int citybar=0x7f090071;
        public static final int code=0x7f09009e;
        public static final int collect=0x7f090036;
        public static final int company_news=0x7f0900a3;
        public static final int contact_way=0x7f0900a4;
        public static final int contactor=0x7f09005e;
        public static final int contacts=0x7f0900c8;
        public static final int content=0x7f09007e;
        public static final int cp=0x7f090048;
        public static final int currenthint=0x7f0900f7;
        public static final int currentlocation=0x7f0900f8;
        public static final int cursor=0x7f090022;
        public static final int d=0x7f09004b;
        public static final int decode=0x7f090001;
        public static final int decode_failed=0x7f090002;
        public static final int decode_succeeded=0x7f090003;
        /**
         * delete, delete_address, delete_product and delete_shop are four IDs: 0xfd, 0xc6, 0x10
         * and 0xfc. A click handler that switches on the view ID must list each one it means to
         * handle.
         */
        public static final int delete=0x7f0900fd;
        public static final int delete_address=0x7f0900c6;
        public static final int delete_product=0x7f090010;
        public static final int delete_shop=0x7f0900fc;
        public static final int deschint=0x7f0900f9;
        public static final int desclocation=0x7f0900fa;
        public static final int detail=0x7f090094;
        public static final int detail_address=0x7f09004f;
        public static final int dp=0x7f09004c;
        /**
         * edit_address (0xc5) and edit_img (0xc0) are separate targets.
         */
        public static final int edit_address=0x7f0900c5;
        public static final int edit_img=0x7f0900c0;
        public static final int email=0x7f09005f;
        public static final int empty_car=0x7f09003e;
        public static final int emscode=0x7f0900a7;
        public static final int emsname=0x7f0900a6;
        public static final int encode_failed=0x7f090004;
        public static final int encode_succeeded=0x7f090005;
        public static final int end_time=0x7f0900c4;
        public static final int enter_shop=0x7f090092;
        public static final int error=0x7f09007b;
        public static final int fhangye=0x7f090074;
        public static final int fhangye_search=0x7f090076;
        public static final int fhangyebar=0x7f090075;
        public static final int find_pass=0x7f090032;
        public static final int full_car=0x7f0900a8;
        public static final int go=0x7f09003f;
        public static final int grade=0x7f09005c;
        public static final int gridview=0x7f09000c;
        public static final int hangye=0x7f09007d;
        public static final int head=0x7f090057;
        public static final int head_line=0x7f090039;
        public static final int home_search=0x7f0900cd;
        public static final int icon=0x7f0900fe;
        public static final int img=0x7f0900d9;
        public static final int include1=0x7f09001e;
        public static final int industry=0x7f09005a;
        public static final int industry_select=0x7f0900ea;
        public static final int introduce=0x7f0900ab;
        public static final int itemcolor=0x7f0900ca;
        public static final int jiazai=0x7f0900d8;
        public static final int kuaidi=0x7f09006a;
        public static final int launch_product_query=0x7f090006;
        /**
         * layout1 to layout4 are 0x2a, 0x2d, 0x31 and 0xe9. The digits in the names do not map to
         * evenly spaced values.
         */
        public static final int layout1=0x7f09002a;
        public static final int layout2=0x7f09002d;
        public static final int layout3=0x7f090031;
        public static final int layout4=0x7f0900e9;
        public static final int layout_content=0x7f09008a;
        public static final int left=0x7f0900b8;
        public static final int letter=0x7f090037;
        public static final int linearLayout1=0x7f09001f;
        public static final int list_view=0x7f09003a;
        public static final int liuyan=0x7f090063;
        public static final int liuyanet=0x7f090069;
        public static final int loading=0x7f090103;
        public static final int loadmore_text=0x7f0900be;
        public static final int locationhint=0x7f0900fb;
        public static final int login=0x7f090030;
        public static final int login_name=0x7f09002c;
        public static final int login_view=0x7f0900bf;
        public static final int logout=0x7f0900ce;
        public static final int main=0x7f090035;
        public static final int main_address=0x7f090091;
        public static final int main_layout=0x7f09003d;
        public static final int message=0x7f0900aa;
        public static final int mjly=0x7f090083;
        public static final int mobile=0x7f090053;
        /**
         * name, like every ID here, is a single constant for the whole program. Every layout that
         * declares a view with this name gets 0x7f090058, so findViewById tells them apart only by
         * which view tree it searches.
         */
        public static final int name=0x7f090058;
        public static final int news_from=0x7f0900d1;
        /**
         * news_img1, news_img2 and news_img3 are consecutive, 0xd3 to 0xd5, so news_img1 + 2
         * equals news_img3.
         */
        public static final int news_img1=0x7f0900d3;
        public static final int news_img2=0x7f0900d4;
        public static final int news_img3=0x7f0900d5;
        public static final int news_title=0x7f0900d0;
        public static final int news_type=0x7f090029;
        public static final int news_type_name=0x7f0900d6;
        /**
         * num (0x14), subtract_num (0x15) and add_num (0x16) are adjacent. numminus (0x8f) and
         * numadd (0x90) form a second, separate minus/plus pair.
         */
        public static final int num=0x7f090014;
        public static final int numadd=0x7f090090;
        public static final int number=0x7f0900d7;
        public static final int numminus=0x7f09008f;
        public static final int operate=0x7f0900c7;
        public static final int operation=0x7f0900cc;
        public static final int order_id=0x7f0900a5;
        public static final int order_sn=0x7f090080;
        public static final int order_status=0x7f09007f;
        public static final int p=0x7f090043;
        public static final int pager=0x7f09009d;
        /**
         * pane1 to pane7 run without a gap from 0xb0 to 0xb6, so pane1 + 6 equals pane7. The
         * drawable class also has pane1 and pane2, but with values 0x7f020056 and 0x7f020057.
         */
        public static final int pane1=0x7f0900b0;
        public static final int pane2=0x7f0900b1;
        public static final int pane3=0x7f0900b2;
        public static final int pane4=0x7f0900b3;
        public static final int pane5=0x7f0900b4;
        public static final int pane6=0x7f0900b5;
        public static final int pane7=0x7f0900b6;
        /**
         * pass (0xe7), pass_word (0x25) and password (0xe8) are three distinct views, and only
         * pass and password are numeric neighbours.
         */
        public static final int pass=0x7f0900e7;
        public static final int pass_word=0x7f090025;
        public static final int password=0x7f0900e8;
        public static final int pay=0x7f09001b;
        public static final int point_layout=0x7f090096;
        public static final int popularity=0x7f0900da;
        public static final int posttime=0x7f090081;
        public static final int pp=0x7f090044;
        public static final int preview_view=0x7f09001c;
        public static final int price=0x7f090013;
        public static final int pro=0x7f0900eb;
        public static final int probar=0x7f090077;
        public static final int product=0x7f09009b;
        public static final int product_collect=0x7f090021;
        public static final int product_icon=0x7f0900b7;
        public static final int product_img=0x7f09008b;
        public static final int product_list=0x7f090068;
        public static final int product_logo=0x7f090011;
        public static final int product_name=0x7f090012;
        public static final int product_num=0x7f09008d;
        public static final int product_popularity=0x7f0900e0;
        public static final int product_price=0x7f09008e;
        public static final int product_share=0x7f09008c;
        public static final int product_title=0x7f0900df;
        public static final int product_type_name=0x7f0900dd;
        /**
         * progress (0x2f), progressBar2 (0xbd) and progress_frame (0x101) are unrelated values.
         * progressBar2 keeps its mixed case as written.
         */
        public static final int progress=0x7f09002f;
        public static final int progressBar2=0x7f0900bd;
        public static final int progress_frame=0x7f090101;
        public static final int promoter_frame=0x7f090100;
        public static final int province=0x7f090045;
        public static final int province_name=0x7f0900e1;
        public static final int province_search=0x7f090078;
        public static final int quit=0x7f090007;
        public static final int range=0x7f09005b;
        public static final int realtabcontent=0x7f090034;
        public static final int receive_name=0x7f090050;
        public static final int register=0x7f090033;
        /**
         * register (0x33), register1 (0xe4) and register2 (0xed) are three separate IDs, and
         * register1 is not register + 1.
         */
        public static final int register1=0x7f0900e4;
        public static final int register2=0x7f0900ed;
        public static final int reset_pass=0x7f0900ef;
        public static final int restart_preview=0x7f090008;
        public static final int return_scan_result=0x7f090009;
        public static final int scan_times=0x7f0900d2;
        public static final int search=0x7f090099;
        public static final int search_book_contents_failed=0x7f09000a;
        public static final int search_book_contents_succeeded=0x7f09000b;
        public static final int search_text=0x7f090098;
        public static final int select_changye=0x7f09006d;
        public static final int select_city=0x7f090046;
        public static final int select_fhangye=0x7f090073;
        public static final int select_province=0x7f090042;
        public static final int select_town=0x7f09004a;
        public static final int sell_num=0x7f0900b9;
        public static final int set_pass=0x7f0900ee;
        public static final int shop=0x7f09009c;
        public static final int shop_address=0x7f0900f5;
        public static final int shop_collect=0x7f090020;
        public static final int shop_desc=0x7f0900f6;
        public static final int shop_img=0x7f0900f3;
        public static final int shop_logo=0x7f09009f;
        public static final int shop_name=0x7f090067;
        public static final int shop_popularity=0x7f0900f2;
        public static final int shop_tel=0x7f0900f4;
        public static final int shop_title=0x7f0900f0;
        public static final int shop_user_name=0x7f0900f1;
        public static final int shopping_car=0x7f090038;
        public static final int shuliang=0x7f090062;
        public static final int split=0x7f09000f;
        public static final int start_time=0x7f09005d;
        public static final int status_msg=0x7f090102;
        public static final int style=0x7f090084;
        public static final int submit=0x7f090027;
        public static final int subtract_num=0x7f090015;
        public static final int summary=0x7f090060;
        public static final int tel=0x7f090052;
        public static final int tel_num=0x7f0900e6;
        public static final int testScrollview=0x7f090028;
        public static final int textview_title=0x7f090041;
        /**
         * title (0x2b), title1 (0x2e) and textview_title (0x41) each find a different view.
         */
        public static final int title=0x7f09002b;
        public static final int title1=0x7f09002e;
        public static final int top=0x7f0900cf;
        public static final int top_layout=0x7f090097;
        public static final int top_search=0x7f09009a;
        public static final int total_count=0x7f090019;
        public static final int total_price=0x7f09001a;
        public static final int totalmoney=0x7f090082;
        public static final int town=0x7f09004d;
        public static final int town_search=0x7f09007a;
        public static final int townbar=0x7f090079;
        /**
         * type (0xa0) is far from type1 and type2 (0x88, 0x89), which are adjacent to each other.
         */
        public static final int type=0x7f0900a0;
        public static final int type1=0x7f090088;
        public static final int type2=0x7f090089;
        public static final int type_arrow=0x7f0900dc;
        public static final int type_group_name=0x7f0900db;
        public static final int type_name=0x7f0900de;
        /**
         * The sixteen IDs from 0x104 to 0x113 share one name prefix and are contiguous. loading
         * (0x103) sits just before them and unlogin_view (0x114) just after.
         */
        public static final int umeng_common_icon_view=0x7f090104;
        public static final int umeng_common_notification=0x7f090108;
        public static final int umeng_common_notification_controller=0x7f090105;
        public static final int umeng_common_progress_bar=0x7f09010b;
        public static final int umeng_common_progress_text=0x7f09010a;
        public static final int umeng_common_rich_notification_cancel=0x7f090107;
        public static final int umeng_common_rich_notification_continue=0x7f090106;
        public static final int umeng_common_title=0x7f090109;
        public static final int umeng_update_content=0x7f09010f;
        public static final int umeng_update_frame=0x7f09010c;
        public static final int umeng_update_id_cancel=0x7f090112;
        public static final int umeng_update_id_check=0x7f090110;
        public static final int umeng_update_id_close=0x7f09010e;
        public static final int umeng_update_id_ignore=0x7f090113;
        public static final int umeng_update_id_ok=0x7f090111;
        public static final int umeng_update_wifi_indicator=0x7f09010d;
        public static final int unlogin_view=0x7f090114;
        public static final int user=0x7f0900e5;
        public static final int user_degree=0x7f0900c3;
        public static final int user_id=0x7f0900c2;
        public static final int user_img=0x7f0900c1;
        /**
         * user_login (0x115) and user_register (0x116) close the range, and 0x116 is the largest
         * ID in the class.
         */
        public static final int user_login=0x7f090115;
        public static final int user_name=0x7f090085;
        public static final int user_register=0x7f090116;
        /**
         * vPager (0x23), view_pager (0x95), viewpager (0xac) and pager (0x9d) are four different
         * constants. A lookup finds only the pager declared under that exact name.
         */
        public static final int vPager=0x7f090023;
        /**
         * v_dot0, v_dot1 and v_dot2 are consecutive at 0xad to 0xaf, directly after viewpager at
         * 0xac.
         */
        public static final int v_dot0=0x7f0900ad;
        public static final int v_dot1=0x7f0900ae;
        public static final int v_dot2=0x7f0900af;
        public static final int view_pager=0x7f090095;
        public static final int viewfinder_view=0x7f09001d;
        public static final int viewpager=0x7f0900ac;
        public static final int web=0x7f09007c;
        /**
         * web (0x7c) and webview (0x0d) are distinct IDs. A layout ID also exists for pager, but
         * the view ID pager is 0x7f09009d.
         */
        public static final int webview=0x7f09000d;
        public static final int yanse=0x7f090017;
        public static final int youfei=0x7f090093;
        public static final int youhui=0x7f09006c;
        public static final int yunhui=0x7f09006b;
    }
