package com.evrevan.wiseguard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command (not part of the test run): Robolectric creates the application that the
 * manifest names, then this launches the launcher intent, prints what the screen shows and keeps a
 * screenshot in target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val resolved = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo?.name
        println("launcher: $resolved")
        val activityClass = try {
            Class.forName(resolved ?: "").asSubclass(android.app.Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("the launcher activity is not in the build yet")
            return
        }
        val activity = Robolectric.buildActivity(activityClass, launch.setClassName(app, resolved!!)).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("screen:")
        describe(root, 1)
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start/screen.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${width}x$height)")
    }

    private fun describe(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val name = view.resources?.let { res -> runCatching { res.getResourceEntryName(view.id) }.getOrNull() }
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (name?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1)
    }
}
