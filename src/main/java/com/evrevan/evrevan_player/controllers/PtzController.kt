/*
 * Turns joystick gestures into PTZ control messages, built as JSON and sent through the live
 * stream's media player. The listener keeps the last direction and maps each gesture to
 * sendPtzCommand. A press sends a start and a change of direction sends a stop, then a start. Each
 * move sends a one-step action and a release sends a stop. sendPtzCommand picks the message kind
 * from isStart being null, true or false.
 */
package com.evrevan.evrevan_player.controllers

import android.util.Log
import com.evrevan.evrevan_player.PTZDirection
import com.evrevan.evrevan_player.PtzJoystickView
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.evrevan_player.EvreVanLiveCamPlayer
import org.json.JSONObject

class PtzController(player: EvreVanLiveCamPlayer) :
    EvreVanBasePlayerController(player) {

    // Control RTMP Messages PTZ
    fun sendPtzCommand(direction: PTZDirection?, isStart: Boolean?) {
        // These guards return quietly, so a missing player or media player, or a source other than
        // LIVE, means nothing is sent.
        val activePlayer = getActivePlayer() ?: return
        if (activePlayer.currentType != EvreVanBaseLivePlayer.SourceType.LIVE) return
        val mp = getMediaPlayer() ?: return

        try {
            val payload = JSONObject().apply {
                when (isStart) {
                    null -> {
                        // Short Click
                        val actionType = direction?.getActionType() ?: return
                        put("identifier", "PTZActionControl")
                        put("method", "thing.service.PTZActionControl")
                        put("params", JSONObject().apply {
                            put("actionType", actionType)
                            put("step", 1)
                        })
                    }
                    true -> {
                        // Start
                        val actionType = direction?.getActionType() ?: return
                        put("identifier", "StartPTZAction")
                        put("method", "thing.service.StartPTZAction")
                        put("params", JSONObject().apply {
                            put("actionType", actionType)
                            put("speed", 1)
                        })
                    }
                    // Stop needs no direction and carries empty params, which is why callers pass
                    // null here.
                    false -> {
                        // Stop
                        put("identifier", "StopPTZAction")
                        put("method", "thing.service.StopPTZAction")
                        put("params", JSONObject())
                    }
                }
            }

            // The size passed along is the UTF-8 byte length, which can exceed the character
            // count.
            val bytes = payload.toString().toByteArray(Charsets.UTF_8)
            mp.sendControlMessages(64, bytes.size, bytes)
            Log.d("FeaturePTZ", "[controlPTZRTMP] direction: $direction, isStart: $isStart, ptzStep: 1")
        } catch (e: Throwable) {
            Log.e("FeaturePTZ", "[controlPTZRTMP] failed")
        }
    }


    val listener = object : PtzJoystickView.Listener {
        private var direction: PTZDirection? = null

        override fun onStart(direction: PTZDirection) {
            this.direction = direction
            sendPtzCommand(direction, true)
        }

        // Repeated callbacks with the same direction send nothing. Only a change sends stop then
        // start, and the stored direction is updated after both.
        override fun onDirectionChanged(direction: PTZDirection) {
            if (this.direction != direction) {
                sendPtzCommand(null, false) // Stop
                sendPtzCommand(direction, true) // Start
                this.direction = direction
            }
        }

        override fun onMove(direction: PTZDirection) {
            sendPtzCommand(direction, null) // Send PTZ command
        }

        override fun onStop() {
            sendPtzCommand(null, false)
            direction = null
        }
    }

}
