package com.evrevan.common.mvvm.callback

import androidx.lifecycle.MutableLiveData

/**
 * The live data the app's managers publish their events on, such as connectivity changes; its
 * value is read and written directly.
 */
open class EventLiveData<T> : MutableLiveData<T>()
