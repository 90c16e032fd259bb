/*
 * Checks that the image viewer shows the picture passed as the "picUrl" extra in its photo view
 * and closes when the picture is tapped. The picture is an inline data URL, so nothing is fetched
 * over the network.
 */
package com.evrevan.wiseguard

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetImageShowActivityTest {

    /** A 1x1 PNG. */
    private val picUrl = "data:image/png;base64," +
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="

    @Test
    fun loadsTheHandedImageAndATapCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NetImageShowActivity::class.java)
            .putExtra("picUrl", picUrl)
        val activity = Robolectric.buildActivity(NetImageShowActivity::class.java, intent).setup().get()
        val photoView = activity.viewBinding.photoView

        // Glide decodes on its own threads and sets the drawable on the main one
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until a drawable is set or ten seconds pass. assertNotNull below then reports a
        // timeout as a failure.
        while (photoView.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(photoView.drawable)

        // A tap on the photo finishes the activity, which isFinishing reports at once, without
        // driving the lifecycle.
        photoView.performClick()
        assertTrue(activity.isFinishing)
    }
}
