/*
 * Uploads a local image in three steps: fetch an upload signature, send the file to the signed
 * host, then submit the resulting file URL with the device and time fields. Each step runs only
 * after the previous one succeeds. Every failure ends as a text message on sharedEvents, and
 * runCatching turns any thrown exception into the generic retry message.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManger

import java.io.File

suspend fun GuardPlayModel.uploadToGallery(
    filePath: String,
    fileName: String,
    deviceNo: String,
    deviceId: Long?,
    type: Int,
    startTime: Long,
    endTime: Long
) {

    kotlin.runCatching {
        val signResult = apiService.getSign("test/custom-config", fileName)
       if (signResult.success){
           val signBean  = signResult.data
           if (signBean != null) {

               // return@runCatching leaves only the lambda, so onFailure does not run and the user
               // sees just this one message.
               if (signBean.host.isEmpty()){
                   sharedEvents.emit("上传失败请重试")
                   return@runCatching
               }
               // The same key is used for the upload and the stored URL. For fileName "a" the key
               // is "test/custom-config/a.jpg", and fileUrl becomes host + "/" + that key.
               val key = "test/custom-config/$fileName.jpg"
               httpRequestManger().uploadFile(
                   signBean.host,
                   key,
                   signBean.dir,
                   signBean.expire,
                   signBean.policy,
                   signBean.accessid,
                   signBean.signature,
                   File(filePath)
               )
               // Runs only after uploadFile returns. If the upload throws, this step is skipped
               // and onFailure emits the retry message.
               val result = httpRequestManger().submitParams(
                   hashMapOf(
                       "deviceNo" to deviceNo,
                       "deviceId" to deviceId,
                       "type" to type,
                       "fileUrl" to (signBean.host + "/" + key),
                       "startTime" to startTime,
                       "endTime" to endTime
                   )
               )

               // A successful submit emits nothing, so silence on sharedEvents means success.
               if (!result.success) {
                   sharedEvents.emit(result.msg)
               }
           } else {
               sharedEvents.emit("上传失败请重试")
           }
       } else {
           sharedEvents.emit(signResult.msg)
       }
    }.onFailure {
        sharedEvents.emit("上传失败请重试")
    }
}
