// Stand-in for the JPush SDK's message receiver: only the callbacks this app overrides.
// JPushInterface calls the callbacks directly on a new instance (see there); no broadcast of the SDK's
// reaches onReceive here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
  /**
   * Empty here, unlike the SDK, whose receiver turns its broadcasts into the callbacks below.
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
  }

  public void onRegister(Context context, String registrationId) {
  }

  public void onConnected(Context context, boolean isConnected) {
  }

  public void onCommandResult(Context context, CmdMessage cmdMessage) {
  }

  public void onMessage(Context context, CustomMessage customMessage) {
  }

  public void onMultiActionClicked(Context context, Intent intent) {
  }

  public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
  }

  public void onNotifyMessageArrived(Context context, NotificationMessage message) {
  }

  public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
  }

  /** Unless overridden, a tap on a notification opens the app's launcher screen, as from its icon. */
  public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (launch == null) return;
    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(launch);
  }
}
