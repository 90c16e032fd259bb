package com.lm.http_proxy;

public final class R {
}
