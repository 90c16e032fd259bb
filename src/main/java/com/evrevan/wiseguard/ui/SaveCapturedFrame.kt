package com.evrevan.wiseguard.ui

import android.content.Context
import com.evrevan.evrevan_player.GalleryHelper
import java.io.File

private suspend fun saveCapturedFrame(
    fragment: GuardNewLiveFragment, context: Context, file: File, path: String?
) {
    // The upload happens only when a device is selected; with one selected, a null path throws
    // here.
    fragment.selectedDevice?.let { device ->

        fragment.playModel.uploadToGallery(
            deviceNo = device.deviceNo,
            deviceUuid = device.deviceId,
            resourceType = 1,
            filePath = path!!,
            startTime = fragment.recordStartTime,
            screenShotTime = fragment.captureStartTime
        )
    }
    // The local gallery save always runs, whether or not a device was selected.
    GalleryHelper.saveToGallery(context, file, null)
}
