/*
 * Drawable resource IDs that callers hand to resource lookups or image views to get an image,
 * shape or selector. Every constant shares the high half 0x7f02. The low half runs from 0x0000
 * (ad1) to 0x00a5 (welcome) and rises in step with the sorted names, so a name's neighbours hold
 * the next lower and higher numbers. Each field is a static final int set from a literal, so Java
 * copies the number into every class that reads it. A changed value here does not reach those
 * readers until they are compiled again.
 */
package com.norlevik.m.mrmfw;

public final class R$drawable {
        /**
         * ad1 to ad4 hold the consecutive values 0x7f020000 to 0x7f020003.
         */
        public static final int ad1=0x7f020000;
        public static final int ad2=0x7f020001;
        public static final int ad3=0x7f020002;
        public static final int ad4=0x7f020003;
        public static final int add_address=0x7f020004;
        public static final int add_fav=0x7f020005;
        public static final int adver=0x7f020006;
        public static final int arrow=0x7f020007;
        public static final int back=0x7f020008;
        /**
         * banner1, banner2 and banner3 are three separate images at 0x09, 0x0a and 0x0b. Showing a
         * different banner means choosing a different constant, not a different state of one
         * image.
         */
        public static final int banner1=0x7f020009;
        public static final int banner2=0x7f02000a;
        public static final int banner3=0x7f02000b;
        public static final int bg=0x7f02000c;
        /**
         * The dec and inc item drawables are two IDs, 0x0d and 0x0e. Using one for the other swaps
         * the pictures but raises no error.
         */
        public static final int bg_img_btn_dish_item_dec=0x7f02000d;
        public static final int bg_img_btn_dish_item_inc=0x7f02000e;
        public static final int bg_rect=0x7f02000f;
        public static final int bg_rect_red=0x7f020010;
        public static final int blue_bg_rect=0x7f020011;
        public static final int bottom=0x7f020012;
        public static final int collection_line=0x7f020013;
        public static final int delete_icon=0x7f020014;
        /**
         * dot_focused and dot_normal (0x15, 0x16) and dotoff and doton (0x17, 0x18) are four
         * distinct IDs. Code that pairs one of each family gets mismatched images without any
         * failure.
         */
        public static final int dot_focused=0x7f020015;
        public static final int dot_normal=0x7f020016;
        public static final int dotoff=0x7f020017;
        public static final int doton=0x7f020018;
        public static final int down_arrow=0x7f020019;
        public static final int empty_car=0x7f02001a;
        public static final int enter_shop=0x7f02001b;
        public static final int gralleyhome=0x7f02001c;
        public static final int gray_text_bg_rect=0x7f02001d;
        /**
         * home (0x1e) and home_pressed (0x29) are two independent IDs rather than two states of
         * one ID. The same split holds for member, news, product and shop and their _pressed
         * partners.
         */
        public static final int home=0x7f02001e;
        public static final int home_center=0x7f02001f;
        public static final int home_classify_area=0x7f020020;
        public static final int home_classify_area_pressed=0x7f020021;
        public static final int home_classify_layout_bg=0x7f020022;
        public static final int home_classify_popularity_layout_bg=0x7f020023;
        public static final int home_classify_type=0x7f020024;
        public static final int home_classify_type_pressed=0x7f020025;
        public static final int home_message_icon=0x7f020026;
        public static final int home_navigation_search=0x7f020027;
        public static final int home_plarform_introduce_icon=0x7f020028;
        public static final int home_pressed=0x7f020029;
        /**
         * home_qr_code_icon (0x2a) and home_qr_txm (0x2b) are distinct drawables despite the
         * shared stem.
         */
        public static final int home_qr_code_icon=0x7f02002a;
        public static final int home_qr_txm=0x7f02002b;
        public static final int home_shoping_search=0x7f02002c;
        public static final int home_shopping_cart_icon=0x7f02002d;
        public static final int ico9=0x7f02002e;
        public static final int icon_without_info=0x7f02002f;
        public static final int info=0x7f020030;
        public static final int infoicon=0x7f020031;
        public static final int init_button=0x7f020032;
        public static final int init_img=0x7f020033;
        public static final int init_img3=0x7f020034;
        public static final int item_border=0x7f020035;
        public static final int item_border_selected=0x7f020036;
        public static final int list_selector=0x7f020037;
        public static final int loading=0x7f020038;
        public static final int login_password=0x7f020039;
        public static final int login_user_name=0x7f02003a;
        public static final int logo=0x7f02003b;
        public static final int logout=0x7f02003c;
        public static final int map_ico=0x7f02003d;
        public static final int member=0x7f02003e;
        public static final int member_car=0x7f02003f;
        public static final int member_collect=0x7f020040;
        public static final int member_message=0x7f020041;
        public static final int member_pressed=0x7f020042;
        public static final int member_top_bg=0x7f020043;
        /**
         * mm_title_back_btn and its focused, normal and pressed variants occupy 0x44 to 0x47. Each
         * is its own resource, and passing one does not bring in the others.
         */
        public static final int mm_title_back_btn=0x7f020044;
        public static final int mm_title_back_focused=0x7f020045;
        public static final int mm_title_back_normal=0x7f020046;
        public static final int mm_title_back_pressed=0x7f020047;
        public static final int mmtitle_bg_alpha=0x7f020048;
        public static final int navbar=0x7f020049;
        /**
         * navigation_text_color is a drawable-type ID (high half 0x7f02), not one of the
         * color-class IDs. Code that needs an entry from the color class must not be given this
         * value.
         */
        public static final int navigation_text_color=0x7f02004a;
        public static final int navigation_top=0x7f02004b;
        public static final int news=0x7f02004c;
        public static final int news_arrow=0x7f02004d;
        public static final int news_pressed=0x7f02004e;
        public static final int news_type_bg_rect=0x7f02004f;
        public static final int operation=0x7f020050;
        public static final int orange_bg_rect=0x7f020051;
        public static final int order_icon1=0x7f020052;
        public static final int order_icon2=0x7f020053;
        public static final int order_icon3=0x7f020054;
        public static final int order_icon4=0x7f020055;
        public static final int pane1=0x7f020056;
        public static final int pane2=0x7f020057;
        public static final int portrait=0x7f020058;
        public static final int position=0x7f020059;
        public static final int pro=0x7f02005a;
        public static final int product=0x7f02005b;
        public static final int product_collect=0x7f02005c;
        public static final int product_delete=0x7f02005d;
        public static final int product_pressed=0x7f02005e;
        public static final int product_share=0x7f02005f;
        public static final int product_type_child_row_bg=0x7f020060;
        public static final int product_type_row_arrow=0x7f020061;
        public static final int product_type_row_bg=0x7f020062;
        public static final int product_type_row_down_arrow=0x7f020063;
        public static final int red_bg_rect=0x7f020064;
        public static final int red_text_bg_rect=0x7f020065;
        public static final int refresh1=0x7f020066;
        public static final int round=0x7f020067;
        public static final int search_ico=0x7f020068;
        public static final int search_record_icon=0x7f020069;
        /**
         * The navigation selector IDs run from 0x6a to 0x6e, one for each of member, home, news,
         * product and shop.
         */
        public static final int selector_navigaion_member=0x7f02006a;
        public static final int selector_navigation_home=0x7f02006b;
        public static final int selector_navigation_news=0x7f02006c;
        public static final int selector_navigation_product=0x7f02006d;
        public static final int selector_navigation_shop=0x7f02006e;
        /**
         * selector_type1 (0x6f) and selector_type1_ (0x70) differ only by a trailing underscore,
         * yet they are separate resources. The same holds for selector_type2 (0x71) and
         * selector_type2_ (0x72).
         */
        public static final int selector_type1=0x7f02006f;
        public static final int selector_type1_=0x7f020070;
        public static final int selector_type2=0x7f020071;
        public static final int selector_type2_=0x7f020072;
        public static final int shop=0x7f020073;
        public static final int shop_pressed=0x7f020074;
        public static final int shop_tel=0x7f020075;
        public static final int shopping_bg_rect=0x7f020076;
        public static final int shopping_car_icon=0x7f020077;
        public static final int show_cate=0x7f020078;
        /**
         * tab_focus, tab_indicator, tab_press, tab_selected and tab_unselected take 0x79 to 0x7d.
         * A layout ID is also named tab_indicator, but it has a different number.
         */
        public static final int tab_focus=0x7f020079;
        public static final int tab_indicator=0x7f02007a;
        public static final int tab_press=0x7f02007b;
        public static final int tab_selected=0x7f02007c;
        public static final int tab_unselected=0x7f02007d;
        public static final int tb_munion_icon=0x7f02007e;
        public static final int tb_munion_item_selector=0x7f02007f;
        public static final int tel_text_bg_rect=0x7f020080;
        public static final int text_bg_rect=0x7f020081;
        public static final int transaction_manager_down_bg=0x7f020082;
        public static final int trollery=0x7f020083;
        /**
         * The type1 and type2 rectangle variants, with and without a trailing underscore, fill
         * 0x84 to 0x89. Each name resolves to exactly one of these six values.
         */
        public static final int type1_blue_bg_rect=0x7f020084;
        public static final int type1_blue_bg_rect_=0x7f020085;
        public static final int type1_white_bg_rect_=0x7f020086;
        public static final int type2_blue_bg_rect=0x7f020087;
        public static final int type2_blue_bg_rect_=0x7f020088;
        public static final int type2_white_bg_rect=0x7f020089;
        /**
         * type_pressed_text_color and type_text_color are drawable IDs at 0x8a and 0x8b, not
         * color-class IDs.
         */
        public static final int type_pressed_text_color=0x7f02008a;
        public static final int type_text_color=0x7f02008b;
        /**
         * Entries 0x8c through 0xa3 share one name prefix and sit together because they sort
         * together.
         */
        public static final int umeng_common_gradient_green=0x7f02008c;
        public static final int umeng_common_gradient_orange=0x7f02008d;
        public static final int umeng_common_gradient_red=0x7f02008e;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02008f;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020090;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020091;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020092;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020093;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020094;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020095;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020096;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020097;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020098;
        public static final int umeng_update_button_check_selector=0x7f020099;
        public static final int umeng_update_button_close_bg_selector=0x7f02009a;
        public static final int umeng_update_button_ok_bg_focused=0x7f02009b;
        public static final int umeng_update_button_ok_bg_normal=0x7f02009c;
        public static final int umeng_update_button_ok_bg_selector=0x7f02009d;
        public static final int umeng_update_button_ok_bg_tap=0x7f02009e;
        public static final int umeng_update_close_bg_normal=0x7f02009f;
        public static final int umeng_update_close_bg_tap=0x7f0200a0;
        public static final int umeng_update_dialog_bg=0x7f0200a1;
        public static final int umeng_update_title_bg=0x7f0200a2;
        public static final int umeng_update_wifi_disable=0x7f0200a3;
        public static final int unenable_bg_rect=0x7f0200a4;
        /**
         * welcome holds 0x7f0200a5, the highest drawable value in the class.
         */
        public static final int welcome=0x7f0200a5;
    }
