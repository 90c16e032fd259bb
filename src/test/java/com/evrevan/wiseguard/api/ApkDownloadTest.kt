/*
 * Drives the update download. On success, downLoadDistribution saves an APK from the local server
 * as kdb.apk in the app's external files dir and then starts an install intent. A missing file
 * must instead close the progress dialog, show a toast and start nothing. Both tests poll with
 * await while idling the main looper, because results are posted back to the main thread.
 */
package com.evrevan.wiseguard.api

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApkDownloadTest : BackendTestBase() {

    @Test
    fun updateDownloadWritesTheApkAndOpensTheInstaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val apk = File(activity.getExternalFilesDir(null), "kdb.apk")
        // Deleting first ensures the file found later was written by this download.
        apk.delete()

        httpRequestManger.downLoadDistribution(activity, "http://api-dev.example:8080" + server.updatePath())

        // The wait ends once the file opens as a zip with an AndroidManifest.xml entry.
        // runCatching turns a missing or partly written file into null, so polling continues.
        val manifest = await {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { ZipFile(apk).use { it.getEntry("AndroidManifest.xml") } }.getOrNull()
        }
        assertNotNull(manifest)
        // then the installer is opened on it through the FileProvider
        val install = await { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).nextStartedActivity }
        // The view intent carries the package-archive MIME type and a content URI ending in the
        // file's name.
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString().endsWith("/kdb.apk"))
    }

    @Test
    fun aFailedDownloadClosesItsDialogAndSaysSo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        httpRequestManger.downLoadDistribution(activity, "http://api-dev.example:8080/no-such-update.apk")
        // The progress dialog is already showing when the call returns, before the looper idles.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // The toast marks that the failure was handled. By then the dialog is dismissed and no
        // installer was started.
        assertNotNull(await { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getLatestToast() })
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
