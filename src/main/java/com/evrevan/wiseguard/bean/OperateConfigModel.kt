/*
 * Holds one operation's settings; every field is nullable and defaults to null when omitted.
 */
package com.evrevan.wiseguard.bean

data class OperateConfigModel(
    val aliasName: String? = null,
    val iconUrl: String? = null,
    val identifier: String? = null,
    val operateType: String? = null,
    val operateKey: String? = null,
    val enable: Boolean? = null
)
