/*
 * Options for a list screen; by default refresh and load-more are on and search is off.
 */
package com.evrevan.common.mvvm

data class ListConfig(
    val title: CharSequence? = null, val titleRes: Int? = null,
    val canSearch: Boolean = false, val canRefresh: Boolean = true, val canLoadMore: Boolean = true,
    val fabRes: Int? = null
)
