/*
 * Drags a PtzJoystickView on a playing KDBLivePlayer and checks the camera's control answers that
 * come back through onControlMessage. AnsweredPlayer records each answer before passing it on. The
 * joystick is wired to the player's PTZ controller listener and laid out as 120x120, so the touch
 * points fall at its centre or near its edges. A drag is expected to send a start and then a stop;
 * a tap near an edge sends a single step.
 */
package com.evrevan.evrevan_player

import android.os.SystemClock
import android.view.MotionEvent
import com.evrevan.wiseguard.player.KDBLivePlayer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PtzControlTest {

    /** Keeps the camera's answers as they reach the player. */
    class AnsweredPlayer(context: android.content.Context) : KDBLivePlayer(context) {
        /**
         * Each answer, parsed as JSON, in arrival order.
         */
        val answers = mutableListOf<JSONObject>()

        override fun onControlMessage(message: String?) {
            answers += JSONObject(message!!)
            super.onControlMessage(message)
        }
    }

    private fun drag(view: PtzJoystickView, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun joystickDragMovesTheCameraAndTheCameraAnswers() {
        // create replaces the default player with AnsweredPlayer, so the cast holds and the
        // answers are recorded.
        val player = playingPlayer(create = { AnsweredPlayer(it) }) as AnsweredPlayer
        val joystick = player.ptzJoystick!!
        joystick.setListener(player.ptzController.listener)
        // The bounds place the centre at (60, 60), which the touch points below rely on.
        joystick.layout(0, 0, 120, 120)

        drag(joystick, MotionEvent.ACTION_DOWN, 60f, 60f)
        // Moves from the centre almost to the top edge along the vertical axis.
        drag(joystick, MotionEvent.ACTION_MOVE, 60f, 5f)
        drag(joystick, MotionEvent.ACTION_UP, 60f, 5f)
        idleMain()

        assertEquals(listOf("StartPTZAction", "StopPTZAction"), player.answers.map { it.getString("identifier") })
        assertEquals(0, player.answers[0].getInt("code"))
        // The start answer is expected to carry code 0 and the full method name.
        assertEquals("thing.service.StartPTZAction", player.answers[0].getString("method"))
    }

    @Test
    fun tapOnAnEdgeIsOneStep() {
        val player = playingPlayer(create = { AnsweredPlayer(it) }) as AnsweredPlayer
        val joystick = player.ptzJoystick!!
        joystick.setListener(player.ptzController.listener)
        joystick.layout(0, 0, 120, 120)

        // (5, 60) lies near the left edge; the finger goes down and up without moving.
        drag(joystick, MotionEvent.ACTION_DOWN, 5f, 60f)
        drag(joystick, MotionEvent.ACTION_UP, 5f, 60f)
        idleMain()

        assertEquals(listOf("PTZActionControl"), player.answers.map { it.getString("identifier") })
    }
}
