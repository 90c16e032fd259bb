package com.evrevan.common.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a Boolean, as KtxAppLifeObserver.foregroundState.
 */
class BooleanLiveData : MutableLiveData<Boolean>()
