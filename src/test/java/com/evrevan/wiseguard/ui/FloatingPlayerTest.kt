/*
 * Checks, under Robolectric and against the backend that BackendTestBase runs, that the live
 * player of GuardNewLiveFragment moves into a floating window and back. Both tests start from
 * openPlaying, which signs in, hosts a fresh fragment with one online camera and pumps the main
 * looper until its player reports PLAYING. floatingWindow then looks for a showing window carrying
 * that player's tag. The first test follows the window out and back through its full button. The
 * second refuses the overlay permission and expects the player to stay where it is.
 */
package com.evrevan.wiseguard.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evrevan.common.util.SPUtil
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.PlayerState
import com.evrevan.wiseguard.api.BackendTestBase
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.DeviceData
import com.evrevan.wiseguard.player.KDBLivePlayer
import com.hjq.window.EasyWindow
import com.hjq.window.EasyWindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSettings

/** The live player moves into a floating window once drawing over other apps is allowed. */
@RunWith(RobolectricTestRunner::class)
class FloatingPlayerTest : BackendTestBase() {

    /**
     * Set by openPlaying; the refused-permission test feeds the settings result back through this
     * activity.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: GuardNewLiveFragment

    /** The live tab on one camera, playing its live stream. */
    private fun openPlaying(): KDBLivePlayer {
        // The token is written before the fragment exists, so the requests it makes on creation
        // already carry it.
        SPUtil.preferences.edit().putString("token", "token-live").commit()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = GuardNewLiveFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A single online camera (onlineState 1), so the fragment has a live stream to request.
        fragment.setDeviceList("SH-1001", "1001", listOf(DeviceData("CAM-A1", 2001, "pk-ptz-cam", 0, onlineState = 1)), 1)
        // The stream request completes off the main thread, so the loop idles the looper and
        // sleeps 20 ms between checks, for at most 15 s.
        val end = System.currentTimeMillis() + 15000
        while (fragment.currentPlayer?.currentPlayState != PlayerState.PLAYING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The loop can also end on timeout; this assertion then fails on the state instead of
        // handing a non-playing player to the test.
        return fragment.livePlayer!!.also { assertEquals(PlayerState.PLAYING, it.currentPlayState) }
    }

    /**
     * Reads the window list while holding the EasyWindowManager class monitor. Each entry is
     * dereferenced with get() and empty ones are dropped. Returns null when no showing window has
     * the player's tag, which the tests treat as "no window".
     */
    private fun floatingWindow(player: KDBLivePlayer): EasyWindow<*>? = synchronized(EasyWindowManager::class.java) {
        EasyWindowManager.getAllWindowInstance().mapNotNull { it.get() }
            .firstOrNull { it.windowTag == player.floatingWindowTag && it.isShowing }
    }

    @Test
    fun theFloatingWindowControlFloatsThePlayingStreamAndItsFullButtonBringsItBack() {
        val player = openPlaying()
        // Drawing over other apps is allowed before the tap, so the tap can float the player
        // without asking first.
        ShadowSettings.setCanDrawOverlays(true)
        player.findViewById<View>(R.id.pip).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val window = floatingWindow(player)!!
        // The floating player is the first child of the window's content view.
        val small = (window.contentView as ViewGroup).getChildAt(0) as KDBLivePlayer
        assertTrue(small.isSmallWindow)
        assertEquals(player.smallId, small.id)
        assertEquals(player.currentUrl, small.currentUrl)
        // The shared video manager now reports to the small player, so playback callbacks reach
        // the floating view.
        assertSame(small, player.gsyVideoManager.listener())
        assertTrue(player.isFloatingMode)

        // a second tap replaces the window: one window per player
        fragment.playerStateListener.onFloatingWindowClicked()
        // The first window is hidden; the window that replaces it is looked up again below.
        assertFalse(window.isShowing)

        // Tapping full on the replacement window's player is what should close it and return
        // playback.
        floatingWindow(player)!!.let { (it.contentView as ViewGroup).getChildAt(0) as KDBLivePlayer }.fullButton!!.performClick()
        assertNull(floatingWindow(player))
        assertSame(player, player.gsyVideoManager.listener())
        assertFalse(player.isFloatingMode)
    }

    @Test
    fun aRefusedOverlayPermissionLeavesNoWindow() {
        val player = openPlaying()
        // With the permission refused, the tap shows a dialog instead of a window.
        ShadowSettings.setCanDrawOverlays(false)
        fragment.playerStateListener.onFloatingWindowClicked()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button started the settings screen for a result; that intent is handed back
        // with RESULT_CANCELED, as if the user returned without granting.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(floatingWindow(player))
        assertSame(player, player.gsyVideoManager.listener())
        assertFalse(player.isFloatingMode)
    }
}
