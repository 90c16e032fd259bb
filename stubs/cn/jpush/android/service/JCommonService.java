// Stand-in for the JPush SDK's service (the one the app subclasses for JCore): it runs no push core, so
// nothing binds to it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
