/*
 * Shows one network image full screen. init makes the status bar transparent, loads the picUrl
 * extra into a PhotoView through Glide, and closes the screen on a tap of the image, the root view
 * or the back icon.
 */
package com.evrevan.wiseguard

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.gyf.immersionbar.ImmersionBar
import com.evrevan.common.mvvm.BaseActivity
import com.evrevan.common.util.getExtra
import com.evrevan.wiseguard.databinding.ActivityNetImageShowBinding
import com.evrevan.wiseguard.model.GuardPlayModel

class NetImageShowActivity : BaseActivity<GuardPlayModel, ActivityNetImageShowBinding>() {
    override fun loadData() {
    }

    override fun init() {
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.statusBarColorInt(getColor(R.color.transparent))
        // The transparent bar settings above take effect only once init is called on the builder.
        bar.init()
        val picUrl = getExtra(intent, "picUrl", "")
        val photoView: PhotoView? = viewBinding.photoView
        photoView?.let {
            Glide.with(this).`as`(Drawable::class.java).load(picUrl).into(it)
        }

        viewBinding.photoView.setOnClickListener { finish() }
        viewBinding.root.setOnClickListener { finish() }
        viewBinding.ivShowBack.setOnClickListener { finish() }
    }
}
