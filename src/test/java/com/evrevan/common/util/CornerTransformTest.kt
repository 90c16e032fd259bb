/*
 * Checks that CornerTransform, given a 100x100 bitmap and a 40x20 target, returns a 100x50 bitmap
 * cut from the vertical middle. Robolectric's native graphics mode makes the pixel reads real.
 */
package com.evrevan.common.util

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CornerTransformTest {

    @Test
    fun aPictureIsCroppedToTheTargetsShapeFromItsMiddle() {
        val context = RuntimeEnvironment.getApplication()
        // 100x100: a red band across the middle, blue above and below
        val source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        source.eraseColor(Color.BLUE)
        // Rows 25 to 74 are red. A centred 100x50 crop spans exactly those rows, so it is red at
        // every corner, while a crop taken from the top or bottom would show blue there.
        for (x in 0 until 100) for (y in 25 until 75) source.setPixel(x, y, Color.RED)

        val result = CornerTransform()
            .transform(context, BitmapResource.obtain(source, Glide.get(context).bitmapPool)!!, 40, 20).get()
        // The source's full width of 100 is kept, and the 2:1 target ratio gives a height of 50.
        assertEquals(100 to 50, result.width to result.height)
        assertEquals(Color.RED, result.getPixel(0, 0))
        assertEquals(Color.RED, result.getPixel(99, 49))
    }
}
