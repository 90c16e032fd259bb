/*
 * Loads an image URL into an ImageView with Glide, using automatic disk caching and the memory
 * cache, and shows the default news picture while loading and on error. A null URL returns before
 * any request is made. The listener returns false in both callbacks, so Glide still places the
 * loaded image or the error drawable itself.
 */
package com.evrevan.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import com.evrevan.common.R

class GlideImage : ImageEngine {

    companion object {
        @JvmStatic
        fun loadImage(context: Context?, url: String?, view: ImageView?) {
            if (url == null){
                return
            }
        // Both context and view are asserted non-null, so a null value for either throws
        // NullPointerException when url is set.
        Glide.with(context!!).asDrawable()
                .load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false).apply(RequestOptions()
                    .placeholder(R.drawable.img_news_default)
                    .error(R.drawable.img_news_default)).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(view!!)
        }
    }

}
