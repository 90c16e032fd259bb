/*
 * Handles the answer to the installation package download. A successful response is written to
 * disk on an IO coroutine, moving the shared progress dialog as it goes; then, on the main thread,
 * the dialog is closed and the package installer is opened on kdb.apk through a FileProvider URI.
 * HTTP errors, transport failures and failed writes all end in onFailure.
 */
package com.evrevan.wiseguard.api

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.evrevan.common.base.AppInfo
import com.evrevan.common.network.ExceptionHandle
import com.evrevan.common.util.FileUtil
import com.evrevan.common.util.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.io.IOException

class DownLoadDistributionCallback(
    private val dialogRef: Ref.ObjectRef<ProgressDialog>,
    private val context: Context
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // Retrofit delivers onResponse on the main thread on Android, so the body is written
            // on an IO coroutine instead of blocking the UI.
            CoroutineScope(Dispatchers.IO).launch {
                val body = response.body() ?: return@launch
                val written = FileUtil.writeResponseBodyToDisk(body) { progress: Int ->
                    dialogRef.element.progress = progress
                }
                withContext(Dispatchers.Main) {
                    // A failed write goes through onFailure, which dismisses the dialog and shows
                    // the error, instead of starting the installer.
                    if (!written) return@withContext onFailure(call, IOException("kdb.apk not written"))
                    dialogRef.element.dismiss()
                    val file = File(AppInfo.application.getExternalFilesDir(null).toString() + File.separator + "kdb.apk")
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Intent.ACTION_VIEW
                    val type = "application/vnd.android.package-archive"
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // getUriForFile needs a provider with this authority declared for the app and
                    // throws if the file lies outside its configured paths; the read grant below
                    // lets the installer open the content URI.
                    val apkUri = FileProvider.getUriForFile(context, context.packageName + ".provider.fileprovider", file)
                    intent.setDataAndType(apkUri, type)
                    // FLAG_ACTIVITY_NEW_TASK allows starting the installer from a context that is
                    // not an activity.
                    context.startActivity(intent)
                }
            }
        } else {
            // Non-2xx answers are wrapped in HttpException, so they close the dialog and toast an
            // error the same way network failures do.
            onFailure(call, HttpException(response))
        }
    }

    /** Closes the progress dialog and tells why the download failed. */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        dialogRef.element.dismiss()
        ToastUtils.show(ExceptionHandle.handleException(t).errorMsg)
    }
}
