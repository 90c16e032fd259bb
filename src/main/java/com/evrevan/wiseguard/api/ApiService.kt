/*
 * Declares the Retrofit endpoints the app calls against the selected server environment, along
 * with the holder of that environment. Most methods are suspend functions that POST either a
 * RequestBody the caller has already built or a typed request model. They return the server's
 * ResultBean envelope, decoded by the converter the Retrofit instance is configured with. Two
 * non-suspend methods return a Call, for a streamed download and for a multipart upload to a
 * caller-given path. The caller must execute those calls and close the response body. The
 * companion keeps the current environment as shared mutable state, production at start.
 */
package com.evrevan.wiseguard.api

import com.evrevan.wiseguard.bean.DeviceFuncListModel
import com.evrevan.wiseguard.bean.FinishGuard
import com.evrevan.wiseguard.bean.GuardRecordBean
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.LocalStatus
import com.evrevan.wiseguard.bean.MonthRecordAndEvent
import com.evrevan.wiseguard.bean.OperateConfigModel
import com.evrevan.wiseguard.bean.RequestOperateConfigModel
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.ReviewFile
import com.evrevan.wiseguard.bean.ReviewFileList
import com.evrevan.wiseguard.bean.SignBean
import com.evrevan.wiseguard.bean.SmartAbilityBean
import com.evrevan.wiseguard.bean.TagBean
import com.evrevan.wiseguard.bean.request.DeviceFunctionSetRequestModel
import com.evrevan.wiseguard.bean.request.FetchAvailableDaysRequestModel
import com.evrevan.wiseguard.bean.request.GetAggregateEventsRequestModel
import com.evrevan.wiseguard.bean.request.GetTranscribeListRequest
import com.evrevan.wiseguard.bean.request.MonthRecordRequest
import com.evrevan.wiseguard.bean.request.StartReviewForEventRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations. A path beginning with "/" resolves
 * against the base URL's host root, so a path segment in the base URL is dropped for it. A path
 * without the slash is appended to the base URL's path.
 */
interface ApiService {

    /**
     * For suspend methods that return a body type, a non-2xx HTTP status is thrown as
     * retrofit2.HttpException. The caller does not get a ResultBean back in that case.
     */
    @POST("/api/v2/web/unify/center/hosting/query")
    suspend fun queryHosting(@Body body: RequestBody): ResultBean<List<GuardRecordBean>>

    @POST("/api/v2/web/center/changeShop")
    suspend fun changeShop(@Body body: RequestBody): ResultBean<Any>

    /**
     * Both values go into the query string in this order, URL-encoded by Retrofit. getSign below
     * sends the same request.
     */
    @GET("/api/v2/web/signature")
    suspend fun getSignature(
        @Query("superKey") superKey: String,
        @Query("t") t: String,
    ): ResultBean<SignBean>

    @POST("/api/v2/web/unify/center/media/transcribeList")
    suspend fun getTranscribeList(@Body body: GetTranscribeListRequest): ResultBean<List<ReviewFileList>>

    @POST("/api/v2/web/unify/center/device/property/push")
    suspend fun pushDeviceProperty(@Body bodyBean: RequestBody): ResultBean<Any>

    @Streaming
    @GET
    fun downloadStream(@Url url: String): Call<ResponseBody>

    /**
     * With no leading slash, this path resolves relative to the base URL's path. With the
     * environments' host-only base URLs, that gives the same address as a leading slash would.
     */
    @POST("api/v2/web/unify/center/media/playbackCommand")
    suspend fun playbackCommand(@Body bodyBean: RequestBody): ResultBean<Boolean>

    @POST("/api/v2/web/unify/center/hosting/queryMergeMonthRecord")
    suspend fun queryMergeMonthRecord(@Body monthRecordRequest: MonthRecordRequest): ResultBean<MonthRecordAndEvent>

    @POST("/api/v2/web/unify/center/media/new/startReviewForEvent")
    suspend fun startReviewForEvent(@Body body: StartReviewForEventRequest): ResultBean<LiveDataBean>

    /**
     * The full URL is taken as given, and the response is still decoded as a ResultBean envelope
     * with an untyped payload.
     */
    @GET
    suspend fun fetchUrl(@Url url: String): ResultBean<Any>

    @POST("/api/v2/web/unify/center/eventTag/list")
    suspend fun listEventTags(@Body bodyBean: RequestBody): ResultBean<List<TagBean>>

    @POST("/api/v2/web/unify/center/media/live")
    suspend fun getLive(@Body bodyBean: RequestBody): ResultBean<LiveDataBean>

    @POST("/api/v2/web/unify/center/hosting/listAggregateEvents")
    suspend fun listAggregateEvents(@Body body: GetAggregateEventsRequestModel): ResultBean<List<GuardRecordBean>>

    @POST("/api/v2/web/unify/center/device/property/get")
    suspend fun getDeviceProperty(@Body bodyBean: RequestBody): ResultBean<Map<String, Any>>

    @POST("/api/v2/web/unify/center/media/localTranscribeListNew")
    suspend fun listLocalTranscribe(@Body body: GetTranscribeListRequest): ResultBean<List<ReviewFile>>

    @POST("/api/v2/web/unify/center/folder/insert")
    suspend fun insertFolder(@Body bodyBean: RequestBody): ResultBean<Boolean>

    @POST("api/v2/web/unify/center/media/operateConfig")
    suspend fun getOperateConfig(): ResultBean<List<OperateConfigModel>>

    @POST("/api/v2/web/unify/center/hosting/shopAdmit/tag")
    suspend fun shopAdmitTag(@Body bodyBean: RequestBody): ResultBean<Any>

    /**
     * Unlike the RequestBody methods, the typed model is serialized by the configured converter.
     */
    @POST("api/v2/web/unify/center/media/processOperate")
    suspend fun processOperate(@Body operateConfigModel: RequestOperateConfigModel): ResultBean<Any>


    @POST("api/v2/web/unify/center/media/getDeviceFunctionSet")
    suspend fun getDeviceFunctionSet(@Body deviceFuncListModel: DeviceFunctionSetRequestModel): ResultBean<DeviceFuncListModel>

    @POST("api/v2/web/unify/center/device/command")
    suspend fun sendDeviceCommand(@Body bodyBean: RequestBody): ResultBean<Any>

    @POST("/api/v2/web/unify/center/device/opendoor")
    suspend fun openDoor(@Body bodyBean: RequestBody): ResultBean<Any>

    @Multipart
    @POST("{url}")
    fun uploadToOss(
        @Path(encoded = true, value = "url") url: String,
        @Part("key") key: RequestBody,
        @Part("dir") dir: RequestBody,
        @Part("expire") expire: RequestBody,
        @Part("policy") policy: RequestBody,
        @Part("OSSAccessKeyId") ossAccessKeyId: RequestBody,
        @Part("signature") signature: RequestBody,
        @Part file: MultipartBody.Part,
    ): retrofit2.Call<ResponseBody>

    /**
     * Posts to the same path and body type as listAggregateEvents.
     */
    @POST("/api/v2/web/unify/center/hosting/listAggregateEvents")
    suspend fun aggregateEvents(@Body body: GetAggregateEventsRequestModel): ResultBean<List<GuardRecordBean>>

    @POST("api/v2/web/unify/center/media/getDeviceFunctionSet")
    suspend fun deviceFunctionSet(@Body deviceFuncListModel: DeviceFunctionSetRequestModel): ResultBean<DeviceFuncListModel>

    /**
     * The month's days with recordings and with events, as masks.
     */
    @POST("/api/v2/web/unify/center/hosting/queryMergeMonthRecord")
    suspend fun fetchAvailableDays(@Body body: FetchAvailableDaysRequestModel): ResultBean<MonthRecordAndEvent>

    @POST("api/v2/web/unify/center/media/playbackCommand")
    suspend fun sendPlaybackCommand(@Body bodyBean: RequestBody): ResultBean<Boolean>

    @POST("/api/v2/web/unify/center/device/property/push")
    suspend fun setDeviceProperty(@Body bodyBean: RequestBody): ResultBean<Any>

    @POST("/api/v2/web/unify/center/hosting/shopAdmit/finishTakeOver")
    suspend fun shopAdmitFinishTakeOver(@Body bodyBean: RequestBody): ResultBean<Any>

    @POST("/api/v2/web/unify/center/hosting/getGuardEventDetails")
    suspend fun getGuardEventDetails(@Body bodyBean: RequestBody): ResultBean<List<GuardRecordBean>>

    /**
     * The recordings on the device's SD card.
     */
    @POST("/api/v2/web/unify/center/media/localTranscribeListNew")
    suspend fun getSdcardTranscribeList(@Body body: GetTranscribeListRequest): ResultBean<List<ReviewFile>>

    /**
     * The upload policy for files under the superKey folder; t is sent as given.
     */
    @GET("/api/v2/web/signature")
    suspend fun getSign(
        @Query("superKey") superKey: String,
        @Query("t") t: String,
    ): ResultBean<SignBean>

    @POST("/api/v2/web/unify/center/hosting/finishTrusteeship")
    suspend fun finishTrusteeship(@Body bodyBean: RequestBody): ResultBean<FinishGuard>

    @POST("/api/v2/web/unify/center/device/getDeviceLockStatus")
    suspend fun getDeviceLockStatus(@Body bodyBean: RequestBody): ResultBean<LocalStatus>

    /**
     * Like getOperateConfig, a POST with no body.
     */
    @POST("/api/v2/web/unify/center/device/getSmartAbilityList")
    suspend fun getSmartAbilityList(): ResultBean<List<SmartAbilityBean>>

    @POST("/api/v2/web/unify/center/media/takeSnapShotAndRecord")
    suspend fun takeSnapShotAndRecord(@Body bodyBean: RequestBody): ResultBean<LiveDataBean>

    /**
     * Fields here belong to the interface itself and need no Retrofit instance.
     */
    companion object {
        // Server environment in use, production by default
        var currentConfig: ApiConfig = ApiConfigProd

        /**
         * The environment in use, under the names other callers read it by.
         */
        val apiConfig: ApiConfig
            get() = currentConfig

        // Reads currentConfig on each access, so a later assignment to currentConfig shows up here
        // and through apiConfig.
        val currentEnv: ApiConfig
            get() = currentConfig
    }
}
