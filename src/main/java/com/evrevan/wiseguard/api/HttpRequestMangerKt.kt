@file:JvmName("HttpRequestMangerKt")

package com.evrevan.wiseguard.api

val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManger() }

val api: HttpRequestManger by apiLazy
