/*
 * Turns the outcome of a model request into a DataUiState or a log entry, picking the handler by
 * the action number it was built with. Even actions and 5 cast the argument to ResultBean, while
 * 1, 3 and the default branch cast it to AppException, and so does every action above 5. Actions 0
 * and 1 post to tagListState, 2 to liveDataState, and 5 and the default branch to resultState.
 * Actions 3 and 4 only write a log line.
 */
package com.evrevan.wiseguard.model

import com.evrevan.common.network.AppException
import com.evrevan.common.util.LogUtil
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.TagBean
import com.evrevan.wiseguard.ext.DataUiState

// Shared request callbacks of GuardPlayModel; [action] selects which handler runs.
class GuardPlayModelCallback(val model: GuardPlayModel, val action: Int) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        when (action) {
            0 -> {
                val bean = o as ResultBean<*>
                // Null data or an empty list counts as empty. Non-null data must be a List, or the
                // cast throws ClassCastException.
                val isEmpty = bean.data == null || (bean.data as List<*>).isEmpty()
                val state = DataUiState<List<TagBean>>(
                    bean.success,
                    isEmpty = isEmpty,
                    data = bean.data as List<TagBean>?
                )
                model.tagListState.setValue(state)
            }
            1 -> {
                val e = o as AppException
                LogUtil.log(model.tag, "exception")
                // Sets isEmpty to true and passes an empty list, so the tag-list view gets the
                // empty state together with errorMsg and no null data.
                val state = DataUiState<List<TagBean>>(false, e.errorMsg, true, emptyList())
                model.tagListState.setValue(state)
            }
            2 -> {
                val e = o as AppException
                // Unlike the tag-list failure, isEmpty stays false and no data is passed.
                val state = DataUiState<LiveDataBean>(false, e.errorMsg, false)
                model.liveDataState.setValue(state)
            }
            3 -> {
                val bean = o as ResultBean<*>
                DataUiState<Any>(bean.success, isEmpty = bean.data == null, data = bean.data)
                LogUtil.log(model.tag, "takeSnapShotPicture is Success")
            }
            4 -> {
                val e = o as AppException
                DataUiState<Any>(false, e.errorMsg, false)
                LogUtil.log(model.tag, "takeSnapShotPicture is Fail")
            }
            5 -> {
                val bean = o as ResultBean<*>
                val state = DataUiState<Any>(bean.success, isEmpty = bean.data == null, data = bean.data)
                model.resultState.setValue(state)
            }
            else -> {
                // This cast only checks the type. Any action outside 0 to 5 lands here, and an
                // argument that is not an AppException throws ClassCastException.
                o as AppException
                val state = DataUiState<Any>(false, isEmpty = true, data = null)
                model.resultState.setValue(state)
            }
        }
    }
}
