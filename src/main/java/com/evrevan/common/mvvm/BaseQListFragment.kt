/*
 * Base list screen that connects a quick adapter and a refresh layout to a paged list view model;
 * listConfig decides whether the first load comes from a pull-to-refresh or from a direct loadData
 * call.
 */
package com.evrevan.common.mvvm

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrevan.common.databinding.FragmentBaseListBinding
import com.evrevan.common.mvvm.viewmodel.BaseQListViewModel
import java.util.HashMap

abstract class BaseQListFragment<VM: BaseQListViewModel<M>, M> :
    BaseFragment<VM, FragmentBaseListBinding>() {

    abstract val adapter: BaseQuickAdapter<M, out BaseViewHolder>
    abstract val listConfig: ListConfig

    override fun onResume() {
        super.onResume()
    }

    @CallSuper
    override fun setupView() {
        binding!!.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Load-more runs through the adapter's own module, and only when the adapter
            // implements LoadMoreModule and the config allows it.
            if (adapter is LoadMoreModule) {
                if (listConfig.canLoadMore) {
                    val loadMoreModule = adapter.loadMoreModule
                    loadMoreModule.setOnLoadMoreListener {
                        viewModel.loadMore(true, 0)
                    }
                }
            }
            recyclerView.adapter = adapter
            refreshLayout.setEnableRefresh(listConfig.canRefresh)
            // The refresh layout's own load-more is turned off, so paging comes only from the
            // adapter.
            refreshLayout.setEnableLoadMore(false)
            if (listConfig.canRefresh) {
                refreshLayout.setOnRefreshListener {
                    viewModel.refresh(BaseQListViewModel.FIRST_PAGE)
                }
                // autoRefresh fires the listener above, so the first page loads through refresh;
                // without refresh, loadData is called once with an empty map.
                refreshLayout.autoRefresh()
            } else {
                viewModel.loadData(HashMap()) {}
            }
        }
    }

}
