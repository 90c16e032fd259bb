package com.evrevan.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is a ViewBinding made by bindingInflater; binding is null outside the
 * view's lifetime.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    @JvmField
    var binding: VB? = null

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun initView()

    abstract fun initObserver()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Never attached here: the fragment adds the returned view to container itself.
        binding = bindingInflater.invoke(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before the observers, so the first values land in ready views.
        initView()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is not held. Use binding only between onCreateView
        // and onDestroyView.
        binding = null
    }
}
