package com.evrevan.common.util

import androidx.fragment.app.Fragment

import kotlin.properties.ReadWriteProperty

/**
 * Fragment Extras委托
 */
abstract class FragmentExtras<T : Any> : ReadWriteProperty<Fragment, T>
