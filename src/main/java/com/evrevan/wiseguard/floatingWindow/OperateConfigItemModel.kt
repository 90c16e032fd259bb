package com.evrevan.wiseguard.floatingWindow

import com.evrevan.wiseguard.bean.OperateConfigModel

/**
 * One row of the operation list: the configured operation and the state of its last run.
 */
class OperateConfigItemModel(val config: OperateConfigModel) {

    enum class OperationState {
        IDLE,
        LOADING,
        SUCCESS,
        FAILED
    }

    /**
     * Every row starts IDLE, and nothing in this class resets it after a run.
     */
    var state = OperationState.IDLE
}
