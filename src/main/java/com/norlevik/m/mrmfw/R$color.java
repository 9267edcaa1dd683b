/*
 * Color resource IDs that callers pass to resource lookups to get a color value. Every constant
 * shares the high half 0x7f07, and the low halves run from 0x00 to 0x0a.
 */
package com.norlevik.m.mrmfw;

public final class R$color {
        public static final int blue_text_color=0x7f070002;
        /**
         * The values do not follow name order: main_bg_color is entry 0x00 even though
         * blue_text_color sorts first. Look an ID up by its name, never by its position in this
         * list.
         */
        public static final int main_bg_color=0x7f070000;
        public static final int navigation_color=0x7f070004;
        public static final int possible_result_points=0x7f070007;
        public static final int red_text_color=0x7f070001;
        public static final int result_view=0x7f070005;
        public static final int tb_munion_item_force=0x7f07000a;
        public static final int viewfinder_frame=0x7f070008;
        public static final int viewfinder_laser=0x7f070009;
        public static final int viewfinder_mask=0x7f070006;
        public static final int white_color=0x7f070003;
    }
