/*
 * Launches MainActivity and checks that the home tab is visible, labelled with main_tab_home and
 * selected in both its text and its icon, and that clicking it keeps it selected.
 */
package com.evrevan.wiseguard

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun showsTheHomeTabSelected() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.viewBinding
        assertEquals(View.VISIBLE, binding.llNavHome.visibility)
        assertEquals(activity.getString(R.string.main_tab_home), binding.tvNavHome.text.toString())
        assertTrue(binding.tvNavHome.isSelected && binding.ivNavHome.isSelected)

        binding.llNavHome.performClick()
        assertTrue(binding.tvNavHome.isSelected)
    }
}
