/*
 * Adds a JSON content type, the stored token and locale, and the current config's project as
 * headers to every request it intercepts.
 */
package com.evrevan.wiseguard.api

import com.evrevan.common.util.SPUtil
import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("content-type", "application/json")
        builder.addHeader("token", SPUtil.getString("token"))
        builder.addHeader("project", ApiService.currentConfig.project)
        builder.addHeader("lang", SPUtil.getString("locale"))
        return chain.proceed(builder.build())
    }
}
