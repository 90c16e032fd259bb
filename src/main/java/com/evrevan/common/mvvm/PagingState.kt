package com.evrevan.common.mvvm

data class PagingState<T>(val data: List<T>, val index: Int, val nextIndex: Int?) {

    /**
     * Empty state starting at page 1 with next page 1.
     */
    constructor() : this(emptyList(), 1, 1)

    /**
     * The items of the pages loaded so far, in the order they were loaded.
     */
    val list: List<T>
        get() = data

    fun merge(state: PagingState<T>): PagingState<T> {
        // A page with index 1 replaces everything, so a refresh discards earlier pages.
        if (state.index == 1) return state
        return PagingState(data + state.data, state.index, state.nextIndex)
    }
}
