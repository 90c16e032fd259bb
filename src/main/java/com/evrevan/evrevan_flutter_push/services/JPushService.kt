/*
 * Subclass of the JPush common service that overrides nothing.
 */
package com.evrevan.evrevan_flutter_push.services

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {

}
