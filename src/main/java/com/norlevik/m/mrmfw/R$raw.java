/*
 * Two raw resource IDs, 0x7f060000 and 0x7f060001, opened as unprocessed files through resource
 * lookups.
 */
package com.norlevik.m.mrmfw;

public final class R$raw {
        public static final int beep=0x7f060000;
        public static final int realm_properties=0x7f060001;
    }
