/*
 * Wraps one mutable integer Resolution, which is zero when left unset.
 */
package com.evrevan.wiseguard.bean.request

data class IOTProperty(
    var Resolution:Int = 0,
)
