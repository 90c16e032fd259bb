/*
 * Runs a two-way talk session with a camera over the player's media connection. requestTalk sends
 * a JSON control message asking for the talk channel. Once the channel is granted, start records
 * 16 kHz mono 16-bit PCM on the IO dispatcher and sends each frame it reads as an audio package.
 * The talking flag ties these together: the capture loop runs only while it is true, and
 * sendTalkStop clears it so the loop ends and its finally block frees the recorder, the effects
 * and the audio mode.
 */
package com.evrevan.evrevan_player.controllers

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import android.util.Log
import com.evrevan.evrevan_player.EvreVanLiveCamPlayer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class IntercomController(player: EvreVanLiveCamPlayer?) :
    EvreVanBasePlayerController(player) {

    /**
     * The recorder of the running capture, kept so that sendTalkStop can stop it from outside the
     * capture coroutine.
     */
    private var recorder: AudioRecord? = null
    private var noiseSuppressor: NoiseSuppressor? = null
    private var echoCanceler: AcousticEchoCanceler? = null
    private var gainControl: AutomaticGainControl? = null
    private var talking = false
    private var talkStarted = false

    /** A talk request was sent and the camera's answer has not been taken yet. */
    var isRequesting = false

    val isTalking: Boolean
        get() = talking

    override fun getPlayer(): EvreVanLiveCamPlayer? = player as EvreVanLiveCamPlayer?

    /** Asks the camera for its talk channel; the answer comes through onIntercomRequested. */
    fun requestTalk() {
        // With no media player, nothing is sent and isRequesting stays unchanged.
        if (mediaPlayer == null) return
        isRequesting = true
        sendTalkStart()
    }

    /** Starts sending the microphone once the camera granted the talk channel. */
    suspend fun startTalk() = start()

    fun stopTalk() {
        isRequesting = false
        sendTalkStop()
    }

    /**
     * Each release is wrapped in runCatching, so a failing stop, such as on a recorder that never
     * started, does not skip freeing the effects.
     */
    private fun releaseRecording(record: AudioRecord) {
        runCatching { record.stop() }
        runCatching { record.release() }
        // The identity check keeps the field from being cleared when it already holds a different
        // recorder.
        if (recorder === record) recorder = null

        runCatching { noiseSuppressor?.release() }
        noiseSuppressor = null
        runCatching { echoCanceler?.release() }
        echoCanceler = null
        runCatching { gainControl?.release() }
        gainControl = null
    }

    /**
     * Notifica el inicio de intercomunicación
     */
    internal fun sendTalkStart() {
        val mediaPlayer = mediaPlayer ?: return

        val jsTalk = JSONObject().apply {
            put("identifier", "PlaybackControl")
            put("params", JSONObject().apply { put("TalkStatus", 1) })
        }
        // The message is sent with its UTF-8 byte length, which can differ from the JSON string's
        // character count.
        val bytesTalk = jsTalk.toString().toByteArray(Charsets.UTF_8)
        mediaPlayer.sendControlMessages(69, bytesTalk.size, bytesTalk)
        talkStarted = true
    }

    internal fun setTalking(value: Boolean) {
        talking = value
        // start calls this on the main dispatcher, so the listener is notified from the main
        // thread.
        getPlayer()?.currentPlayer?.getStateListener()?.onTalkStateChanged(value)
    }

    /**
     * Incia la transmision de la voz
     */
    @SuppressLint("MissingPermission")
    internal suspend fun start() = withContext(Dispatchers.IO) {
        // A second start while a session is running returns at once.
        if (talking) return@withContext
        val playerMedia = mediaPlayer ?: return@withContext
        val context = player?.context ?: return@withContext
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            ?: return@withContext

        // --- Audio
        val sampleRate = 16000
        val channelConfig = AudioFormat.CHANNEL_IN_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        // The result is a byte count and also sizes each read. At 16000 Hz, 16-bit mono gives
        // 32000 bytes per second, so a 1280-byte buffer holds 40 ms of sound.
        val minBuffer = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        if (minBuffer == AudioRecord.ERROR || minBuffer == AudioRecord.ERROR_BAD_VALUE) {
            Log.w("CameraLivePlayer", "startIntercom: invalid buffer size -> $minBuffer")
            return@withContext
        }

        val record = try {
            AudioRecord(
                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                sampleRate, channelConfig, audioFormat, minBuffer
            )
        } catch (e: IllegalArgumentException) {
            Log.e("CameraLivePlayer", "startIntercom: AudioRecord init failed", e)
            return@withContext
        }

        // The constructor can return a recorder that failed to initialize without throwing. It is
        // released here because it was never stored in recorder.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            Log.w("CameraLivePlayer", "startIntercom: recorder not initialized")
            record.release()
            return@withContext
        }

        // The mode before talking, given back when the capture ends.
        val previousMode = audioManager.mode
        // The mode changes only when needed. Either way, previousMode is written back when the
        // capture ends.
        if (audioManager.mode != AudioManager.MODE_IN_COMMUNICATION) {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        }
        recorder = record

        // Ajusta parametros de audio
        val sessionId = record.audioSessionId
        // Each effect replaces and releases the one from an earlier session. Any effect that fails
        // or is unavailable is skipped, and recording goes on without it.
        if (sessionId != AudioRecord.ERROR_BAD_VALUE) {
            if (NoiseSuppressor.isAvailable()) {
                runCatching {
                    noiseSuppressor?.release()
                    noiseSuppressor = NoiseSuppressor.create(sessionId)
                }
            }
            if (AcousticEchoCanceler.isAvailable()) {
                runCatching {
                    echoCanceler?.release()
                    echoCanceler = AcousticEchoCanceler.create(sessionId)
                }
            }
            if (AutomaticGainControl.isAvailable()) {
                runCatching {
                    gainControl?.release()
                    gainControl = AutomaticGainControl.create(sessionId)
                }
            }
        }

        val frame = ByteArray(minBuffer)
        try {
            record.startRecording()
        } catch (e: IllegalStateException) {
            Log.e("CameraLivePlayer", "startIntercom: failed to start recording", e)
            releaseRecording(record)
            // This early return leaves before the try/finally below, so the cleanup is done by
            // hand here.
            audioManager.mode = previousMode
            return@withContext
        }

        try {
            // talking becomes true only now, so a sendTalkStop that arrives before this point is
            // overwritten.
            withContext(Dispatchers.Main) { setTalking(true) }
            // A missing Job counts as active. The loop ends on cancellation, when talking is
            // cleared, or on a read error.
            while (coroutineContext[Job]?.isActive != false && talking) {
                val readBytes = record.read(frame, 0, frame.size)
                if (readBytes > 0) {
                    // When the player is not playing, the stop message clears talking, and the
                    // continue then makes the loop condition end the capture.
                    if (!playerMedia.isPlaying) {
                        withContext(Dispatchers.Main) { sendTalkStop() }
                        continue
                    }

                    // copyOf sends only the bytes just read, for example 640 out of a 1280-byte
                    // frame, and leaves frame free to be reused on the next read.
                    playerMedia.sendAudioPackage(
                        3,
                        1,
                        0,
                        0, 0,
                        System.currentTimeMillis(),
                        readBytes,
                        frame.copyOf(readBytes)
                    )
                } else when (readBytes) {
                    AudioRecord.ERROR_INVALID_OPERATION,
                    AudioRecord.ERROR_BAD_VALUE -> {
                        Log.w("CameraLivePlayer", "startIntercom: read error -> $readBytes")
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            // Cancelacion
            if (e !is CancellationException) {
                Log.e("CameraLivePlayer", "startIntercom: record loop error", e)
            }
        } finally {
            // Runs on normal exit, read error, cancellation and any other throwable, so the
            // recorder and effects are always released, the audio mode given back and talking
            // always returns to false (NonCancellable lets a cancelled job still switch to Main).
            releaseRecording(record)
            audioManager.mode = previousMode
            withContext(NonCancellable + Dispatchers.Main) { setTalking(false) }
        }
    }

    /**
     * Detiene el envio de audio y detiene la intercomunicacion
     */
    internal fun sendTalkStop() {
        val jsStop = JSONObject().apply {
            put("identifier", "PlaybackControl")
            put("params", JSONObject().apply { put("TalkStatus", 0) })
        }
        val bytesStop = jsStop.toString().toByteArray(Charsets.UTF_8)
        mediaPlayer?.sendControlMessages(69, bytesStop.size, bytesStop)
        // Clearing talking makes the capture loop in start exit at its next condition check.
        setTalking(false)
        recorder?.let {
            // stop is called only while the recorder is recording, and any exception it throws is
            // ignored.
            runCatching { if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING) it.stop() }
        }
    }

    companion object
}
