/*
 * Holds no constants, so no attribute resource ID can be read from here.
 */
package com.norlevik.m.mrmfw;

public final class R$attr {
    }
