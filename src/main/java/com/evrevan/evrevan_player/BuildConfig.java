package com.evrevan.evrevan_player;

public final class BuildConfig {}
