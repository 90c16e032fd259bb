/*
 * Both fields default to null, so it can be built with no arguments.
 */
package com.evrevan.wiseguard.bean

data class SmartAbilityBean(
        val simpleName: String? = null,
        val prompt: String? = null
)
