package com.evrevan.wiseguard.api

import android.net.Uri
import com.google.gson.Gson
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.ReviewLiveRecord
import com.evrevan.wiseguard.bean.request.GetTranscribeListRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class HttpRequestManger {
    suspend fun postJson(parms: HashMap<String, Any>) = apiService.getDeviceProperty(
        Gson().toJson(parms).toRequestBody("application/json; charset=utf-8".toMediaType())
    )

    suspend fun postEncryptedJson(parms: HashMap<String, Any>): Any {
        parms["forceEncrypt"] = true
        return apiService.getLive(
            Gson().toJson(parms).toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    suspend fun postJsonToService(parms: HashMap<String, Any>): Any {
        return apiService.listEventTags(
            Gson().toJson(parms).toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    suspend fun postJsonWithCache(parms: HashMap<String, Any>): Any {
        return apiService.shopAdmitTag(
            Gson().toJson(parms).toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    suspend fun postJsonNoCache(parms: HashMap<String, Any>): Any {
        return apiService.insertFolder(
            Gson().toJson(parms).toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    fun upLoadFile(
        url: String,
        platform: String,
        sno: String,
        cameraNo: String,
        dataType: String,
        evidenceId: String,
        lastTime: String,
        file: File
    ) {
        val url1 = platform.toRequestBody("text/plain".toMediaType())
        val url2 = sno.toRequestBody("text/plain".toMediaType())
        val url3 = cameraNo.toRequestBody("text/plain".toMediaType())
        val url4 = dataType.toRequestBody("text/plain".toMediaType())
        val url5 = evidenceId.toRequestBody("text/plain".toMediaType())
        val url6 = lastTime.toRequestBody("text/plain".toMediaType())
        val requestFile = file.asRequestBody("image/jpeg".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        apiService.uploadToOss(url, url1, url2, url3, url4, url5, url6,part).enqueue(object :
            Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>, response: Response<ResponseBody?>
            ) {
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }
        })
    }

    suspend fun getTranscribeList(request: GetTranscribeListRequest) =
        apiService.getTranscribeList(request).transForm { it.body }

    /**
     *  回放：按参数重新拼装媒体地址后请求
     *
     *  在query中增加以下参数：
     *
     *  参数名：seek；类型：数字
     *  参数名：record；类型：json字符串
     *  参数名：forceSeek；类型：数字
     */
    suspend fun reviewLive(
        url: String,
        //不为空时作为第二段路径插入
        pathIndex: Float?,
        seek: Long?,
        forceSeek: Int?,
        record: ReviewLiveRecord?
    ): Any? {
        return runCatching {
            //media地址重新解析
            val uri = Uri.parse(url)
            val paths = uri.pathSegments.toMutableList()
            //rebuid的时候不带入query参数，查询时候一起补上
            val builder = uri.buildUpon().path("/")
            pathIndex?.let { index ->
                paths.add(1, index.toString())
            }
            paths.forEach { path ->
                builder.appendPath(path)
            }
            //补原地址的query参数，并且不会要record，seek，forceSeek参数
            builder.clearQuery()
            for (queryName in uri.queryParameterNames) {
                if (queryName == "record") continue
                if (queryName == "seek") continue
                if (queryName == "forceSeek") continue
                builder.appendQueryParameter(queryName, uri.getQueryParameter(queryName))
            }
            seek?.let {
                builder.appendQueryParameter("seek", it.toString())
            }
            record?.let {
                builder.appendQueryParameter("record", Gson().toJson(it))
            }
            forceSeek?.let {
                builder.appendQueryParameter("forceSeek", it.toString())
            }
            apiService.fetchUrl(builder.build().toString())
        }.getOrNull()
    }
}
