package app.push

import androidx.camera.camera2.internal.s
import cn.jpush.android.api.NotificationMessage
import com.google.gson.internal.b_2
import com.lzf.easyfloat.permission.PermissionFragment
import com.evrevan.evrevan_flutter_push.PigeonPushFlutterAPi
import com.evrevan.evrevan_flutter_push.EvrevanFlutterPushPlugin
import com.evrevan.wiseguard.player.KDBLivePlayer
import io.flutter.plugin.common.BasicMessageChannel

// kind selects which deferred task runs on the payload
class PlayerTask(val kind: Int, val payload: Any) : Runnable {
    override fun run() {
        // Payload type is fixed by kind: 0 a PermissionFragment, 1 a String, 2 a
        // NotificationMessage, any other a KDBLivePlayer. A mismatch throws ClassCastException.
        when (kind) {
            0 -> PermissionFragment.a(payload as PermissionFragment)

            1 -> run {
                // Without a live plugin instance the event is dropped silently.
                val instance = EvrevanFlutterPushPlugin.instance ?: return@run
                val callback = kotlinx.serialization.a_2(5)
                val regId = payload as String
                val suffix = instance.messageChannelSuffix
                // The second argument is "." plus the suffix only when the suffix is non-empty,
                // else an empty string.
                val channelName = s.f(
                    "dev.flutter.pigeon.evrevan_flutter_push.PigeonPushFlutterAPi.onRegister",
                    if (suffix.length > 0) "." + suffix else ""
                )
                val codec = PigeonPushFlutterAPi.codec
                // The registration id goes out as a one-element list.
                BasicMessageChannel<Any?>(instance.binaryMessenger, channelName, codec, null)
                    .send(listOf(regId), b_2(callback, channelName, 6))
            }

            2 -> run {
                val instance = EvrevanFlutterPushPlugin.instance ?: return@run
                val notificationMessage = payload as NotificationMessage
                val extras = notificationMessage.notificationExtras
                val callback = kotlinx.serialization.a_2(4)
                val suffix = instance.messageChannelSuffix
                val channelName = s.f(
                    "dev.flutter.pigeon.evrevan_flutter_push.PigeonPushFlutterAPi.onNotifyMessageOpened",
                    if (suffix.length > 0) "." + suffix else ""
                )
                val codec = PigeonPushFlutterAPi.codec
                // Only the notification extras are sent, not the whole message.
                BasicMessageChannel<Any?>(instance.binaryMessenger, channelName, codec, null)
                    .send(listOf(extras), b_2(callback, channelName, 7))
            }

            else -> {
                val player = payload as KDBLivePlayer
                val joystick = player.ptzJoystick
                // With no joystick the player is left unchanged.
                if (joystick != null) {
                    joystick.setListener(player.ptzController.listener)
                }
            }
        }
    }
}
