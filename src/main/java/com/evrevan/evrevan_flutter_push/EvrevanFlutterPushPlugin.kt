package com.evrevan.evrevan_flutter_push

import android.content.Context
import androidx.annotation.NonNull
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import io.flutter.embedding.engine.plugins.FlutterPlugin

class EvrevanFlutterPushPlugin: FlutterPlugin, PigeonPushNativeApi {
  var context: Context? = null
  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // Registers this plugin as the handler for all three native channels on this messenger.
    PigeonPushNativeApi.setup(flutterPluginBinding.binaryMessenger, this)
    context = flutterPluginBinding.applicationContext
    // Stored in the companion object so the push receivers, which have no plugin reference, can
    // reach Flutter.
    flutterApi = PigeonPushFlutterAPi(flutterPluginBinding.binaryMessenger)
  }


  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Passing null removes the handlers so that nothing calls this plugin after detach.
    PigeonPushNativeApi.setup(binding.binaryMessenger, null)
    // Once detached, pushes are dropped silently because callers use ?.
    flutterApi = null
    this.context = null
  }

  override fun init(id: Long, alias: String) {
    // The Dart call no longer carries a debug flag, so the SDK's debug log stays off.
    JPushInterface.setDebugMode(false)
    JPushInterface.init(context)
  }

  override fun setAuth(id: Long, alias: String) {
    // The Dart call carries no consent flag: calling it is the consent, which lets JPush start.
    JCollectionAuth.setAuth(context, true)
  }

  override fun getRegId(reqId: Long, callback: (Result<String>) -> Unit) {
    // Reads context, which is null before attach and after detach.
    callback(Result.success(JPushInterface.getRegistrationID(context)))
  }

  companion object {
    /**
     * One shared slot. A later attach replaces the reference that an earlier attach set.
     */
    var flutterApi: PigeonPushFlutterAPi? = null
  }
}
