package com.evrevan.common.mvvm.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.evrevan.common.mvvm.callback.EventLiveData

/**
 * Base of the app's view models: carries the launch extras of its screen and the requests to show
 * or hide a loading dialog.
 */
open class BaseViewModel : ViewModel() {

    /**
     * The extras the screen was started with; BaseActivity sets them before init and loadData run,
     * so they are null until then and for screens started without extras.
     */
    var bundle: Bundle? = null

    /**
     * Created on first use. This and both of its LiveData are built only once something reads
     * them.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * Requests to the screen: showDialog carries the message of the dialog to show, dismissDialog
     * asks to hide it. Both are events, so a screen that starts observing later does not replay them.
     */
    class UiLoadingChange {
        /**
         * An event, so a dialog request already made is not replayed to an observer that joins
         * later.
         */
        val showDialog by lazy { EventLiveData<String>() }

        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
