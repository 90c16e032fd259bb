package com.evrevan.evrevan_player

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper object for saving media files to the system gallery.
 *
 * This object provides a unified interface for writing images and videos
 * to Android's MediaStore with support for:
 * - Custom directory organization (relative path)
 * - API < 29 (legacy file path) vs API 29+ (scoped storage)
 * - Coroutine-friendly suspend functions dispatching to IO
 * - Automatic MIME type detection
 * - Cleanup of the MediaStore entry on failure
 * - Pending state handling for API 29+
 *
 * Storage handling by API level:
 * - API < 29: MediaStore record with an explicit _data file path
 * - API 29+: Pending state writes with finalization after the data is written
 *
 * Example usage:
 * ```kotlin
 * val imageFile = File("/path/to/image.jpg")
 * GalleryHelper.putImage(context, imageFile, "MyApp")
 *
 * val videoFile = File("/path/to/video.mp4")
 * GalleryHelper.putVideo(context, videoFile, "MyApp")
 * ```
 */
object GalleryHelper {
    /**
     * Saves an image file to the user's Pictures gallery.
     *
     * This is the primary public API for image saving. It wraps [writeData]
     * and handles all platform-specific logic automatically.
     *
     * @param context Android context required for ContentResolver access
     * @param file Source image file to save to gallery
     * @param relativePath Optional subdirectory under Pictures (e.g., "MyApp/Photos")
     */
    suspend fun putImage(context: Context, file: File, relativePath: String?) {
        // The source stream is closed by use even when writeData throws.
        file.inputStream().use { inputStream ->
            writeData(context, true, relativePath, file, inputStream)
        }
    }

    /**
     * Saves a video file to the user's Movies gallery.
     *
     * This is the primary public API for video saving. It wraps [writeData]
     * and handles all platform-specific logic automatically.
     *
     * @param context Android context required for ContentResolver access
     * @param file Source video file to save to gallery
     * @param relativePath Optional subdirectory under Movies (e.g., "MyApp/Videos")
     */
    suspend fun putVideo(context: Context, file: File, relativePath: String?) {
        // The source stream is closed by use even when writeData throws.
        file.inputStream().use { inputStream ->
            writeData(context, false, relativePath, file, inputStream)
        }
    }

    /**
     * Saves an image or a video file to the gallery, chosen by the file's MIME type; a file that is
     * neither is not saved.
     *
     * @param context Android context required for ContentResolver access
     * @param file Source file to save to gallery
     * @param relativePath Optional subdirectory under Pictures or Movies
     * @return whether the file was saved
     */
    suspend fun saveToGallery(context: Context, file: File, relativePath: String?): Boolean {
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT)) ?: return false
        when {
            mimeType.startsWith("image/") -> putImage(context, file, relativePath)
            mimeType.startsWith("video/") -> putVideo(context, file, relativePath)
            else -> return false
        }
        return true
    }

    /**
     * Internal implementation for writing media files to MediaStore.
     *
     * This method handles the actual I/O operations for both images and videos,
     * implementing version-specific strategies based on Android API level.
     *
     * Write strategy by API level:
     * - API < 29:
     *   Creates content values with MediaStore.DATA (file path)
     *   Directly inserts record and writes data via OutputStream
     *
     * - API >= 29:
     *   Creates pending record with IS_PENDING = 1
     *   Writes data to the URI
     *   Updates IS_PENDING = 0 to finalize
     *
     * The method runs on the IO dispatcher.
     *
     * @param context Android context for ContentResolver access
     * @param isImage True for image (Pictures), false for video (Movies)
     * @param relativePath Optional subdirectory within the media directory
     * @param from Source file being copied
     * @param fromStream InputStream for reading source file data
     */
    private suspend fun writeData(context: Context, isImage: Boolean, relativePath: String?, from: File, fromStream: java.io.FileInputStream) {
        // All ContentResolver and stream I/O happens off the caller's thread.
        withContext(Dispatchers.IO) {
            val contentResolver = context.contentResolver

            val contentValues = createContentValues(isImage, relativePath, from)

            var uri: Uri? = null

            try {
                    val mediaContentUri = if (isImage)
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI else
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    // 1. 创建空记录（IS_PENDING=1）
                    uri = contentResolver.insert(mediaContentUri, contentValues)
                        ?: throw IOException("Failed to create MediaStore entry for ${from.absolutePath}")
                    // 2. 写入文件内容到uri(被占用的文件)
                    contentResolver.openOutputStream(uri)?.use { toStream ->
                        val size = 8192
                        val byteArray = ByteArray(size)
                        var count = fromStream.read(byteArray)
                        // read returns -1 at end of file; a read of 0 bytes still writes nothing
                        // and continues.
                        while (count >= 0) {
                            toStream.write(byteArray, 0, count)
                            count = fromStream.read(byteArray)
                        }
                    } ?: throw IOException("Failed to open resolver OutputStream")
                    // 3. 更新 IS_PENDING=0（数据写入完成）
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val finishedValues = ContentValues()
                        finishedValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        contentResolver.update(uri, finishedValues, null, null)
                    }
            } catch (e: Throwable) {
                // Removes the half-written MediaStore row so a failed copy leaves no empty or
                // pending entry behind; the original error is rethrown after cleanup.
                uri?.let { contentResolver.delete(it, null, null) }
                throw e
            }
        }
    }

    private suspend fun createContentValues(isImage: Boolean, relativePath: String?, from: File): ContentValues = withContext(Dispatchers.IO) {
        val mediaDirectory = (if (isImage)
            Environment.DIRECTORY_PICTURES else
            Environment.DIRECTORY_MOVIES
                )
        // Example: Pictures with "MyApp" gives "Pictures/MyApp"; null or "" gives "Pictures".
        val mediaRelativePath = if (relativePath.isNullOrEmpty()) mediaDirectory else (mediaDirectory + File.separator + relativePath)
        val contentValues = ContentValues()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {   // Android < 10
            // On API < 29 the null or empty relativePath falls back to the bare Pictures or Movies
            // directory, matching mediaRelativePath on newer APIs.
            val parentFile = File(Environment.getExternalStoragePublicDirectory(mediaDirectory), relativePath ?: "")
            // The directory must exist before the _data path is inserted; the mkdirs result is not
            // checked.
            if (!parentFile.exists()) parentFile.mkdirs()
            // Example: Pictures plus "MyApp" plus photo.jpg gives .../Pictures/MyApp/photo.jpg.
            contentValues.put(MediaStore.MediaColumns.DATA, parentFile.path + File.separator + from.name)
        } else {
            // 设置目标目录
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaRelativePath)
            // The entry stays hidden from other apps until the update after the copy clears this
            // flag back to 0.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1) // 标记为待处理
        }
        // 设置公共元数据
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, from.name)
        // MimeTypeMap lookups expect a lowercase extension, so "JPG" is lowered to "jpg" first.
        val extension = from.extension.lowercase(Locale.ROOT)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // An unknown or empty extension falls back to the wildcard type for the chosen media kind.
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeTypeMap.getMimeTypeFromExtension(extension) ?: (if (isImage) "image/*" else "video/*"))
        contentValues
    }
}
