/*
 * Base fragment that inflates its binding once, keeps the same root view when the view is
 * re-created, and runs setupView then observeData only on the first onViewCreated of each
 * instance.
 */
package com.evrevan.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evrevan.common.ext.inflateWithGeneric
import com.evrevan.common.mvvm.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    var binding: VB? = null
    var rootView: View? = null

    private var isFirstLoad = true

    protected val viewModel: VM by lazy {
        // the view model class is the first generic argument of the subclass
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        ViewModelProvider(this)[vmClass]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Later calls reuse the cached root, so the binding keeps pointing at the same views after
        // onDestroyView.
        if (rootView == null) {
            binding = inflateWithGeneric(this@BaseFragment, inflater, container, false)
            rootView = binding!!.root
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isFirstLoad) {
            isFirstLoad = false
            // Reading the lazy property creates the view model before setupView and observeData
            // use it.
            viewModel
            setupView()
            observeData()
        }
    }

    abstract fun initArguments()

    abstract fun setupView()

    abstract fun observeData()

    abstract fun loadData()
}
