package com.evrevan.wiseguard.util

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.evrevan.common.util.FileUtil
import com.evrevan.common.util.LogUtil
import com.evrevan.wiseguard.flutter.FPLocalDeviceInfo
import com.evrevan.wiseguard.flutter.events.LocalCamCoverSavedEvent
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.Executors

/**
 * What the live player's frames are kept for outside the player.
 */
object PlayerActionUtil {

    /**
     * One thread runs the saves one at a time, so two saves of a device never delete each other's
     * files mid-write.
     */
    private val ioExecutor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Keeps a live frame as the home card cover of the device: a JPEG under
     * rootDir/homeDevCover named deviceNo_time_cover.jpg (older covers of the device are removed),
     * announced to the Flutter side with a LocalCamCoverSavedEvent; [onSaved] gets its path on the
     * main thread.
     */
    fun saveLiveCover(deviceNo: String, bitmap: Bitmap, onSaved: (String) -> Unit) {
        ioExecutor.execute {
            val dir = File(FileUtil.getRootDir(), "homeDevCover")
            dir.mkdirs()
            // The same time goes into the file name and the event, so Flutter gets the stamp of
            // the file it is told about.
            val time = System.currentTimeMillis()
            val file = File(dir, "${deviceNo}_${time}_cover.jpg")
            // A write that throws counts as unsaved, like compress returning false, and the
            // partial file is deleted.
            val saved = runCatching {
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            }.getOrDefault(false)
            if (!saved) {
                LogUtil.log("PlayerActionUtil", "cover of $deviceNo not saved")
                file.delete()
                return@execute
            }
            // Older covers are removed only after the new one is written, so a failed save keeps
            // the previous cover.
            dir.listFiles()?.filter { it.name.startsWith("${deviceNo}_") && it != file }?.forEach { it.delete() }
            EventBus.getDefault().post(LocalCamCoverSavedEvent(FPLocalDeviceInfo(time, file.absolutePath, deviceNo)))
            // onSaved runs after the event is posted, on the main thread rather than the executor.
            mainHandler.post { onSaved(file.absolutePath) }
        }
    }
}
