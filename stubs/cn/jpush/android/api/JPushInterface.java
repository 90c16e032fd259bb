// Stand-in for the JPush SDK (not served by the registry): only the members this app calls.
// No push cloud runs here. init registers this device at once: its registration ID is made from the
// app's package and the device's ANDROID_ID, and reaches the app's JPushMessageReceiver (onRegister).
// The receiver is the one the app's manifest declares for the JPush action; as a broadcast would, each
// callback gets a new instance of it, on the main thread.
// notifyMessageArrived and notifyMessageOpened are not JPush API: they are the push channel's part, for a
// run or a test to hand over a notification, which then reaches the receiver as the SDK hands it over
// (onNotifyMessageArrived when it is shown, onNotifyMessageOpened when the user taps it).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.service.JPushMessageReceiver;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class JPushInterface {
  private static final String TAG = "JPushInterface";
  /** The action the app's JPushMessageReceiver is declared for in the manifest. */
  private static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
  /** The ID JPush's registration gives this device; empty while it is not registered. */
  static String registrationId = "";
  private static boolean debugMode;

  /**
   * Here this only adds one log line per delivery, while the SDK's own setDebugMode turns on its
   * debug logging.
   */
  public static void setDebugMode(boolean debugMode) {
    JPushInterface.debugMode = debugMode;
  }

  /** Starts push for the app: registers the device (once JCollectionAuth allows it) and tells the receiver. */
  public static void init(Context context) {
    final Context app = context.getApplicationContext();
    JCollectionAuth.runWhenAuthorized(() -> {
      if (registrationId.isEmpty()) registrationId = registrationIdOf(app);
      deliver(app, receiver -> receiver.onRegister(app, registrationId));
    });
  }

  public static String getRegistrationID(Context context) {
    return registrationId;
  }

  /** Not JPush API (the push channel's part): a notification arrives and is shown. */
  public static void notifyMessageArrived(Context context, NotificationMessage message) {
    final Context app = context.getApplicationContext();
    deliver(app, receiver -> receiver.onNotifyMessageArrived(app, message));
  }

  /** Not JPush API (the push channel's part): the user taps a notification that was shown. */
  public static void notifyMessageOpened(Context context, NotificationMessage message) {
    final Context app = context.getApplicationContext();
    deliver(app, receiver -> receiver.onNotifyMessageOpened(app, message));
  }

  /** 19 hex digits, the length of JPush's IDs, the same for the same app on the same device. */
  private static String registrationIdOf(Context context) {
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    String seed = context.getPackageName() + "/" + androidId;
    return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 19);
  }

  private interface Callback {
    void call(JPushMessageReceiver receiver);
  }

  /** Calls the callback on a new instance of each receiver the app declares for the JPush action. */
  private static void deliver(Context context, Callback callback) {
    Intent intent = new Intent(ACTION_RECEIVER_MESSAGE).setPackage(context.getPackageName());
    Handler main = new Handler(Looper.getMainLooper());
    for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
      String name = info.activityInfo.name;
      main.post(() -> {
        JPushMessageReceiver receiver;
        try {
          receiver = (JPushMessageReceiver) Class.forName(name, true, context.getClassLoader())
              .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
          Log.w(TAG, "Cannot create the receiver " + name, e);
          return;
        }
        if (debugMode) Log.d(TAG, "Delivering to " + name);
        callback.call(receiver);
      });
    }
  }
}
