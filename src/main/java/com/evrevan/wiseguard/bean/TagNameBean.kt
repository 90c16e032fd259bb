/*
 * Pairs a content string with a colour string; neither can change once built.
 */
package com.evrevan.wiseguard.bean

data class TagNameBean(val content:String, val color:String)
