// Stand-in for the JPush SDK's custom (in-app, not shown) message: only what this app reads (its text).
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
  public String messageId;
  public String title;
  public String message;
  public String extra;

  @Override
  public String toString() {
    return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
        + "', extra='" + extra + "'}";
  }
}
