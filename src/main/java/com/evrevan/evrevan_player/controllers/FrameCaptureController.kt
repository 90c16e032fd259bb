/*
 * Saves the current video frame as a timestamped JPEG in a "picture" folder under the app's files
 * directory, and reports the result to the player's state listener. snapshotFile marks the one
 * capture allowed at a time: captureFrame sets it before asking the media player for the frame,
 * and resets it on each failure path. Success is not reported in captureFrame, only through
 * onCaptureFinished.
 */
package com.evrevan.evrevan_player.controllers

import android.util.Log
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FrameCaptureController(
    player: EvreVanBaseLivePlayer?
) : EvreVanBasePlayerController(player) {

    // Target file of the capture request currently in progress, if any
    var snapshotFile: File? = null

    suspend fun captureFrame() {
        val context = player?.context ?: return
        // While a capture is pending, further calls return without notifying the listener.
        if (snapshotFile != null) {
            Log.w(TAG, "[captureFrame] a capture request is already pending")
            return
        }
        // Any exception on the IO dispatcher, including the IOException below, reaches getOrElse,
        // which reports null.
        val file = runCatching {
            withContext(Dispatchers.IO) {
                val directory = File(context.filesDir, "picture")
                // Milliseconds in the name keep captures within the same second distinct.
                val fileName = "${
                    SimpleDateFormat("yyyyMMddHHmmss_SSS", Locale.getDefault()).format(Date())
                }_snapshot.jpg"
                File(directory, fileName).also {
                    val parent = it.parentFile
                    // The exists check comes first because mkdirs returns false for a directory
                    // that already exists.
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw IOException("Unable to create snapshot directory: ${parent.absolutePath}")
                    }
                }
            }
        }.getOrElse {
            Log.w(TAG, "[captureFrame] failed to prepare snapshot file", it)
            notifyCaptureResult(null)
            return
        }
        snapshotFile = file
        val media = mediaPlayer ?: run {
            Log.w(TAG, "[captureFrame] media player unavailable")
            snapshotFile = null
            notifyCaptureResult(null)
            return
        }
        // Only exceptions thrown by this call are caught here.
        runCatching { media.getCurrentFrame(file.absolutePath) }
            .onFailure {
                Log.w(TAG, "[captureFrame] getCurrentFrame failed", it)
                snapshotFile = null
                notifyCaptureResult(null)
            }
    }

    /** The file of the capture in flight, the same as [snapshotFile]. */
    var pendingFile: File?
        get() = snapshotFile
        set(value) {
            snapshotFile = value
        }

    suspend fun capture() = captureFrame()

    /** Ends a capture: the listener gets the saved frame, or null when it failed. */
    fun onCaptureFinished(file: File?) = notifyCaptureResult(file)

    fun notifyCaptureResult(file: File?) {
        // Nothing happens when activePlayer or its listener is null.
        activePlayer?.stateListener?.onFrameSaved(file)
    }

    private companion object {
        private const val TAG = "EvreVanBaseLivePlayer"
    }
}
