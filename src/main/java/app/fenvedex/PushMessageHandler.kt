package app.fenvedex

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.evrevan.evrevan_flutter_push.EvrevanFlutterPushPlugin
import com.evrevan.evrevan_flutter_push.wrapError
import io.flutter.plugin.common.BasicMessageChannel

// Handles native push API calls from Flutter; kind selects the call
class PushMessageHandler(val plugin: EvrevanFlutterPushPlugin, val kind: Int): BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        // Every branch replies once. A Throwable from the push SDK is wrapped and sent as the
        // reply instead of propagating.
        when (kind) {
            0 -> {
                // The argument casts run outside the try, so a malformed message throws rather
                // than replying.
                val args = message as List<Any?>
                val isDebug = args[0] as Boolean
                val wrapped: List<Any?> = try {
                    JPushInterface.setDebugMode(isDebug)
                    JPushInterface.init(plugin.context)
                    // One null element is the success reply with no return value.
                    listOf(null)
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }
            1 -> {
                val args = message as List<Any?>
                val isAuth = args[0] as Boolean
                val wrapped: List<Any?> = try {
                    JCollectionAuth.setAuth(plugin.context, isAuth)
                    listOf(null)
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                
                reply.reply(wrapped)
            }
            else -> run {
                val wrapped: List<Any?> = try {
                    // The id is returned as a one-element list.
                    val registrationId: String = JPushInterface.getRegistrationID(plugin.context)
                    listOf(registrationId)
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }
        }
    }
}
