package com.evrevan.common;

public final class BuildConfig {
}
