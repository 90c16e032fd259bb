// Stand-in for JCore's privacy switch: only the members this app calls. While the user's consent is
// withheld (setAuth false), a push start waits; setAuth true runs the waiting start.
package cn.jiguang.api.utils;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class JCollectionAuth {
  private static boolean auth = true;
  private static final List<Runnable> waiting = new ArrayList<>();

  public static void setAuth(Context context, boolean auth) {
    JCollectionAuth.auth = auth;
    if (!auth) return;
    List<Runnable> starts = new ArrayList<>(waiting);
    waiting.clear();
    for (Runnable start : starts) start.run();
  }

  /** Not JCore API (its own bookkeeping): runs the start now if allowed, else at the next setAuth(true). */
  public static void runWhenAuthorized(Runnable start) {
    if (auth) start.run();
    else waiting.add(start);
  }
}
