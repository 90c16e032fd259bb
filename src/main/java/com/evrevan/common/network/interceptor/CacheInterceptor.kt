package com.evrevan.common.network.interceptor

import com.evrevan.common.base.AppInfo
import com.evrevan.common.network.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 含有缓存的拦截器
 */
class CacheInterceptor @JvmOverloads constructor(val cacheDays: Int = 7) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        //1.判断网络可用状态，不可用，给request添加只使用缓存的cacheControl
        if (!NetworkUtil.isNetworkAvailable(AppInfo.application)) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        val response = chain.proceed(request)
        //2.1 有网时，Cache-Control可缺省，默认走缓存（7天）
        return if (NetworkUtil.isNetworkAvailable(AppInfo.application)) {
            // With the default cacheDays of 7, this gives 7*24*60*60 = 604800 seconds.
            val maxAge = cacheDays * 24 * 60 * 60
            val cacheControlValue = "public, max-age=$maxAge"
            response.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", cacheControlValue).build()
        } else {
            //2.2 无网时，给response添加max-age为3600秒的Cache
            val maxAge = 60 * 60
            // The offline branch ignores cacheDays and always uses 3600 seconds.
            response.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=$maxAge").build()
        }
    }

}
