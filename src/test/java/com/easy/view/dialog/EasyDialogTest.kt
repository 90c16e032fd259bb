/*
 * Shows an EasyDialog built the way the app builds its dialogs and checks the result. A vertical
 * layout holds a title, a confirm button and a string list, and that layout becomes the dialog's
 * custom view. Texts and click listeners are keyed by view id in the builder's params. The test
 * then checks the window's gravity and animation, the list rows and their select callback, and
 * that the confirm button dismisses the dialog.
 */
package com.easy.view.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.easy.view.R
import com.easy.view.dialog.adapter.StringAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EasyDialogTest {

    @Test
    fun builderShowsLayoutWiresClicksAndListsStrings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // generateViewId gives the title and the button ids, which params.texts and
        // params.clickListeners use as keys.
        val title = TextView(activity).apply { id = View.generateViewId() }
        val confirm = Button(activity).apply { id = View.generateViewId() }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(title); addView(confirm); addView(list)
        }
        val chosen = mutableListOf<String>()
        list.adapter = StringAdapter().apply {
            setData(listOf("1 day", "7 days", "30 days"))
            // Each tap is recorded as "position:text", so the callback's two arguments can be
            // compared as one string.
            setOnSelectListener { position, text -> chosen += "$position:$text" }
        }

        // as the app builds its dialogs: custom view, gravity, size, texts and click listeners
        var dialog: EasyDialog? = null
        val builder = EasyDialog.Builder(activity)
        builder.params.customView = content
        builder.params.cancelable = true
        // The checks below expect this call to set both Gravity.BOTTOM and DialogBottomAnimation
        // on the window.
        builder.applyGravity(Gravity.BOTTOM, true)
        builder.params.width = ViewGroup.LayoutParams.MATCH_PARENT
        builder.params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.params.texts.put(title.id, "Keep recordings")
        // The listener reads dialog only when it is clicked, after create() has assigned it; that
        // is why the var is declared before the builder.
        builder.params.clickListeners.put(confirm.id, View.OnClickListener { dialog?.dismiss() })
        dialog = builder.create()
        dialog.show()
        // Runs the work posted on the main looper, so showing and the list's layout finish before
        // the assertions.
        ShadowLooper.idleMainLooper()

        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(dialog.isShowing)
        assertSame(content, dialog.controller.viewHelper.rootView)
        assertEquals("Keep recordings", title.text.toString())
        assertEquals(Gravity.BOTTOM, dialog.window!!.attributes.gravity)
        assertEquals(R.style.DialogBottomAnimation, dialog.window!!.attributes.windowAnimations)

        // Rows are read from the RecyclerView's children, which exist only once it has been laid
        // out.
        assertEquals(listOf("1 day", "7 days", "30 days"),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        list.getChildAt(1).performClick()
        assertEquals(listOf("1:7 days"), chosen)

        confirm.performClick()
        // The click goes through the listener stored in clickListeners, which dismisses the
        // dialog.
        assertTrue(!dialog.isShowing)
    }
}
