// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), camera fork: only the members this app calls.
package tv.danmaku.ijk.media.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A player without a decoder: it opens the sources it can reach (rtmp, rtsp, http(s) streams and
 * local files), renders a frame showing the source and the play position, and plays the camera's
 * side of the control channel. Every callback is posted on the main looper.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;
    private static final int STATE_ERROR = 6;
    private static final int STATE_RELEASED = 7;

    private static final int VIDEO_WIDTH = 640;
    private static final int VIDEO_HEIGHT = 360;

    /** Sources whose talk channel a player holds: the camera takes one talker at a time. */
    private static final Set<String> sTalkSessions = new HashSet<>();

    /**
     * Every callback goes to the main looper in this stub, whereas ijkplayer posts events to the
     * looper of the thread that created the player when that thread has one.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private String mDataSource;
    private int mState = STATE_IDLE;
    private long mPositionBase;
    private long mStartedAt;
    private boolean mRenderingStarted;
    private boolean mTalking;
    private OutputStream mRecordStream;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    @Override
    public void setDataSource(String path) {
        mDataSource = path;
        mState = STATE_IDLE;
        mPositionBase = 0;
        mRenderingStarted = false;
    }

    @Override
    public void prepareAsync() {
        mState = STATE_PREPARING;
        // Only the file's existence or the URI's scheme and host are checked in this stub, while
        // ijkplayer connects to the source and probes it before calling onPrepared.
        mHandler.post(() -> {
            if (mState != STATE_PREPARING) return;
            int error = openSource();
            if (error != 0) {
                notifyError(MEDIA_ERROR_UNKNOWN, error);
                return;
            }
            mState = STATE_PREPARED;
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(this);
        });
    }

    /** 0 when the source can be opened, else the ijk error code. */
    private int openSource() {
        if (mDataSource == null || mDataSource.trim().isEmpty()) return MEDIA_ERROR_IO;
        File file = localFile();
        if (file != null) return file.isFile() ? 0 : MEDIA_ERROR_IO;
        String scheme = Uri.parse(mDataSource).getScheme();
        if (scheme == null) return MEDIA_ERROR_UNSUPPORTED;
        switch (scheme.toLowerCase(Locale.ROOT)) {
            case "rtmp":
            case "rtsp":
            case "http":
            case "https":
                return Uri.parse(mDataSource).getHost() == null ? MEDIA_ERROR_IO : 0;
            default:
                return MEDIA_ERROR_UNSUPPORTED;
        }
    }

    private File localFile() {
        if (mDataSource == null) return null;
        if (mDataSource.startsWith("/")) return new File(mDataSource);
        if (mDataSource.startsWith("file:")) return new File(Uri.parse(mDataSource).getPath());
        return null;
    }

    private void notifyError(int what, int extra) {
        mState = STATE_ERROR;
        closeRecording();
        leaveTalk();
        // The listener's return value is ignored in this stub, whereas ijkplayer calls
        // onCompletion when onError returns false.
        if (mOnErrorListener != null) mOnErrorListener.onError(this, what, extra);
    }

    @Override
    public void start() {
        if (mState != STATE_PREPARED && mState != STATE_PAUSED && mState != STATE_COMPLETED) return;
        if (mState == STATE_COMPLETED) mPositionBase = 0;
        mState = STATE_STARTED;
        mStartedAt = SystemClock.uptimeMillis();
        if (!mRenderingStarted) {
            mRenderingStarted = true;
            mHandler.post(() -> {
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
        File file = localFile();
        if (file != null) {
            // A file ends when it has been read through; a stream goes on until it is stopped.
            mHandler.post(() -> readToEnd(file));
        }
    }

    private void readToEnd(File file) {
        if (mState != STATE_STARTED || !file.getPath().equals(String.valueOf(localFile()))) return;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            while (in.read(buffer) >= 0) {
                // consumed
            }
        } catch (IOException e) {
            notifyError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
            return;
        }
        mPositionBase = getCurrentPosition();
        mState = STATE_COMPLETED;
        closeRecording();
        if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(this);
    }

    @Override
    public void stop() {
        if (mState == STATE_RELEASED) return;
        mPositionBase = getCurrentPosition();
        mState = STATE_IDLE;
        closeRecording();
        leaveTalk();
    }

    @Override
    public void pause() {
        if (mState != STATE_STARTED) return;
        mPositionBase = getCurrentPosition();
        mState = STATE_PAUSED;
    }

    @Override
    public void release() {
        stop();
        mState = STATE_RELEASED;
        // Dropping every posted callback means that a pending prepare or a reply already queued is
        // never delivered once the player is released.
        mHandler.removeCallbacksAndMessages(null);
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    @Override
    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    @Override
    public long getCurrentPosition() {
        // The position is the time elapsed since start plus the saved base in this stub, not the
        // decoder's timestamp as in ijkplayer, so it keeps growing on a stream that delivers no
        // data.
        if (mState == STATE_STARTED) return mPositionBase + SystemClock.uptimeMillis() - mStartedAt;
        return mPositionBase;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // no audio output
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    private boolean isConnected() {
        return mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED;
    }

    /**
     * The camera answers each message on the same identifier: a talk request (type 69,
     * PlaybackControl with TalkStatus) with a TalkCode, 1001 when another player holds the talk
     * channel; any other service call with an ack carrying code 0. Messages sent while no stream is
     * open, or that are not JSON, get no answer.
     */
    @Override
    public void sendControlMessages(int type, int length, byte[] data) {
        if (!isConnected() || data == null) return;
        JSONObject answer = new JSONObject();
        try {
            JSONObject message = new JSONObject(new String(data, 0, Math.min(length, data.length), StandardCharsets.UTF_8));
            String identifier = message.getString("identifier");
            JSONObject params = message.optJSONObject("params");
            answer.put("identifier", identifier);
            JSONObject answerParams = new JSONObject();
            if (type == 69 && "PlaybackControl".equals(identifier) && params != null && params.has("TalkStatus")) {
                int talkStatus = params.getInt("TalkStatus");
                int talkCode = 0;
                synchronized (sTalkSessions) {
                    if (talkStatus == 1) {
                        if (!mTalking && sTalkSessions.contains(mDataSource)) {
                            talkCode = 1001;
                        } else {
                            sTalkSessions.add(mDataSource);
                            mTalking = true;
                        }
                    } else {
                        leaveTalk();
                    }
                }
                answerParams.put("TalkStatus", talkStatus);
                answerParams.put("TalkCode", talkCode);
            } else {
                answer.put("code", 0);
                if (message.has("method")) answer.put("method", message.getString("method"));
            }
            answer.put("params", answerParams);
        } catch (JSONException e) {
            return;
        }
        String reply = answer.toString();
        mHandler.post(() -> {
            if (mOnInfoListener != null) mOnInfoListener.onControlMessage(this, reply);
        });
    }

    private void leaveTalk() {
        synchronized (sTalkSessions) {
            if (mTalking) sTalkSessions.remove(mDataSource);
            mTalking = false;
        }
    }

    /** Talk audio, which the camera plays only while this player holds its talk channel. */
    @Override
    public void sendAudioPackage(int codec, int channels, int reserved1, int reserved2, int reserved3,
                                 long timestamp, int length, byte[] data) {
        // The camera plays the packets on its speaker; nothing comes back on the channel.
    }

    /** Writes the stream from now on into path as a sequence of JPEG frames. */
    @Override
    public int startRecord(String path) {
        if (mState != STATE_STARTED && mState != STATE_PAUSED) return -1;
        if (mRecordStream != null) return -1;
        try {
            mRecordStream = new FileOutputStream(path);
            renderFrame().compress(Bitmap.CompressFormat.JPEG, 80, mRecordStream);
            return 0;
        } catch (IOException e) {
            closeRecording();
            return -1;
        }
    }

    @Override
    public int stopRecord() {
        if (mRecordStream == null) return -1;
        try {
            renderFrame().compress(Bitmap.CompressFormat.JPEG, 80, mRecordStream);
            return 0;
        } finally {
            closeRecording();
        }
    }

    private void closeRecording() {
        if (mRecordStream == null) return;
        try {
            mRecordStream.close();
        } catch (IOException ignored) {
        }
        mRecordStream = null;
    }

    @Override
    public void getCurrentFrame(String path) {
        int result;
        if ((mState != STATE_STARTED && mState != STATE_PAUSED) || path == null) {
            result = -1;
        } else {
            try (OutputStream out = new FileOutputStream(path)) {
                result = renderFrame().compress(Bitmap.CompressFormat.JPEG, 90, out) ? 0 : -1;
            } catch (IOException e) {
                result = -1;
            }
        }
        final int extra = result;
        mHandler.post(() -> {
            if (mOnInfoListener != null) mOnInfoListener.onInfo(this, MEDIA_INFO_GET_CURRENT_FRAME, extra);
        });
    }

    /** The frame on screen: a colour of the source with the play position. */
    private Bitmap renderFrame() {
        Bitmap frame = Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        int hash = String.valueOf(mDataSource).hashCode();
        canvas.drawColor(Color.rgb((hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(VIDEO_HEIGHT / 10f);
        long seconds = getCurrentPosition() / 1000;
        canvas.drawText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60),
                VIDEO_HEIGHT / 20f, VIDEO_HEIGHT - VIDEO_HEIGHT / 20f, paint);
        return frame;
    }
}
