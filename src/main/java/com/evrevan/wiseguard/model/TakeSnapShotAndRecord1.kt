package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.getHttpRequestManger
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.ResultBean
import java.util.HashMap

/**
 * Sends the captured map to takeSnapShotAndRecord and yields its result; changes to the map before
 * the call reach the request.
 */
internal suspend fun takeSnapShotAndRecord1(
    `$map`: HashMap<String, Any>
): ResultBean<LiveDataBean> {
                val httpRequestManger = getHttpRequestManger()
                val asyncStringCall =
                    httpRequestManger.takeSnapShotAndRecord(
                        `$map`
                    )
                return asyncStringCall
}
