// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), camera fork: only the members this app calls.
package tv.danmaku.ijk.media.player;

/**
 * The player interface. The camera fork adds a control channel to the camera (sendControlMessages
 * and OnInfoListener.onControlMessage for its answers), talk audio upstream (sendAudioPackage),
 * local recording (startRecord/stopRecord) and frame capture to a file (getCurrentFrame, reported
 * through onInfo with MEDIA_INFO_GET_CURRENT_FRAME).
 */
public interface IMediaPlayer {

    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    /** Fork: a getCurrentFrame request ended; extra is 0 when the file was written, negative otherwise. */
    int MEDIA_INFO_GET_CURRENT_FRAME = 10200;

    int MEDIA_ERROR_UNKNOWN = 1;
    int MEDIA_ERROR_IO = -1004;
    int MEDIA_ERROR_UNSUPPORTED = -1010;

    void setDataSource(String path);

    void prepareAsync();

    void start();

    void stop();

    void pause();

    void release();

    boolean isPlaying();

    long getCurrentPosition();

    void setVolume(float leftVolume, float rightVolume);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    /** Fork: sends a control message (type 64 device services, 69 playback control) to the camera. */
    void sendControlMessages(int type, int length, byte[] data);

    /** Fork: sends one packet of talk audio to the camera. */
    void sendAudioPackage(int codec, int channels, int reserved1, int reserved2, int reserved3,
                          long timestamp, int length, byte[] data);

    /** Fork: starts recording the stream into a local file; a negative result is a failure. */
    int startRecord(String path);

    /** Fork: ends the recording started by startRecord; a negative result is a failure. */
    int stopRecord();

    /** Fork: writes the frame on screen to a file; the result arrives as MEDIA_INFO_GET_CURRENT_FRAME. */
    void getCurrentFrame(String path);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);

        /** Fork: a message from the camera's control channel (JSON with an "identifier"). */
        default void onControlMessage(IMediaPlayer mp, String message) {
        }
    }
}
