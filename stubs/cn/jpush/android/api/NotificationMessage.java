// Stand-in for the JPush SDK's notification message: only the members this app reads.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
  public String msgId;
  public String notificationTitle;
  public String notificationContent;
  /** The extras the sender attached, as a JSON object text. */
  public String notificationExtras;

  @Override
  public String toString() {
    return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
        + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
  }
}
