/*
 * Sets up the app's HTTP stack by extending BaseNetworkApi: one lazily created NetworkApi instance
 * adds a disk cache, interceptors, timeouts and a Gson converter to the OkHttp and Retrofit
 * builders it is given.
 */
package com.evrevan.wiseguard.api

import com.google.gson.GsonBuilder
import com.evrevan.common.base.AppInfo
import com.evrevan.common.network.BaseNetworkApi
import com.evrevan.common.network.interceptor.CacheInterceptor
import com.evrevan.common.network.interceptor.logging.LogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

  companion object {
    /**
     * SYNCHRONIZED means concurrent first accesses still construct only one NetworkApi.
     */
    val lazyApi = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        { NetworkApi() }
    )
  }

  override fun configureOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    return builder
      .apply {
        // 10L * 1024 * 1024 gives a limit of 10,485,760 bytes (10 MiB) under the application cache
        // directory.
        cache(Cache(File(AppInfo.application.cacheDir, "cxk_cache"), 10L * 1024 * 1024))
        // OkHttp runs application interceptors in the order added, so LogInterceptor sees the
        // request after the two earlier ones have run.
        addInterceptor(MyHeadInterceptor())
        addInterceptor(CacheInterceptor(0))
        addInterceptor(LogInterceptor())
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(5, TimeUnit.SECONDS)
        writeTimeout(5, TimeUnit.SECONDS)
      }
  }

  override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {

    return builder.addConverterFactory(GsonConverterFactory.create(
        GsonBuilder().create()))
  }
}
