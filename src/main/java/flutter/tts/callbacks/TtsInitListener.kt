package flutter.tts.callbacks

import android.speech.tts.TextToSpeech
import android.util.Log
import com.tundralabs.fluttertts.FlutterTtsPlugin
import java.util.Locale

/**
 * kind 0 answers the pending result with success or error; any other kind only logs a failed init.
 */
class TtsInitListener(val plugin: FlutterTtsPlugin, val kind: Int) :
    TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        when (kind) {
            0 -> run {
                // Status is stored, every queued runnable runs once and the list is cleared, all
                // under the plugin lock.
                synchronized(plugin) {
                    plugin.t = status
                    for (runnable in plugin.k) {
                        runnable.run()
                    }
                    plugin.k.clear()
                }
                val result = plugin.v
                if (status == TextToSpeech.SUCCESS) {
                    val engine = plugin.j!!
                    engine.setOnUtteranceProgressListener(plugin.z)

                    // A null default voice or a rejected locale is only logged; success is still
                    // reported.
                    try {
                        val enginelocale: Locale = plugin.j!!.defaultVoice.locale
                        if (plugin.b(enginelocale)) {
                            plugin.j!!.setLanguage(enginelocale)
                        }
                    } catch (e: NullPointerException) {
                        Log.e("TTS", "getDefaultLocale: " + e.message)
                    } catch (e: IllegalArgumentException) {
                        Log.e("TTS", "getDefaultLocale: " + e.message)
                    }

                    // result must be non-null by now; !! throws otherwise.
                    result!!.success(1)
                } else {
                    result!!.error(
                        "TtsError",
                        "Failed to initialize TextToSpeech with status: $status",
                        null
                    )
                }
            }

            else -> run {
                synchronized(plugin) {
                    plugin.t = status
                    for (runnable in plugin.k) {
                        runnable.run()
                    }
                    plugin.k.clear()
                }
                if (status == TextToSpeech.SUCCESS) {
                    val engine = plugin.j!!
                    engine.setOnUtteranceProgressListener(plugin.z)

                    // Same handling as above, but with no result to answer.
                    try {
                        val enginelocale: Locale = plugin.j!!.defaultVoice.locale
                        if (plugin.b(enginelocale)) {
                            plugin.j!!.setLanguage(enginelocale)
                        }
                    } catch (e: NullPointerException) {
                        Log.e("TTS", "getDefaultLocale: " + e.message)
                    } catch (e: IllegalArgumentException) {
                        Log.e("TTS", "getDefaultLocale: " + e.message)
                    }
                } else {
                    Log.e("TTS", "Failed to initialize TextToSpeech with status: $status")
                }
            }
        }
    }
}
