/*
 * Carries one optional operate key, which is null when not given.
 */
package com.evrevan.wiseguard.bean

data class RequestOperateConfigModel (val operateKey:String? = null)
