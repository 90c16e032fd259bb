/*
 * Records the player's stream to an MP4 in the app's files directory and saves a JPEG cover frame
 * beside it. start builds timestamped paths on the IO dispatcher and asks the media player to
 * record. On success it stores the paths and requests a snapshot into coverBitmap. stop ends the
 * recording and writes that bitmap to the cover file. It then clears state and notifies the active
 * player's state listener. The recording flag, both files and the bitmap are shared between the
 * two calls, so stop does work only after a successful start.
 */
package com.evrevan.evrevan_player.controllers

import android.graphics.Bitmap
import android.util.Log
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRecorderController(player: EvreVanBaseLivePlayer?) :
    EvreVanBasePlayerController(player) {

    /**
     * Set by start from the media player's result and cleared by stop; each method returns early
     * on it, so a repeated start or stop does nothing.
     */
    var recording = false
    var videoFile: File? = null
    var coverFile: File? = null
    /**
     * Filled by the taskShotPic callback in start. If it is still null when stop runs, no cover is
     * written, yet listeners still get the cover path.
     */
    var coverBitmap: Bitmap? = null

    companion object {
        const val STATE_IDLE = 0
    }

    val isRecording: Boolean
        get() = recording

    /** The frame taken for the cover of the recording, the same as [coverBitmap]. */
    var lastFrameBitmap: Bitmap?
        get() = coverBitmap
        set(value) {
            coverBitmap = value
        }

    suspend fun startRecording() = start()

    suspend fun stopRecording() = stop()

    suspend fun start() {
        if (recording) return
        val player = this.player
        val context = player?.getContext() ?: return
        val mp = getMediaPlayer() ?: return

        // Create the video and cover files on the IO dispatcher
        val (resultVideoFile, resultCoverFile) = withContext(Dispatchers.IO) {
            val videoDir = File(context.filesDir, "video")
            if (!videoDir.exists()) {
                videoDir.mkdirs()
            }

            // Video and cover share a second-resolution timestamp, so each cover pairs with its
            // video by name.
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(Date())
            val video = File(videoDir, "${timestamp}_record.mp4")

            // cover image stored next to the video
            val cover = File(videoDir, "${timestamp}_record_cover.jpg")
            Pair(video, cover)
        }

        // A thrown exception becomes -1, so both failures go through the same negative-result
        // check.
        val result = try {
            mp.startRecord(resultVideoFile.absolutePath)
        } catch (e:Throwable) {
            Log.e("VideoRecorderController", "[start videoRecord] failed", e)
            -1
        }
        recording = result >= 0
        // On failure every recording field is reset, including any older cover bitmap.
        if (!recording) {
            Log.e("VideoRecorderController", "[start videoRecord] failed result $result")
            coverBitmap?.recycle()
            coverBitmap = null
            videoFile = null
            coverFile = null
            return
        }

        videoFile = resultVideoFile
        coverFile = resultCoverFile
        // A bitmap left from an earlier run is recycled before the new snapshot replaces it.
        coverBitmap?.recycle() // recycle previous before swap
        coverBitmap = null

        // capture a frame to use as the video cover
        getActivePlayer()?.taskShotPic { bitmap ->
            coverBitmap = bitmap
        }
        getActivePlayer()?.setRecording(true)
    }

    suspend fun stop() {
        if (!recording) {
            return
        }
        val mp = getMediaPlayer() ?: return

        // Cleared before stopRecord, so even a failed stop ends the recording state.
        recording = false
        // Local copies keep the paths for the listener calls after the fields are cleared below.
        val videoFile = videoFile
        val coverFile = coverFile
        val result = try {
            mp.stopRecord()
        } catch (e: Throwable) {
            Log.e("VideoRecorderController", "[stopVideoRecord] failed", e)
            -1
        }
        val success = result >= 0
        if (success) {
            withContext(Dispatchers.IO) {
                val bitmap = coverBitmap ?: return@withContext
                val file = this@VideoRecorderController.coverFile ?: return@withContext
                try {
                    FileOutputStream(file).use { out ->
                        val ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                        if (!ok) throw IOException("compress() returned false")
                        out.flush()
                    }
                } catch (e: Throwable) {
                    // A failed compress or write deletes the partial cover file. The bitmap is
                    // still recycled and the cover path is still reported.
                    Log.e("VideoRecorderController", "[saveCoverBitmap] failed -> ${e.message}", e)
                    // delete partial file
                    file.delete()
                }
                bitmap.recycle()
                coverBitmap = null
            }
        } else {
            // recycle captured bitmap on failure
            coverBitmap?.recycle()
            coverBitmap = null
        }
        this.videoFile = null
        this.coverFile = null
        getActivePlayer()?.setRecording(false)
        // Always called, with the (cover, video) pair on success or null otherwise. The two
        // callbacks below fire only on success.
        getActivePlayer()?.stateListener?.onVideoRecordSaved(
            if (success && videoFile != null && coverFile != null) Pair(
                coverFile,
                videoFile
            ) else null
        )
        if (success && videoFile != null && coverFile != null) {
            getActivePlayer()?.stateListener?.onRecordFinished(videoFile)
            getActivePlayer()?.stateListener?.onRecordSaved(Pair(coverFile, videoFile))
        }
    }
}
