/*
 * A Glide bitmap transformation that center-crops the source to the aspect ratio of
 * outWidth:outHeight while keeping the source's pixel scale. For a wider target the crop first
 * spans the full source width, and for a taller target the full height. If the other side then
 * overflows the source, the crop spans that side instead. The chosen rectangle is copied into a
 * new ARGB_8888 bitmap and returned as a BitmapResource tied to Glide's bitmap pool.
 */
package com.evrevan.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

class CornerTransform : Transformation<Bitmap> {
    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source = resource.get()
        var cropLeft = 0
        var cropTop = 0
        var cropWidth: Int
        var cropHeight: Int
        if (outWidth > outHeight) {
            cropWidth = source.width
            cropHeight = (cropWidth * (outHeight.toFloat() / outWidth)).toInt()
            cropTop = (source.height - cropHeight) / 2
            // Example: source 1000x500, target 400x300. Width 1000 gives height 750, which is more
            // than 500, so height becomes 500, width 500*400/300 = 666, left (1000-666)/2 = 167,
            // top 0.
            if (cropHeight > source.height) {
                cropHeight = source.height
                cropWidth = (cropHeight * (outWidth.toFloat() / outHeight)).toInt()
                cropLeft = (source.width - cropWidth) / 2
                cropTop = 0
            }
        } else if (outWidth < outHeight) {
            cropHeight = source.height
            cropWidth = (cropHeight * (outWidth.toFloat() / outHeight)).toInt()
            cropLeft = (source.width - cropWidth) / 2
            if (cropWidth > source.width) {
                cropWidth = source.width
                cropHeight = (cropWidth * (outHeight.toFloat() / outWidth)).toInt()
                cropLeft = 0
                cropTop = (source.height - cropHeight) / 2
            }
        } else {
            // Square target takes its side from the shorter source side.
            cropHeight = minOf(source.height, source.width)
            cropWidth = cropHeight
            cropLeft = (source.width - cropWidth) / 2
            cropTop = (source.height - cropHeight) / 2
        }
        // The output has the crop's size, not outWidth by outHeight, so the 666x500 crop above is
        // returned at 666x500.
        val result = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(source, Rect(cropLeft, cropTop, cropLeft + cropWidth, cropTop + cropHeight), Rect(0, 0, cropWidth, cropHeight), null)
        return BitmapResource.obtain(result, Glide.get(context).bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
}
