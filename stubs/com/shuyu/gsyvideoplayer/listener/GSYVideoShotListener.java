// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

/** Receives the picture that taskShotPic took of the video. */
public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
