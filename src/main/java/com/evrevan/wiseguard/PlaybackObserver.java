/*
 * LiveData observer for VideoPlayBackLandActivity that dispatches on kind. Kind 0 receives a
 * DataUiState with stream info and shows its error message on the live player. When data is
 * present, it plays the RTMP address over the activity's playback start and end, using the key and
 * iv parsed from the JSON encryptKey. Any kind other than 0 and 1 receives an upload result. When
 * that result has a host, the observer sends a snapshot record request through the view model and
 * logs the outcome.
 */
package com.evrevan.wiseguard;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrevan.common.util.LogUtil;
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer;
import com.evrevan.wiseguard.bean.EncryptionData;
import com.evrevan.wiseguard.bean.LiveDataBean;
import com.evrevan.wiseguard.bean.SignBean;
import com.evrevan.wiseguard.bean.UpResultBean;
import com.evrevan.wiseguard.ext.DataUiState;

import java.util.HashMap;

public final class PlaybackObserver implements Observer {
    public final int kind;

    public final VideoPlayBackLandActivity activity;

    public PlaybackObserver(VideoPlayBackLandActivity videoPlayBackLandActivity, int i) {
        this.kind = i;
        this.activity = videoPlayBackLandActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoPlayBackLandActivity videoPlayBackLandActivity = this.activity;
        switch (this.kind) {
            case 0:
                DataUiState dataUiState = (DataUiState) obj;
                String errMessage = dataUiState.errMessage;
                // The error message is set before the data check, so a state that has an error and
                // no data still updates the player.
                EvreVanBaseLivePlayer livePlayer = videoPlayBackLandActivity.getViewBinding().livePlayer;
                if (livePlayer != null) {
                    livePlayer.setErrorMessage(errMessage, false);
                }
                LiveDataBean liveDataBean = (LiveDataBean) dataUiState.data;
                if (liveDataBean != null) {
                    String rtmp = liveDataBean.getRtmp();
                    String encryptKey = liveDataBean.getEncryptKey();
                    // With no (or a blank) encryptKey, empty key and iv are passed and the stream is
                    // played as received.
                    String iv = "";
                    String key = "";
                    if (encryptKey != null && !encryptKey.trim().isEmpty()) {
                        // A non-blank encryptKey must be JSON for EncryptionData; malformed JSON
                        // makes Gson throw, and playback is not started.
                        EncryptionData encryptionData = new Gson().fromJson(encryptKey, TypeToken.get(EncryptionData.class));
                        key = encryptionData.getKey();
                        iv = encryptionData.getIv();
                    }
                    // The static setPlayVideo takes the player view read again from the view
                    // binding, plus the playback window from the activity.
                    EvreVanBaseLivePlayer.setPlayVideo(videoPlayBackLandActivity.getViewBinding().livePlayer, rtmp, key, iv,
                            videoPlayBackLandActivity.getPlaybackStart(), videoPlayBackLandActivity.getPlaybackEnd());
                    return;
                }
                return;
            case 1:
                DataUiState dataUiState2 = (DataUiState) obj;
                SignBean signBean = (SignBean) dataUiState2.data;
                if (signBean != null) {
                    String recordFileName = videoPlayBackLandActivity.recordFileName;
                    System.currentTimeMillis();
                    return;
                }
                return;
            default:
                UpResultBean upResultBean = (UpResultBean) obj;
                // TextUtils.isEmpty treats null as empty, so a missing host also leads to the
                // failure log below.
                if (!TextUtils.isEmpty(upResultBean.getHost())) {
                    HashMap params = new HashMap();
                    // Example: a deviceNo of DEV1 is sent as DEV1_0.
                    params.put("deviceNo", videoPlayBackLandActivity.deviceNo + "_0");
                    params.put("deviceId", videoPlayBackLandActivity.deviceId);
                    params.put("productKey", videoPlayBackLandActivity.productKey);
                    params.put("type", videoPlayBackLandActivity.playerMode);
                    // fileUrl joins host and key with one slash, so host h and key k give h/k; a
                    // host that already ends in a slash yields two.
                    StringBuilder fileUrl = new StringBuilder();
                    fileUrl.append(upResultBean.getHost());
                    fileUrl.append('/');
                    fileUrl.append(upResultBean.getKey());
                    params.put("fileUrl", fileUrl.toString());
                    params.put("startTime", 0L);
                    params.put("endTime", 0L);
                    // The success message is logged right after the request is handed to the view
                    // model, not after any response.
                    videoPlayBackLandActivity.getViewModel().takeSnapShotAndRecord(params);
                    String message = params.get("fileUrl") + "插入成功~";
                    LogUtil.log(videoPlayBackLandActivity.logTag, message);
                    return;
                }
                LogUtil.log(videoPlayBackLandActivity.logTag, "插入失败,host为空");
                return;
        }
    }
}
