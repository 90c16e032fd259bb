/*
 * Turns app-level calls into ApiService requests: most methods serialize a map or bean to a JSON
 * body with Gson and return the service's answer, and several are only extra names for the same
 * call. Beyond that, it rebuilds playback URLs, sends a signed multipart form upload, shows a
 * download dialog, and pages through a day's cloud recordings with a page cursor kept on the
 * instance, which both recording loaders move. uploadToGallery chains getSign, the form upload and
 * the gallery insert in that order.
 */
package com.evrevan.wiseguard.api

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.evrevan.common.util.endOfDay
import com.evrevan.common.util.toEpochMillis
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.RequestOperateConfigModel
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.ReviewFile
import com.evrevan.wiseguard.bean.ReviewLiveRecord
import com.evrevan.wiseguard.bean.request.DeviceFunctionSetRequestModel
import com.evrevan.wiseguard.bean.request.GetAggregateEventsRequestModel
import com.evrevan.wiseguard.bean.request.GetTranscribeListRequest
import com.evrevan.wiseguard.bean.request.MonthRecordRequest
import com.evrevan.wiseguard.bean.request.StartReviewForEventRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.jvm.internal.Ref

/**
 * The only state is reviewFilesIndex; when reached through the shared api instance, that cursor is
 * shared by every caller.
 */
class HttpRequestManger {
    /**
     * Each call builds a fresh Gson and sends params as a UTF-8 JSON body whose top-level fields
     * are the map's entries.
     */
    suspend fun getDeviceProperty(params: HashMap<String, Any>) = apiService.getDeviceProperty(
        Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
    )

    suspend fun getEncryptedLive(params: HashMap<String, Any>): Any {
        // Writes into the caller's map, so the flag stays in params after the call returns.
        params["forceEncrypt"] = true
        return apiService.getLive(
            Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    suspend fun listEventTags(params: HashMap<String, Any>): Any {
        return apiService.listEventTags(
            Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    suspend fun postShopAdmitTag(params: HashMap<String, Any>): Any {
        return apiService.shopAdmitTag(
            Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    suspend fun insertFolder(params: HashMap<String, Any>): Any {
        return apiService.insertFolder(
            Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    fun upLoadFile(
        host: String,
        key: String,
        dir: String,
        expire: String,
        policy: String,
        accessId: String,
        signature: String,
        file: File
    ) {
        // Each policy field goes as its own text/plain form part, passed positionally in the order
        // uploadToOss takes them, beside the file part.
        val keyBody = key.toRequestBody("text/plain".toMediaType())
        val dirBody = dir.toRequestBody("text/plain".toMediaType())
        val expireBody = expire.toRequestBody("text/plain".toMediaType())
        val policyBody = policy.toRequestBody("text/plain".toMediaType())
        val accessIdBody = accessId.toRequestBody("text/plain".toMediaType())
        val signatureBody = signature.toRequestBody("text/plain".toMediaType())
        // The file is labelled image/jpeg whatever its contents; the form field is named file and
        // carries the file's own name.
        val requestFile = file.asRequestBody("image/jpeg".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        apiService.uploadToOss(host, keyBody, dirBody, expireBody, policyBody, accessIdBody, signatureBody,part).enqueue(object :
            Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>, response: Response<ResponseBody?>
            ) {
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }
        })
    }

    /**
     * The lambda flattens every returned item's listFile into one list, treating a null list or a
     * null listFile as empty.
     */
    suspend fun getTranscribeList(request: GetTranscribeListRequest) =
        apiService.getTranscribeList(request).transForm { lists -> lists.orEmpty().flatMap { it.listFile.orEmpty() } }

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
        // Any failure, whether in parsing, rebuilding or the request itself, makes this return
        // null rather than throw.
        return runCatching {
            //media地址重新解析
            val uri = Uri.parse(url)
            // pathSegments are decoded; appendPath below encodes each segment again when the path
            // is rebuilt.
            val paths = uri.pathSegments.toMutableList()
            //rebuid的时候不带入query参数，查询时候一起补上
            val builder = uri.buildUpon().path("/")
            // Inserting at index 1 needs at least one existing segment; with an empty path add
            // throws and the call returns null. Example: /live/abc.m3u8 with pathIndex 2.0 becomes
            // /live/2.0/abc.m3u8, since a Float prints with its decimal part.
            pathIndex?.let { index ->
                paths.add(1, index.toString())
            }
            paths.forEach { path ->
                builder.appendPath(path)
            }
            //补原地址的query参数，并且不会要record，seek，forceSeek参数
            builder.clearQuery()
            // The three names are dropped even when no new value is passed, so a null argument
            // removes them. Example: ?a=1&seek=30 with seek null and forceSeek 1 becomes
            // ?a=1&forceSeek=1.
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
                /**
                 * record travels as a JSON string inside the query, URL-encoded by
                 * appendQueryParameter.
                 */
                builder.appendQueryParameter("record", Gson().toJson(it))
            }
            forceSeek?.let {
                builder.appendQueryParameter("forceSeek", it.toString())
            }
            // fetchUrl is given the whole rebuilt URL, host included.
            apiService.fetchUrl(builder.build().toString())
        }.getOrNull()
    }

    /**
     * Alias of getTranscribeList; like requestReviewLive below, it adds no behaviour of its own.
     */
    suspend fun requestTranscribeList(request: GetTranscribeListRequest) = getTranscribeList(request)

    suspend fun requestReviewLive(
        url: String,
        pathIndex: Float?,
        seek: Long?,
        forceSeek: Int?,
        record: ReviewLiveRecord?
    ) = reviewLive(url, pathIndex, seek, forceSeek, record)

    /**
     * Uploads file under key with the upload policy from ApiService.getSign; the upload runs in
     * the background and this returns at once.
     */
    fun uploadFile(
        host: String,
        key: String,
        dir: String,
        expire: String,
        policy: String,
        accessId: String,
        signature: String,
        file: File
    ) = upLoadFile(host, key, dir, expire, policy, accessId, signature, file)

    /**
     * Downloads the installation package at url behind a progress dialog, then opens the
     * installer (see DownLoadDistributionCallback).
     */
    fun downLoadDistribution(context: Context, url: String) {
        // The dialog sits in an ObjectRef so the callback can update and dismiss this same
        // instance; it is shown before the request is queued, and max 100 sets the scale for the
        // progress values the callback reports.
        val dialogRef = Ref.ObjectRef<ProgressDialog>()
        dialogRef.element = ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = 100
            show()
        }
        apiService.downloadStream(url).enqueue(DownLoadDistributionCallback(dialogRef, context))
    }

    /**
     * The live stream for the player on the right, always encrypted.
     */
    suspend fun requestRightClickLive(params: HashMap<String, Any>): ResultBean<LiveDataBean> {
        // Like getEncryptedLive, this leaves forceEncrypt set in the caller's map.
        params["forceEncrypt"] = true
        return apiService.getLive(params.toJsonBody())
    }

    /**
     * getLiveData4rightClick and getTagList below are further names for the request methods they
     * call.
     */
    suspend fun getLiveData4rightClick(params: HashMap<String, Any>) = requestRightClickLive(params)

    suspend fun requestTagList(params: HashMap<String, Any>) = apiService.listEventTags(params.toJsonBody())

    suspend fun getTagList(params: HashMap<String, Any>) = requestTagList(params)

    suspend fun shopAdmitTag(params: Map<String, Any?>) = apiService.shopAdmitTag(params.toJsonBody())

    suspend fun takeSnapShotAndRecord(params: Map<String, Any?>) =
        apiService.takeSnapShotAndRecord(params.toJsonBody())

    suspend fun sendPlaybackCommand(params: Map<String, Any?>) =
        apiService.sendPlaybackCommand(params.toJsonBody())

    /**
     * Adds an uploaded file to the gallery.
     */
    suspend fun submitParams(params: Map<String, Any?>) = apiService.insertFolder(params.toJsonBody())

    /**
     * request may be any bean or map; it is serialized with Gson as it stands.
     */
    suspend fun getGuardRecord(request: Any) = apiService.queryHosting(request.toJsonBody())

    suspend fun finishTrusteeship(request: Any) = apiService.finishTrusteeship(request.toJsonBody())

    suspend fun getDeviceLockStatus(request: Any) = apiService.getDeviceLockStatus(request.toJsonBody())

    suspend fun getSmartAbilityList() = apiService.getSmartAbilityList()

    suspend fun getOperateConfigList() = apiService.getOperateConfig()

    /**
     * The model goes to ApiService as it is; no JSON conversion is done here.
     */
    suspend fun operateDevice(model: RequestOperateConfigModel) = apiService.processOperate(model)

    /**
     * The days of a month that have recordings and events.
     */
    suspend fun requestMonthRecords(request: MonthRecordRequest) = apiService.queryMergeMonthRecord(request)

    /**
     * The shop's aggregated events of one whole day.
     */
    suspend fun eventStatistics(shopId: String, shopCode: String, date: LocalDate) =
        apiService.listAggregateEvents(
            GetAggregateEventsRequestModel(
                date.endOfDay().toEpochMillis(),
                date.atStartOfDay().toEpochMillis(),
                shopCode,
                shopId,
                null
            )
        )

    /**
     * One page of a device's events between startTime and endTime.
     */
    suspend fun fetchEventDetails(
        startTime: Long,
        endTime: Long,
        page: Int,
        pageSize: Int,
        productKey: String?,
        deviceNo: String?
    ) = apiService.getGuardEventDetails(
        mapOf(
            "eventStartTime" to startTime,
            "eventEndTime" to endTime,
            "index" to page,
            "length" to pageSize,
            "productKey" to productKey,
            "deviceNo" to deviceNo
        ).toJsonBody()
    )

    /**
     * The recording of an event between time and endTime; type is the search mode
     * (StartReviewForEventRequest.SEARCH_MODE_CLOUD or SEARCH_MODE_LOCAL).
     */
    suspend fun eventToVideo(
        time: Long,
        endTime: Long,
        type: Int?,
        deviceId: Long?,
        productKey: String?,
        deviceNo: String?
    ) = apiService.startReviewForEvent(
        StartReviewForEventRequest(deviceNo, deviceId, productKey, null, time, endTime, type)
    )

    /**
     * The device is named by id, number and product key, any of which may be null.
     */
    suspend fun queryDeviceFuncList(deviceId: Long?, productKey: String?, deviceNo: String?) =
        apiService.getDeviceFunctionSet(DeviceFunctionSetRequestModel(deviceId, deviceNo, productKey))

    /**
     * Same endpoint as getDeviceProperty, with the body built from the three identifiers instead
     * of a caller's map.
     */
    suspend fun queryDeviceProperty(deviceId: Long?, productKey: String?, deviceNo: String?) =
        apiService.getDeviceProperty(
            mapOf("deviceNo" to deviceNo, "deviceId" to deviceId, "productKey" to productKey).toJsonBody()
        )

    /**
     * Runs the device function identifier with its input parameters.
     */
    suspend fun queryDeviceTask(
        deviceNo: String?,
        deviceId: Long?,
        productKey: String?,
        identifier: String,
        params: Map<String, Any?>?
    ) = apiService.sendDeviceCommand(
        mapOf(
            "deviceNo" to deviceNo,
            "deviceId" to deviceId,
            "productKey" to productKey,
            "identifier" to identifier,
            "params" to params
        ).toJsonBody()
    )

    /**
     * Sets the device property identifier to value.
     */
    suspend fun queryAttributeSet(
        deviceNo: String?,
        deviceId: Long?,
        productKey: String?,
        identifier: String,
        value: Any?
    ) = apiService.setDeviceProperty(
        mapOf(
            "deviceNo" to deviceNo,
            "deviceId" to deviceId,
            "productKey" to productKey,
            "properties" to mapOf(identifier to value)
        ).toJsonBody()
    )

    /**
     * Page of the last fetchReviewFiles listing.
     */
    private var reviewFilesIndex = 1

    /**
     * One page of 100 cloud recordings of the day of startTime (today when null); refresh
     * starts again at the first page, otherwise the page after the last one fetched is loaded.
     * The total is asked for, so paginationOutput tells how many pages there are.
     */
    suspend fun fetchReviewFiles(
        deviceNo: String?,
        startTime: Long?,
        productKey: String?,
        refresh: Boolean = true
    ): ResultBean<List<ReviewFile>> {
        // Example: after pages 1 and 2 were loaded, refresh = false asks for page 3. The cursor is
        // not keyed by device or day, so a non-refresh call after switching either continues at
        // the old page number.
        val index = if (refresh) 1 else reviewFilesIndex + 1
        val request = reviewFilesRequest(deviceNo, startTime, productKey, index)
        // reviewFilesRequest turns showTotal off, so this flow turns it back on after building the
        // request.
        request.showTotal = true
        return getTranscribeList(request).also {
            // The cursor moves only on success, so a failed page is asked for again on the next
            // call.
            if (it.success) reviewFilesIndex = index
        }
    }

    /**
     * Loads the day of startTime page by page, from the first, until a recording starting at or
     * before untilTime is loaded, the pages run out, or a page brings nothing older; returns the
     * last page's answer with the recordings of all pages.
     */
    suspend fun fetchReviewFilesUntilTime(
        untilTime: Long,
        deviceNo: String?,
        startTime: Long?,
        productKey: String?
    ): ResultBean<List<ReviewFile>> {
        // Always starts from the first page, whatever the cursor holds.
        var index = 1
        var files = emptyList<ReviewFile>()
        var lastOldest: Long? = null
        while (true) {
            val page = getTranscribeList(reviewFilesRequest(deviceNo, startTime, productKey, index))
            // A failed page is returned on its own, and files gathered from earlier pages are
            // dropped.
            if (!page.success) return page
            val list = page.data.orEmpty()
            files = files + list
            // Keeps the shared cursor at the last page loaded, so a later fetchReviewFiles(refresh
            // = false) continues with the page after it.
            reviewFilesIndex = index
            // oldest is taken over all pages so far, not only the current one.
            val oldest = files.minOfOrNull { it.startTime }
            // next is the page number to load after this one, or null when there is none.
            val next = page.paginationOutput?.nextPageViaLength(list.size)
            // Example with untilTime 1000: page 1 oldest 5000, page 2 oldest 3000, page 3 oldest
            // 800, so it stops after page 3 with all three pages' files. Had page 2 brought
            // nothing older than 5000, it would stop there, so pages that repeat cannot keep the
            // loop going.
            if (oldest == null || oldest <= untilTime || next == null || (lastOldest != null && oldest >= lastOldest)) {
                // The lambda ignores the last page's own data and returns every file gathered.
                return page.transForm { files }
            }
            lastOldest = oldest
            index = next
        }
    }

    private fun reviewFilesRequest(
        deviceNo: String?,
        startTime: Long?,
        productKey: String?,
        index: Int
    ): GetTranscribeListRequest {
        // The day is taken in the default time zone; for example, a startTime at 23:30 local time
        // asks for that local day whatever the UTC date is.
        val day = startTime?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate() }
            ?: LocalDate.now()
        return GetTranscribeListRequest(
            deviceNo,
            null,
            productKey,
            day.atStartOfDay().toEpochMillis(),
            day.endOfDay().toEpochMillis()
        ).apply {
            // Pages are numbered from 1 here, and length fixes each page at REVIEW_FILES_PAGE_SIZE
            // entries.
            this.index = index
            length = REVIEW_FILES_PAGE_SIZE
            showTotal = false
        }
    }

    /**
     * Uploads the picture at picturePath as "<t>.jpg" with the policy from getSign, then
     * adds it to the gallery with the device and event it belongs to.
     */
    suspend fun uploadToGallery(
        t: String,
        picturePath: String,
        productKey: String?,
        deviceId: Long?,
        groupId: Int,
        id: Long,
        eventId: Long
    ): ResultBean<Boolean> {
        // getSign is asked for an upload policy for GALLERY_DIR and the name t.
        val sign = apiService.getSign(GALLERY_DIR, t)
        val signBean = sign.data
        // A failed sign, missing data or an empty host ends here with the sign's result, msg and
        // code and false as data; nothing is uploaded or submitted.
        if (!sign.success || signBean == null || signBean.host.isEmpty()) {
            return ResultBean(sign.result, sign.msg, sign.code, false)
        }
        // Example: t = "a1" gives the key test/custom-config/a1.jpg and the fileUrl host +
        // "/test/custom-config/a1.jpg".
        val key = "$GALLERY_DIR/$t.jpg"
        uploadFile(
            signBean.host,
            key,
            signBean.dir,
            signBean.expire,
            signBean.policy,
            signBean.accessid,
            signBean.signature,
            File(picturePath)
        )
        // The gallery insert's answer is what the caller receives.
        return submitParams(
            mapOf(
                "productKey" to productKey,
                "deviceId" to deviceId,
                "groupId" to groupId,
                "id" to id,
                "eventId" to eventId,
                "fileUrl" to signBean.host + "/" + key
            )
        )
    }

    /**
     * Members here need no instance; toJsonBody is private to the class but is used by the
     * instance methods above.
     */
    companion object {
        private const val REVIEW_FILES_PAGE_SIZE = 100

        /**
         * The folder that gallery uploads go to.
         */
        private const val GALLERY_DIR = "test/custom-config"

        /**
         * The device's properties; the map is sent as it is.
         */
        suspend fun queryDeviceProperty(map: HashMap<String, String>) =
            apiService.getDeviceProperty(map.toJsonBody())

        /**
         * JSON body of any bean or map; null values are left out.
         */
        private fun Any.toJsonBody() =
            Gson().toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
