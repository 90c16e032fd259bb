package com.evrevan.wiseguard;

public final class BuildConfig {}
