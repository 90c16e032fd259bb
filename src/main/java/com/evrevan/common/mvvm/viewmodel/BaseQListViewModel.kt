package com.evrevan.common.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * View model of a paged list (see BaseQListFragment). A refresh starts again at the first page and
 * replaces the items; loadMore asks for a later page and appends its items. What a page holds and
 * where it comes from is said by overriding loadData; without an override nothing is loaded.
 */
open class BaseQListViewModel<M> : BaseViewModel() {

    /**
     * The page the last load asked for.
     */
    var page = FIRST_PAGE
        /**
         * Only refresh and loadMore move the page.
         */
        private set

    /**
     * The parameters of the last refresh; later pages are asked for with the same ones.
     */
    private val params = HashMap<String, Any>()

    /**
     * The items of the pages loaded since the last refresh.
     */
    val listData = MutableLiveData<List<M>>()

    /**
     * Loads [page] again with the parameters of the last refresh; its items replace the list.
     */
    fun refresh(page: Int) {
        // The stored params stay. Only the page changes, and the items replace the list.
        this.page = page
        loadData(params) { items -> listData.value = items }
    }

    /**
     * Starts the list again at the first page with new [params]; [callback] gets that page's items.
     */
    fun refresh(params: HashMap<String, Any>, callback: (List<M>) -> Unit) {
        // The entries are copied, so later changes to the caller's map do not reach later pages.
        this.params.clear()
        this.params.putAll(params)
        // Reset before loadData, which reads page.
        page = FIRST_PAGE
        loadData(this.params) { items ->
            listData.value = items
            callback(items)
        }
    }

    /**
     * Loads page [index], or with 0 the page after the last one loaded; with [append] its items go
     * after those already loaded, otherwise they replace them.
     */
    fun loadMore(append: Boolean, index: Int) {
        // Example: after page 3, index 0 asks for page 4 and index 6 for page 6. A negative index
        // counts as 0.
        page = if (index > 0) index else page + 1
        loadData(params) { items ->
            listData.value = if (append) listData.value.orEmpty() + items else items
        }
    }

    /**
     * Loads the current [page] with [params] and hands its items to [callback]. A list overrides
     * this with its own request.
     */
    open fun loadData(params: HashMap<String, Any>, callback: (List<M>) -> Unit) {
    }

    companion object {
        /**
         * Pages count from 1. That leaves 0 free for loadMore's "next page".
         */
        const val FIRST_PAGE = 1
    }
}
