/*
 * Reports whether the device currently has an active network that ConnectivityManager marks
 * available.
 */
package com.evrevan.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 检测当前的网络是否可用
     * @param context 上下文
     * @return 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity == null ) {
            return false;
        }else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // getActiveNetworkInfo gives null when there is no default network, which counts as
            // unavailable here.
            return info != null && info.isAvailable();
        }
    }
}
