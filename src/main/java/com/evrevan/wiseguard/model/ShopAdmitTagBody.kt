/*
 * Passes the map unchanged, with no JSON encoding, to shopAdmitTag on the object that
 * httpRequestManager() returns.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManager
import com.evrevan.wiseguard.bean.ResultBean

internal suspend fun shopAdmitTagBody(map: HashMap<String, Any?>): ResultBean<Any> {
    return httpRequestManager().shopAdmitTag(map)
}
