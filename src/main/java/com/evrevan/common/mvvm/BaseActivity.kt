/*
 * Base screen that inflates a generic view binding, styles the status bar and passes the launch
 * extras to a view model built from its first type argument, then runs init and then loadData.
 */
package com.evrevan.common.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.evrevan.common.R
import com.evrevan.common.ext.inflateWithGeneric
import com.evrevan.common.mvvm.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewBinding: VB

    /**
     * The screen's binding, set in onCreate before init runs.
     */
    val viewBinding: VB
        get() = mViewBinding

    val viewModel: VM by lazy {
        // the view model class is the first generic argument of the subclass
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        ViewModelProvider(this)[vmClass]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mViewBinding 的初始化
        mViewBinding = inflateWithGeneric(this, layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.colorBackgroundWhite)
            .init()
        setContentView(mViewBinding.root)

        // Set before init so that init and loadData can read the extras; this first access also
        // creates the view model, and the bundle is null when the intent carries no extras.
        viewModel.bundle = intent?.run { extras }

        init()
        loadData()
    }

    abstract fun init()

    abstract fun loadData()

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
