/*
 * Drives the talk floating window on a signed-in MainActivity. With the window enabled and a live
 * source, it starts idle. A first tap on its handle unfolds the label, and a second asks for the
 * microphone; in portrait this also shows a description popup over the system's request. The
 * listener hears nothing until the permission result arrives as granted, and is then told exactly
 * once that talking started.
 */
package com.evrevan.wiseguard.floatingWindow

import android.Manifest
import android.content.pm.PackageManager
import com.evrevan.common.util.SPUtil
import com.evrevan.wiseguard.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TalkFloatingWindowTest {

    @Test
    fun anIdleTapAsksForTheMicrophoneAndTalksOnceGranted() {
        // The token is stored before the activity is built so that it starts signed in.
        SPUtil.getInstance().putString("token", "signed-in")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val talked = ArrayList<Boolean>()
        // Both flags are set before onCreate so the window is created already enabled and bound to
        // a live source.
        val talkWindow = TalkFloatingWindow().apply {
            isWindowEnabled = true
            isLiveSource = true
            listener = object : TalkFloatingWindow.Listener {
                override fun onTalkClicked(talking: Boolean) {
                    talked.add(talking)
                }

                override fun onReturnClicked() {}
            }
        }
        talkWindow.onCreate(activity)
        assertEquals(TalkFloatingWindow.State.IDLE, talkWindow.state)

        // the first tap unfolds the label, the second asks for the microphone
        val handle = talkWindow.windows[0]!!.contentView
        handle.performClick()
        handle.performClick()
        // in portrait the description pops up over the system's request
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // No callback yet: the taps alone do not start talking while the permission is missing.
        assertTrue(talked.isEmpty())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The result is delivered by hand with the request's own code and permissions, as the
        // system would after the user allows it.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        ShadowLooper.idleMainLooper()
        // Exactly one callback, with true, means talking started once and only after the grant.
        assertEquals(listOf(true), talked)
    }
}
