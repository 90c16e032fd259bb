package com.evrevan.evrevan_flutter_push;

public final class BuildConfig {}
