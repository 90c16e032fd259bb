/*
 * Base dialog fragment that calls initParams when it is created, inflates its binding in
 * onCreateView, and runs initView, loadData and initListeners once the view exists; binding is
 * non-null only between view creation and view destruction.
 */
package com.evrevan.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * initParams runs when the fragment is created, before the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
    }

    var binding: VB? = null

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun initParams()

    abstract fun initView()

    abstract fun initListeners()

    abstract fun loadData()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = bindingInflater.invoke(inflater, container, false)
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops the reference to the destroyed view hierarchy; a later
        // onCreateView inflates a fresh binding.
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        loadData()
        initListeners()
    }
}
