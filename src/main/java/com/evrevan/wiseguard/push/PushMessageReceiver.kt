/*
 * Receives push callbacks through the PushMessageService base class, passing each one to super and
 * logging it. When a notification arrives, its sound is played through AudioPlayer on the main
 * thread. When a notification is opened, its extras are parsed as JSON. If they carry a module
 * code, shop id and shop code, and do not carry both deviceList and shopHosting, a coroutine on
 * the IO scope asks the server to change shop. It then opens MainActivityWithFlutter on the
 * message-center route for that module.
 */
package com.evrevan.wiseguard.push

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage

import com.google.gson.Gson
import com.evrevan.common.util.LogUtil
import com.evrevan.evrevan_flutter_push.services.PushMessageService
import com.evrevan.wiseguard.MainActivityWithFlutter
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.util.AudioPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class PushMessageReceiver : PushMessageService() {
    /**
     * Bound to the main looper, so the posted audio playback runs on the main thread whatever
     * thread delivered the callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val audioPlayer = AudioPlayer()

    /**
     * SupervisorJob keeps the scope usable after one launched job fails; network work in
     * onNotifyMessageOpened runs on IO threads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        const val NONE = 0
    }


    override  fun
            onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        super.onCommandResult(context, cmdMessage)
        LogUtil.e("[onCommandResult] $cmdMessage")
    }

    override  fun
            onConnected(context: Context?, isConnected: Boolean) {
        super.onConnected(context, isConnected)
        LogUtil.e("[onConnected] $isConnected")
    }

    override  fun
            /**
             * Unlike the other callbacks, this one logs before delegating to super.
             */
            onMessage(context: Context, customMessage: CustomMessage) {
        LogUtil.e("[onMessage] $customMessage")
        super.onMessage(context, customMessage)
    }

    override  fun
            onMultiActionClicked(context: Context?, intent: Intent) {
        super.onMultiActionClicked(context, intent)
        // The action extra is only logged; a missing value adds a debug log and nothing else
        // happens.
        val nActionExtra = intent.extras?.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")
        LogUtil.e("[onMultiActionClicked] 用户点击了通知栏按钮 $nActionExtra")

        if (nActionExtra == null) {
            LogUtil.logDebug("PushMessageService", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
        }
    }

    override  fun
            onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        LogUtil.e("[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    override  fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        super.onNotifyMessageArrived(context, message)
        LogUtil.e("[onNotifyMessageArrived] $message")
        // 在主线程播放通知提示音
        mainHandler.post {
            audioPlayer.play(context, message)
        }
    }

    override  fun
            onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        super.onNotifyMessageDismiss(context, message)
        LogUtil.e("[onNotifyMessageDismiss] $message")
    }

    override  fun
            onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        super.onNotifyMessageOpened(context, message)
        LogUtil.e("[onNotifyMessageOpened] $message")
        // With no extras there is nothing to route to, so opening the notification does nothing
        // more.
        val extras = message.notificationExtras ?: return

        // 跳过空白的 extras
        if (extras.isBlank()) return

        // 尝试解析 JSON 字符串
        val extrasResult = runCatching { JSONObject(extras) }

        // Malformed text such as "abc" makes JSONObject throw; the parser message is logged and no
        // navigation happens.
        if (extrasResult.isFailure) {
            LogUtil.logDebug("PushMessageService", "[onNotifyMessageOpened] invalid extras:${extrasResult.exceptionOrNull()?.message}")
            return
        }

        // This cannot throw, because the failure case has already returned.
        val extrasJson = extrasResult.getOrThrow()


        // 安全获取字段，使用 optString 避免 JSONException
        val deviceList = extrasJson.optString("deviceList")
        // optString yields an empty string for a missing key, so the checks below compare against
        // empty text.
        val shopHosting = extrasJson.optString("shopHosting")
        val moduleCode = extrasJson.optString("moduleCode")
        val shopId = extrasJson.optString("shopId")
        val shopCode = extrasJson.optString("shopCode")

        // 检查 deviceList 和 shopHosting
        if (deviceList.isNotEmpty() && shopHosting.isNotEmpty()) return

        // For extras {"moduleCode":"m","shopId":"1","shopCode":"c"}, execution continues; dropping
        // any of the three stops it here.
        if (moduleCode == "" || shopId == "" || shopCode == "") return

        // The callback returns at once, and the request and navigation finish later on the scope.
        scope.launch {
            runCatching {
                // The body sent is a JSON object with only shopId and shopCode.
                val map = mapOf(
                    "shopId" to shopId,
                    "shopCode" to shopCode
                )
                // 转换为 JSON 字符串
                val json = Gson().toJson(map)

                // 创建 RequestBody
                val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())


                // Any exception here is captured by runCatching and only logged, so navigation
                // below still happens.
                apiService.changeShop(requestBody)
            }.onSuccess {
                LogUtil.logDebug("PushMessageService", "[onNotifyMessageOpened] changeShop $it")
            }.onFailure {
                LogUtil.logDebug("PushMessageService", "[onNotifyMessageOpened] changeShop error:${it.message}")
            }

            // This runs after the changeShop attempt whether it succeeded or failed, and switches
            // to Main to start the activity.
            withContext(Dispatchers.Main) {
                val intent = Intent(context, MainActivityWithFlutter::class.java)
                intent.putExtra("shopId", shopId)
                intent.putExtra("shopCode", shopCode)
                // moduleCode "m" gives the route "/index/message-center/m".
                intent.putExtra("route", "/index/message-center/${moduleCode}")
                // Required because a receiver context is not an Activity and cannot start an
                // activity into an existing task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    override  fun
            onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        // The registration id is only logged here and is not stored or sent.
        LogUtil.e("[onRegister] $registrationId")
    }
}
