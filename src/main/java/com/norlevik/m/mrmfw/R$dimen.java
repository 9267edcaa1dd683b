/*
 * Two dimension resource IDs, 0x7f080000 and 0x7f080001, that are resolved to sizes through
 * resource lookups.
 */
package com.norlevik.m.mrmfw;

public final class R$dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
