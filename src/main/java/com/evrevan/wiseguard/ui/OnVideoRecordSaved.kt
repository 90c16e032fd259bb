/*
 * Handles a saved recording: uploads path for the selected device, if any, then saves file through
 * GalleryHelper.
 */
package com.evrevan.wiseguard.ui

import android.content.Context
import com.evrevan.evrevan_player.GalleryHelper
import java.io.File

internal suspend fun GuardNewLiveFragment.onVideoRecordSaved(context: Context, file: File, path: String?) {
    selectedDevice?.let {
        playModel.uploadToGallery(it.deviceNo, it.deviceId, 2, path!!, recordStartTime, captureStartTime)
    }
    GalleryHelper.saveToGallery(context, file, null)
}
