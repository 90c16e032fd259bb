/*
 * Receives JPush callbacks and forwards notification taps and registration IDs to Dart through the
 * plugin's shared flutterApi. Each send is posted to the main thread. When no engine is attached,
 * flutterApi is null and the event is dropped.
 */
package com.evrevan.evrevan_flutter_push.services

import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.evrevan.evrevan_flutter_push.EvrevanFlutterPushPlugin

open class PushMessageService : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(
        context: Context,
        message: NotificationMessage
    ) {
        super.onNotifyMessageOpened(context, message)
        // Flutter channel sends belong on the main thread, so the call is posted there.
        Handler(Looper.getMainLooper()).post {
            EvrevanFlutterPushPlugin.flutterApi?.onNotificationOpen(
                message.msgId,
                message.notificationTitle,
                message.notificationContent,
                message.notificationExtras
            ) {}
        }
    }

    override fun onRegister(context: Context?, regId: String?) {
        super.onRegister(context, regId)
        if (regId==null){return}
        Handler(Looper.getMainLooper()).post { EvrevanFlutterPushPlugin.flutterApi?.onRegisterSuccess(regId) {} }
    }

    companion object{
        const val DEFAULT_CODE:Int = 0x0;
    }

}
