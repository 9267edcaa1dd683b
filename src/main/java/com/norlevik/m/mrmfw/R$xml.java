/*
 * Four XML resource IDs, 0x7f050000 to 0x7f050003, read through Resources.getXml as a parser.
 */
package com.norlevik.m.mrmfw;

public final class R$xml {
        public static final int member_list_item=0x7f050000;
        public static final int popularity_item=0x7f050001;
        public static final int shop_popularity_item=0x7f050002;
        public static final int wuliu=0x7f050003;
    }
