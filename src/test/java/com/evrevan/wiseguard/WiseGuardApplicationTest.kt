/*
 * Checks what the application sets up at process start under Robolectric. The app is a
 * WiseGuardApplication and a Flutter engine is cached under "main". The stored "locale" preference
 * equals the language of the configuration's first locale.
 */
package com.evrevan.wiseguard

import android.app.Activity
import com.evrevan.common.ext.lifecycle.KtxActivityManger
import com.evrevan.common.util.SPUtil
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WiseGuardApplicationTest {

    @Test
    fun processStartCachesTheFlutterEngineAndTracksActivities() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WiseGuardApplication)
        assertNotNull(FlutterEngineCache.getInstance().get("main"))
        assertEquals(app.resources.configuration.locales[0].language, SPUtil.getString("locale"))

        // Only create() is run, so KtxActivityManger must list an activity as soon as it is
        // created, before start or resume.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertTrue(KtxActivityManger.activities.contains(activity))
    }
}
