/*
 * Adapts the generated FragmentNewLiveBinding.inflate to a three-argument function object, so it
 * can be passed wherever an (inflater, parent, attach) binding factory is expected.
 */
package com.evrevan.wiseguard.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evrevan.wiseguard.databinding.FragmentNewLiveBinding
import kotlin.jvm.functions.Function3

object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNewLiveBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentNewLiveBinding {
        return FragmentNewLiveBinding.inflate(inflater, container, attach)
    }
}
