/*
 * Holds one device function entry; only identifier has no default.
 */
package com.evrevan.wiseguard.bean

data class DeviceFuncItemModel(
    val identifier: String,
    val enable: Boolean = false,
    val desc: String = "",
    val icon: String? = null
)
