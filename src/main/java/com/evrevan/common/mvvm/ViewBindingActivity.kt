/*
 * Base activity that builds its view binding through an inflater the subclass supplies, draws edge
 * to edge and pads the root by the system bar insets, then calls initView, initListeners and
 * initData in that order.
 */
package com.evrevan.common.mvvm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation, so binding is not set yet and reading it here would throw.
        initParams()
        _binding = bindingInflater.invoke(layoutInflater)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT
            )
        )
        setContentView(_binding.root)
        // Padding the root by the bar insets keeps content out from under the transparent bars;
        // the insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        initView()
        initListeners()
        initData()
    }

    private lateinit var _binding: VB

    val binding: VB
        get() = _binding

    abstract val bindingInflater: (LayoutInflater) -> VB

    abstract fun initParams()

    abstract fun initData()

    abstract fun initListeners()

    abstract fun initView()

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
