/*
 * Drives microphone and overlay-permission requests through XXPermissions on a MainActivity, with
 * Robolectric shadows standing in for the system. Each request first shows a description dialog.
 * The tests confirm that dialog, then feed a grant or denial into onRequestPermissionsResult, or
 * return from the settings page, and read what the callback stored in result. The order matters:
 * the callback fires only after the dialog's button is pressed and the main looper has been idled.
 */
package com.evrevan.common.util.permission

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import com.evrevan.wiseguard.MainActivity
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/**
 * Requests through XXPermissions with the description and interceptor that WiseGuardApplication
 * registers. Landscape on a small screen, so PermissionDescription explains in a dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class PermissionRequestTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh activity that
     * has no recorded permission request.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Holds the granted and denied lists from the callback. It stays null until the callback runs,
     * which the tests assert while the user has not yet answered.
     */
    private var result: Pair<List<IPermission>, List<IPermission>>? = null

    private fun requestMicrophone() {
        XXPermissions.with(activity)
            .permission(PermissionLists.getRecordAudioPermission())
            .request { grantedList, deniedList -> result = grantedList to deniedList }
        // The request posts its dialog or its callback to the main looper, and idling runs it, so
        // the dialog exists by the time this returns.
        ShadowLooper.idleMainLooper()
    }

    /** The description dialog names the microphone; its button lets the system request go on. */
    private fun confirmDescription(): Int {
        // Takes the newest dialog and checks that its message starts with the string of that
        // resource id and that no callback has fired. It then presses the positive button and
        // reads the system request the shadow activity recorded. It returns that request's code so
        // the caller can answer the same request.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = shadowOf(dialog).message.toString()
        assertTrue(message, message.startsWith(activity.getString(2131820836)))
        assertNull(result)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The system request is recorded only after the button is pressed and the looper has been
        // idled.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        return request.requestCode
    }

    @Test
    fun aGrantReachesTheCallback() {
        requestMicrophone()
        val requestCode = confirmDescription()

        // The shadow app is granted the permission before the result is delivered, so a later
        // check of the permission state agrees with the result code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(
            requestCode, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), result!!.first.map { it.permissionName })
        assertTrue(result!!.second.isEmpty())
        // A grant produces no toast.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aDenialIsToldInAToast() {
        requestMicrophone()
        val requestCode = confirmDescription()

        activity.onRequestPermissionsResult(
            requestCode, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), result!!.second.map { it.permissionName })
        // Toaster shows its own view: the text sits in it, or is it
        val toastView = ShadowToast.getLatestToast().view
        // The toast's view is either the TextView itself or a view holding one under
        // android.R.id.message.
        val toastText = toastView as? TextView ?: toastView!!.findViewById(android.R.id.message)
        assertEquals("Permission denied: Microphone", toastText.text.toString())
    }

    @Test
    fun aGrantedPermissionIsReportedWithoutAsking() {
        // With the permission already held, the request skips both the dialog and the system
        // request and reports the grant straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        requestMicrophone()

        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(1, result!!.first.size)
    }

    @Test
    fun theOverlayPermissionIsGrantedOnItsSettingsPage() {
        // The shadow reports that overlays cannot be drawn, so the overlay permission still has to
        // be requested.
        ShadowSettings.setCanDrawOverlays(false)
        XXPermissions.with(activity)
            .permission(PermissionLists.getSystemAlertWindowPermission())
            .request { grantedList, deniedList -> result = grantedList to deniedList }
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // After confirmation, the overlay permission is not asked at runtime; instead the overlay
        // settings page is started for a result.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        // No answer is given while the settings page is open.
        assertNull(result)

        ShadowSettings.setCanDrawOverlays(true)
        // The page returns RESULT_CANCELED, yet the test expects a grant, because drawing overlays
        // is now allowed; the outcome follows the overlay state after returning, not the result
        // code.
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(1, result!!.first.size)
        // The description dialog is closed once the result arrives.
        assertFalse(dialog.isShowing)
    }
}
