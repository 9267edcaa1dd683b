/*
 * Four animation resource IDs share the high half 0x7f04, and their low halves run 0 to 3.
 */
package com.norlevik.m.mrmfw;

public final class R$anim {
        public static final int new_push_left_in=0x7f040000;
        public static final int new_push_left_out=0x7f040001;
        public static final int push_left_in=0x7f040002;
        public static final int push_left_out=0x7f040003;
    }
