/*
 * Mutable pairing of a day number with whether that day is chosen.
 */
package com.evrevan.wiseguard.bean

data class DateBean(

    var day: Int,
    var chosed: Boolean
)
