package com.evrevan.evrevan_kdb_flutter_module;

public final class R {}
