// Stand-in for the JPush SDK (not served by the registry): only the members this app calls.
// No push service runs here, so this device never gets registered: the registration ID stays empty,
// which is what JPush reports until its registration has succeeded.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
  /** The ID JPush's registration gives this device; empty while it is not registered. */
  static String registrationId = "";

  public static String getRegistrationID(Context context) {
    return registrationId;
  }
}
