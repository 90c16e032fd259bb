/*
 * Groups the app's file helpers: finding folders under the internal files directory, copying a
 * stream into the shared Pictures collection through MediaStore, gathering cover pictures from a
 * folder tree, and streaming a download body to an APK file with progress. The picture and
 * snapshot getters create their folder when it is missing, so callers can write into the result
 * directly. The helpers share no state apart from the application read from AppInfo.
 */
package com.evrevan.common.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import callback.ProgressCallback

import com.evrevan.common.base.AppInfo
import com.evrevan.common.bean.CoverPicDetail

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

object FileUtil {
    /**
     * The app's internal files directory, under which its own folders (covers, pictures) live.
     */
    fun getRootDir(): File = AppInfo.application!!.filesDir

    /**
     * Returns the "picture" folder under the internal files directory, creating it and any missing
     * parents on the first call.
     */
    fun getPictureDirectory(): File {
        val file = File(AppInfo.application?.filesDir, "picture")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Returns the "snapshot" folder under the app's internal files directory, where the grid's
     * snapshots go in per-day folders; created on first use.
     */
    fun getSnapshotDir(): File {
        val file = File(AppInfo.application?.filesDir, "snapshot")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Copies the stream into a new image entry named fileName in the shared Pictures collection.
     * On Android 10 (Q) and later the location is a relative path that MediaStore resolves; before
     * that, an absolute file path under external storage goes in the DATA column.
     */
    fun saveImageToGallery(inputStream: FileInputStream?, fileName: String, context: Context) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        } else {
            values.put(
                MediaStore.MediaColumns.DATA,
                Environment.getExternalStorageDirectory()
                    .toString() + File.separator + Environment.DIRECTORY_PICTURES
                        + File.separator + fileName
            )
        }
        // insert can return null, in which case nothing is written and the stream is closed.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) inputStream?.close()
        uri?.let {
            var output: OutputStream? = null
            try {
                output = context.contentResolver.openOutputStream(uri)
                // Copies in 1 KB chunks and flushes after each write, until read returns -1 at the
                // end of the stream.
                val buffer = ByteArray(1024)
                var count: Int
                while (true) {
                    // A null inputStream throws here and is caught below, which removes the
                    // empty entry.
                    count = inputStream?.read(buffer)!!
                    if (count == -1) break
                    output!!.write(buffer, 0, count)
                    output.flush()
                }
            } catch (e: Exception) {
                logE("test", e.localizedMessage)
                // Deletes the inserted entry so that a failed copy does not leave an empty or
                // partial image in the gallery.
                context.contentResolver.delete(uri, null, null)
            } finally {
                inputStream?.close()
                output?.close()
            }

        }
    }

    /**
     * Walks the folder tree depth first and makes a CoverPicDetail for each file whose name has at
     * least two underscores, taking the modification time, the absolute path and the text before
     * the first underscore as floorNo. For example, "3_1700_ab_c.jpg" gives floorNo "3". Other
     * files are skipped. A folder that listFiles cannot read adds nothing, because listFiles
     * returns null for it.
     */
    fun listCoverPics(file: File): ArrayList<CoverPicDetail> {
        val coverPics = arrayListOf<CoverPicDetail>()
        val files = file.listFiles()
        files?.forEach {
            if (it.isDirectory) {
                coverPics.addAll(listCoverPics(it))
            } else {
                "(.*?)_(.*?)_(.*)".toRegex().find(it.name)?.let { result ->
                    val (floorNo, time, docId) = result.destructured
                    coverPics.add(
                        CoverPicDetail(
                            lastDate = it.lastModified(),
                            path = it.absolutePath,
                            floorNo = floorNo
                        )
                    )
                }
            }
        }
        return coverPics
    }

    /**
     * 保存文件
     */
    suspend fun writeResponseBodyToDisk(
        body: ResponseBody,
        progressCallback: ProgressCallback
    ): Boolean {
        // Runs on the IO dispatcher, so the caller only suspends and the callback is called on a
        // background thread. The body replaces "kdb.apk" in the app's external files directory and
        // is written in 4 KB chunks. The result is true once every byte is written and flushed,
        // and false if reading or writing throws IOException.
        return withContext(Dispatchers.IO) {
            try {
                val file =
                    File(AppInfo.application!!.getExternalFilesDir(null).toString() + File.separator + "kdb.apk")
                val buffer = ByteArray(1024 * 4)
                val fileSize = body.contentLength()
                var fileSizeDownload = 0L
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(file)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, read)
                        fileSizeDownload += read.toLong()
                        // Percentage of bytes received, e.g. 2048 of 8192 gives 25; an unknown (-1)
                        // or zero contentLength leaves it at 0.
                        val progress = if (fileSize > 0) (fileSizeDownload * 100 / fileSize).toInt() else 0
                        progressCallback.invoke(progress)
                        logE("bei_main", "fileSize::${fileSize}::fileSizeDownload${fileSizeDownload}::$progress")
                    }
                    outputStream.flush()
                    true
                } catch (e: IOException) {
                    false
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                false
            }
        }
    }
}
