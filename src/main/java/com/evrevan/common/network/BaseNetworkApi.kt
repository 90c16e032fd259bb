package com.evrevan.common.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds Retrofit services; a subclass adds its interceptors, timeouts and converters.
 */
abstract class BaseNetworkApi {

    /**
     * A service of [serviceClass] on [baseUrl]; each call builds its own client, so services for
     * different base URLs share nothing.
     */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        // A base URL with a path must end in "/", or Retrofit rejects it.
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(configureOkHttp(OkHttpClient.Builder()).build())
        // The subclass gets the builder after the base URL and client are set, so converters and
        // call adapters go in here.
        return configureRetrofit(retrofitBuilder).build().create(serviceClass)
    }

    inline fun <reified T> getApi(baseUrl: String): T = getApi(T::class.java, baseUrl)

    abstract fun configureOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder
}
