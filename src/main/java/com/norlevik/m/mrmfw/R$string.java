/*
 * String resource IDs passed to getString or setText to fetch text for the current locale. The
 * number is only a key, never the text itself. Every value has the high half 0x7f0a, with low
 * halves from 0x0000 to 0x0038 assigned out of name order. These are inlined static final
 * literals, so callers must be rebuilt to see a changed number.
 */
package com.norlevik.m.mrmfw;

public final class R$string {
        /**
         * Cancel and Ensure start with capitals, so they sort before all lowercase names. Their
         * values, 0x0a and 0x09, do not follow that order.
         */
        public static final int Cancel=0x7f0a000a;
        public static final int Ensure=0x7f0a0009;
        public static final int UMAppUpdate=0x7f0a0033;
        public static final int UMBreak_Network=0x7f0a002b;
        public static final int UMDialog_InstallAPK=0x7f0a0037;
        public static final int UMGprsCondition=0x7f0a0031;
        public static final int UMIgnore=0x7f0a0035;
        public static final int UMNewVersion=0x7f0a002d;
        public static final int UMNotNow=0x7f0a0034;
        public static final int UMTargetSize=0x7f0a0030;
        public static final int UMToast_IsUpdating=0x7f0a0036;
        public static final int UMUpdateCheck=0x7f0a0038;
        public static final int UMUpdateContent=0x7f0a002e;
        public static final int UMUpdateNow=0x7f0a0032;
        public static final int UMUpdateSize=0x7f0a002f;
        public static final int UMUpdateTitle=0x7f0a002c;
        public static final int action_settings=0x7f0a0017;
        /**
         * app_name here is 0x7f0a0000, while the ID class also has an app_name, 0x7f0900cb. Only
         * this one returns text from getString.
         */
        public static final int app_name=0x7f0a0000;
        public static final int bodyHint=0x7f0a0011;
        public static final int charsetHint=0x7f0a0014;
        public static final int check_sign_failed=0x7f0a000b;
        public static final int confirm_install=0x7f0a0008;
        public static final int confirm_install_hint=0x7f0a0007;
        /**
         * home here is a string, 0x7f0a0001. The drawable named home is 0x7f02001e.
         */
        public static final int home=0x7f0a0001;
        public static final int industry_news=0x7f0a0004;
        public static final int member_center=0x7f0a0005;
        public static final int notify_urlHint=0x7f0a0013;
        /**
         * The nine *Hint strings are spread across the sorted list but hold the consecutive values
         * 0x0d to 0x15. For example, partnerHint is 0x0d and signTypeHint is 0x15.
         */
        public static final int out_trade_noHint=0x7f0a000f;
        public static final int partnerHint=0x7f0a000d;
        public static final int product_classify=0x7f0a0002;
        public static final int remote_call_failed=0x7f0a000c;
        public static final int scan_text=0x7f0a0006;
        public static final int sellerHint=0x7f0a000e;
        public static final int shop_center=0x7f0a0003;
        public static final int signTypeHint=0x7f0a0015;
        public static final int subjectHint=0x7f0a0010;
        public static final int tb_munion_tip_download_prefix=0x7f0a001b;
        public static final int title_activity_web=0x7f0a0016;
        /**
         * title_section1 to title_section3 are consecutive, 0x18 to 0x1a, so title_section1 + 2
         * equals title_section3.
         */
        public static final int title_section1=0x7f0a0018;
        public static final int title_section2=0x7f0a0019;
        public static final int title_section3=0x7f0a001a;
        public static final int total_feeHint=0x7f0a0012;
        public static final int umeng_common_action_cancel=0x7f0a0020;
        public static final int umeng_common_action_continue=0x7f0a001f;
        public static final int umeng_common_action_info_exist=0x7f0a001c;
        public static final int umeng_common_action_pause=0x7f0a001e;
        public static final int umeng_common_download_failed=0x7f0a0026;
        public static final int umeng_common_download_finish=0x7f0a0027;
        public static final int umeng_common_download_notification_prefix=0x7f0a0021;
        public static final int umeng_common_icon=0x7f0a002a;
        public static final int umeng_common_info_interrupt=0x7f0a001d;
        public static final int umeng_common_network_break_alert=0x7f0a0025;
        public static final int umeng_common_patch_finish=0x7f0a0028;
        public static final int umeng_common_pause_notification_prefix=0x7f0a0022;
        public static final int umeng_common_silent_download_finish=0x7f0a0029;
        public static final int umeng_common_start_download_notification=0x7f0a0023;
        public static final int umeng_common_start_patch_notification=0x7f0a0024;
    }
