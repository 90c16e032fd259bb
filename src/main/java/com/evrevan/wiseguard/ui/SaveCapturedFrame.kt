/*
 * Records a captured picture for the selected device through the play model, then saves the file
 * to the device gallery.
 */
package com.evrevan.wiseguard.ui

import android.content.Context
import com.evrevan.evrevan_player.GalleryHelper
import java.io.File

internal suspend fun saveCapturedFrame(
    fragment: GuardNewLiveFragment, context: Context, file: File, path: String?
) {
    // Without a selected device the upload is skipped, but the gallery save still runs. With a
    // device, a null path throws at the !! operator.
    fragment.selectedDevice?.let { device ->

        fragment.playModel.uploadToGallery(
            deviceNo = device.deviceNo,
            deviceId = device.deviceId,
            type = 1,
            picturePath = path!!,
            startTime = fragment.recordStartTime,
            endTime = fragment.captureStartTime
        )
    }
    GalleryHelper.saveToGallery(context, file, null)
}
