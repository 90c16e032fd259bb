/*
 * Suspend wrapper that passes the parameter map straight to requestRightClickLive and returns its
 * ResultBean of LiveDataBean.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.ResultBean

suspend fun getLiveData4rightClick(
    paramMap: HashMap<String, Any>,
): ResultBean<LiveDataBean> {
    return httpRequestManger().requestRightClickLive(paramMap)
}
