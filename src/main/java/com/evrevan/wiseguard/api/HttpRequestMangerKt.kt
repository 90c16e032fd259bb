/*
 * Lazily creates one HttpRequestManger, with synchronized initialization, and exposes it under
 * several Kotlin and JVM names.
 */
@file:JvmName("HttpRequestMangerKt")

package com.evrevan.wiseguard.api

val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManger() }

val api: HttpRequestManger by apiLazy

/**
 * The one HttpRequestManger, under the names its callers use.
 */
val httpRequestManger: HttpRequestManger
    get() = api

fun httpRequestManger(): HttpRequestManger = api

fun httpRequestManager(): HttpRequestManger = api

/**
 * The JVM name is changed because the httpRequestManger property's getter already has the name
 * getHttpRequestManger.
 */
@JvmName("httpRequestMangerOf")
fun getHttpRequestManger(): HttpRequestManger = api

@JvmName("apiOf")
fun getApi(): HttpRequestManger = api
