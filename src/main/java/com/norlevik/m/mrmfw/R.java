package com.norlevik.m.mrmfw;

public final class R {
}
