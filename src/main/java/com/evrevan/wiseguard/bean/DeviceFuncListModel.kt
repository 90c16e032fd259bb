/*
 * Groups function entries with a ptzAbility value; both may be null.
 */
package com.evrevan.wiseguard.bean

data class DeviceFuncListModel(
    val productFunctionConfigItemList: List<DeviceFuncItemModel>? = null,
    val ptzAbility: Int? = null
)
