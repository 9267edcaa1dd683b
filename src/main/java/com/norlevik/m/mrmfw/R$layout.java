/*
 * Layout resource IDs, each naming an XML layout that code inflates, for example through
 * setContentView or LayoutInflater.inflate. Every value has the high half 0x7f03. The low half
 * climbs from 0x0000 for _shopping_car_row to 0x007c for wuliu_row in the names' sorted order,
 * with the leading underscore sorting first. Several names also appear in other resource classes
 * with other numbers, so the class a constant is read from decides which resource is meant.
 */
package com.norlevik.m.mrmfw;

public final class R$layout {
        /**
         * _shopping_car_row (0x00) and shopping_car_row (0x74) are different layouts, because the
         * leading underscore is part of the name.
         */
        public static final int _shopping_car_row=0x7f030000;
        /**
         * The activity_ layouts fill 0x01 to 0x10 in sorted order, from activity_capture to
         * activity_title.
         */
        public static final int activity_capture=0x7f030001;
        public static final int activity_collection=0x7f030002;
        public static final int activity_find_pwd=0x7f030003;
        public static final int activity_home=0x7f030004;
        public static final int activity_industry_news=0x7f030005;
        public static final int activity_init=0x7f030006;
        public static final int activity_letter=0x7f030007;
        public static final int activity_login=0x7f030008;
        public static final int activity_main=0x7f030009;
        public static final int activity_member_center=0x7f03000a;
        public static final int activity_product_classify=0x7f03000b;
        public static final int activity_product_property=0x7f03000c;
        public static final int activity_register=0x7f03000d;
        public static final int activity_shop_center=0x7f03000e;
        public static final int activity_shopping_car=0x7f03000f;
        public static final int activity_title=0x7f030010;
        /**
         * add_address_layout (0x11) and fragment_add_address (0x23) are separate layouts, and the
         * view ID add_address is another value again, 0x7f090054.
         */
        public static final int add_address_layout=0x7f030011;
        public static final int area_row=0x7f030012;
        public static final int auto_search_row=0x7f030013;
        public static final int auto_search_view=0x7f030014;
        public static final int base_info_layout=0x7f030015;
        /**
         * buy_query_order_row_0 to buy_query_order_row_3 take the consecutive values 0x16 to 0x19.
         * So, for example, the row for index 2 is 0x7f030016 + 2 = 0x7f030018.
         */
        public static final int buy_query_order_row_0=0x7f030016;
        public static final int buy_query_order_row_1=0x7f030017;
        public static final int buy_query_order_row_2=0x7f030018;
        public static final int buy_query_order_row_3=0x7f030019;
        public static final int camera=0x7f03001a;
        public static final int check_pay_info_layout=0x7f03001b;
        public static final int contact_way_layout=0x7f03001c;
        /**
         * The five custom_*_spinner layouts are consecutive from 0x1d to 0x21, ordered changye,
         * city, fhangye, province, town.
         */
        public static final int custom_changye_spinner=0x7f03001d;
        public static final int custom_city_spinner=0x7f03001e;
        public static final int custom_fhangye_spinner=0x7f03001f;
        public static final int custom_province_spinner=0x7f030020;
        public static final int custom_town_spinner=0x7f030021;
        public static final int expandable_list_view=0x7f030022;
        /**
         * The fragment_ layouts run from 0x23 to 0x3e in sorted order. Each one is inflated on its
         * own, and none implies another.
         */
        public static final int fragment_add_address=0x7f030023;
        public static final int fragment_address_manager1=0x7f030024;
        public static final int fragment_all_product=0x7f030025;
        public static final int fragment_barcode_result=0x7f030026;
        public static final int fragment_base_info=0x7f030027;
        public static final int fragment_company_news=0x7f030028;
        public static final int fragment_contact_way=0x7f030029;
        public static final int fragment_info_check=0x7f03002a;
        public static final int fragment_level_message=0x7f03002b;
        public static final int fragment_member_base_info=0x7f03002c;
        public static final int fragment_member_contact_way=0x7f03002d;
        public static final int fragment_news_detail=0x7f03002e;
        public static final int fragment_order_detail=0x7f03002f;
        public static final int fragment_order_query=0x7f030030;
        public static final int fragment_pay=0x7f030031;
        public static final int fragment_platform_introduce=0x7f030032;
        public static final int fragment_product_detail=0x7f030033;
        public static final int fragment_product_img=0x7f030034;
        public static final int fragment_search=0x7f030035;
        public static final int fragment_search_center=0x7f030036;
        public static final int fragment_search_product=0x7f030037;
        public static final int fragment_search_shop=0x7f030038;
        public static final int fragment_send_goods=0x7f030039;
        public static final int fragment_shop_detail=0x7f03003a;
        public static final int fragment_shop_introduce=0x7f03003b;
        public static final int fragment_shop_manager=0x7f03003c;
        public static final int fragment_view_logistatics=0x7f03003d;
        public static final int fragment_wuliu_list=0x7f03003e;
        public static final int full_shopping_car_layout1=0x7f03003f;
        public static final int home_function_layout=0x7f030040;
        public static final int home_gallery_layout=0x7f030041;
        /**
         * home_img_area_layout (0x42) and home_img_area_layout2 (0x43) are distinct layouts.
         */
        public static final int home_img_area_layout=0x7f030042;
        public static final int home_img_area_layout2=0x7f030043;
        public static final int home_product_list_row=0x7f030044;
        public static final int home_search_layout=0x7f030045;
        public static final int letter_row=0x7f030046;
        public static final int list_item=0x7f030047;
        public static final int list_layout=0x7f030048;
        public static final int load=0x7f030049;
        public static final int load_progressbar=0x7f03004a;
        public static final int login_member_top=0x7f03004b;
        public static final int manager_address_row=0x7f03004c;
        public static final int member_base_info_layout=0x7f03004d;
        public static final int member_contact_way_layout=0x7f03004e;
        public static final int member_row=0x7f03004f;
        public static final int msg_view=0x7f030050;
        public static final int mygridview_item=0x7f030051;
        /**
         * navigation_top here is 0x7f030052, a layout, while the drawable class holds a
         * navigation_top of 0x7f02004b. Inflating needs this one, and an image lookup needs the
         * other.
         */
        public static final int navigation_top=0x7f030052;
        public static final int navigation_top_layout=0x7f030053;
        public static final int navigation_top_member=0x7f030054;
        public static final int news_row=0x7f030055;
        public static final int news_type_pop_row=0x7f030056;
        public static final int news_type_view=0x7f030057;
        public static final int order_product_row=0x7f030058;
        /**
         * This pager is the layout 0x7f030059. The view ID pager is 0x7f09009d and cannot stand in
         * for it.
         */
        public static final int pager=0x7f030059;
        public static final int popularity_row=0x7f03005a;
        public static final int product_classify_layout=0x7f03005b;
        public static final int product_list_row=0x7f03005c;
        public static final int product_type_group_row=0x7f03005d;
        public static final int product_type_pop_row=0x7f03005e;
        public static final int product_type_row=0x7f03005f;
        public static final int production_collect_row=0x7f030060;
        public static final int province_row=0x7f030061;
        public static final int query_order_group_row_=0x7f030062;
        public static final int query_order_top=0x7f030063;
        /**
         * register_layout1 and register_layout2 sit at 0x64 and 0x65, just before
         * reset_password_layout at 0x66.
         */
        public static final int register_layout1=0x7f030064;
        public static final int register_layout2=0x7f030065;
        public static final int reset_password_layout=0x7f030066;
        public static final int select_province_layout=0x7f030067;
        /**
         * sell_query_order_row_0 to sell_query_order_row_3 are consecutive, 0x68 to 0x6b. They
         * mirror the buy rows in shape but carry their own numbers.
         */
        public static final int sell_query_order_row_0=0x7f030068;
        public static final int sell_query_order_row_1=0x7f030069;
        public static final int sell_query_order_row_2=0x7f03006a;
        public static final int sell_query_order_row_3=0x7f03006b;
        public static final int shop_classify_layout=0x7f03006c;
        public static final int shop_collect_row=0x7f03006d;
        public static final int shop_detail_product_classify=0x7f03006e;
        public static final int shop_detail_product_type_group_row=0x7f03006f;
        public static final int shop_detail_product_type_row=0x7f030070;
        public static final int shop_row=0x7f030071;
        public static final int shoponelocation=0x7f030072;
        /**
         * shopping_car_group_row (0x73) and shopping_car_row (0x74) are adjacent but separate.
         */
        public static final int shopping_car_group_row=0x7f030073;
        public static final int shopping_car_row=0x7f030074;
        /**
         * The tab_indicator layout is 0x7f030075. The drawable with the same name is 0x7f02007a.
         */
        public static final int tab_indicator=0x7f030075;
        public static final int tb_munion_aditem=0x7f030076;
        public static final int tb_munion_adview=0x7f030077;
        public static final int umeng_common_download_notification=0x7f030078;
        public static final int umeng_update_dialog=0x7f030079;
        public static final int unlogin_member_top=0x7f03007a;
        public static final int without_info=0x7f03007b;
        /**
         * wuliu_row holds 0x7f03007c, the highest layout value. The xml class also has wuliu, with
         * a different number.
         */
        public static final int wuliu_row=0x7f03007c;
    }
