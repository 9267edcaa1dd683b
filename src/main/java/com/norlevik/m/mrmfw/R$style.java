/*
 * Four style resource IDs, 0x7f0b0000 to 0x7f0b0003, usable with setTheme or as view styles.
 */
package com.norlevik.m.mrmfw;

public final class R$style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int MyTheme_NoTitleBar_CustomBackground=0x7f0b0002;
        public static final int dot_style=0x7f0b0003;
    }
