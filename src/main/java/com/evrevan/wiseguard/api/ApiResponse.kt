/*
 * Adds no members: it only fills BaseResponse's error code, message and payload fields.
 */
package com.evrevan.wiseguard.api

import com.evrevan.common.network.BaseResponse

data class ApiResponse<T>(
    override var errorCode: Int = 0,
    override var errorMsg: String? = null,
    override var data: T? = null,
) : BaseResponse<T>()
