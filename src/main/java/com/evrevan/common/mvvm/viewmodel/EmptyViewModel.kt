package com.evrevan.common.mvvm.viewmodel

/**
 * For screens that hold no state of their own.
 */
class EmptyViewModel : BaseViewModel()
