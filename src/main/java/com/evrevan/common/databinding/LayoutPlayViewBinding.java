/*
 * Wraps one inflated player layout: it finds a fixed set of child views inside a FrameLayout root
 * and exposes each one as a typed, final field. Callers either inflate the layout through one of
 * the inflate overloads or hand an already inflated tree to bind. Both routes end in bind. It
 * looks up every view by id in a fixed order and calls the private constructor only when all of
 * them exist. If a view is missing, no binding is returned. Instead it throws a
 * NullPointerException naming the first id it could not find. After that, the object only hands
 * out the stored references.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evrevan.common.R;
import com.evrevan.common.player.IjkVideoView;
import com.evrevan.common.ui.CloudRudderView;

public final class LayoutPlayViewBinding implements ViewBinding {
  /**
   * Holds the same object that flUniPlayerRoot holds, because bind passes the root cast to
   * FrameLayout in both positions; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once from bind. Each refers to the view found when bind
   * ran, so a view swapped into the hierarchy later is not reflected here.
   */
  @NonNull
  public final Chronometer chRecordNumber;

  @NonNull
  public final Chronometer chronometerWarning;

  @NonNull
  public final FrameLayout flPlayerArticulation;

  /**
   * Not looked up by id: bind assigns it from the root view itself, so it is the same instance as
   * getRoot() and changes through either reference affect one view.
   */
  @NonNull
  public final FrameLayout flUniPlayerRoot;

  @NonNull
  public final ImageView ivClockDoor;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPip;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final ImageView ivPtzLand;

  @NonNull
  public final ImageView ivSeekBarBtnPlay;

  @NonNull
  public final ImageView ivSnapshotLand;

  @NonNull
  public final ImageView ivSnapshotLoading;

  @NonNull
  public final ImageView ivSnapshotPlayBackLand;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSoundLand;

  @NonNull
  public final ImageView ivSoundPlayBackLand;

  @NonNull
  public final ImageView ivTagLand;

  @NonNull
  public final ImageView ivTelLand;

  @NonNull
  public final ImageView ivUpgrading;

  @NonNull
  public final ImageView ivVideoDeletePlayBackLand;

  @NonNull
  public final ImageView ivVideoDownloadPlayBackLand;

  @NonNull
  public final ImageView ivVideoPlayBackLand;

  @NonNull
  public final ImageView ivVideoRecordLand;

  @NonNull
  public final ImageView ivVideoRecordPlayBackLand;

  @NonNull
  public final ImageView ivVideoSpeedPlayBackLand;

  @NonNull
  public final ImageView ivVideoUploadCloudPanLand;

  @NonNull
  public final FrameLayout layoutFrame;

  /**
   * The declared type of each field is the type bind casts the found view to. If the element with
   * this id in the layout is not a RelativeLayout, bind fails with ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout llBottomBar;

  @NonNull
  public final LinearLayout llDeviceState;

  @NonNull
  public final LinearLayout llLandPlay;

  /**
   * Declared as ConstraintLayout, so the layout element with this id must be a ConstraintLayout or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llLandPlayBack;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llRecordBreath;

  @NonNull
  public final ShapeLinearLayout llWarning;

  /**
   * Typed as LinearLayout; the layout element with this id must be a LinearLayout or subclass,
   * whatever its name suggests.
   */
  @NonNull
  public final LinearLayout rlSeekbar;

  @NonNull
  public final RelativeLayout rlTitleLandPlay;

  /**
   * Like videoView, an application view class that bind looks up and casts the same way as the
   * platform widgets.
   */
  @NonNull
  public final CloudRudderView rudderViewLand;

  @NonNull
  public final SeekBar seekBarBottom;

  @NonNull
  public final TextView tvDeviceOfflineTime;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvPlayArticulation;

  @NonNull
  public final TextView tvPlayName;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final TextView tvPlayerBiao;

  @NonNull
  public final TextView tvPlayerChao;

  @NonNull
  public final TextView tvPlayerGao;

  @NonNull
  public final TextView tvPlayerLandPx;

  @NonNull
  public final TextView tvPlayerReason;

  @NonNull
  public final TextView tvSeekEndTime;

  @NonNull
  public final TextView tvSeekStartTime;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Private, so bind is the only way to build an instance. The parameters are positional and many
   * share a type: swapping two ImageView arguments in bind's call would still compile but wire the
   * wrong views to the fields.
   */
  private LayoutPlayViewBinding(@NonNull FrameLayout rootView, @NonNull Chronometer chRecordNumber,
      @NonNull Chronometer chronometerWarning, @NonNull FrameLayout flPlayerArticulation,
      @NonNull FrameLayout flUniPlayerRoot, @NonNull ImageView ivClockDoor,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivPip, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayBack, @NonNull ImageView ivPtzLand,
      @NonNull ImageView ivSeekBarBtnPlay, @NonNull ImageView ivSnapshotLand,
      @NonNull ImageView ivSnapshotLoading, @NonNull ImageView ivSnapshotPlayBackLand,
      @NonNull ImageView ivSound, @NonNull ImageView ivSoundLand,
      @NonNull ImageView ivSoundPlayBackLand, @NonNull ImageView ivTagLand,
      @NonNull ImageView ivTelLand, @NonNull ImageView ivUpgrading,
      @NonNull ImageView ivVideoDeletePlayBackLand,
      @NonNull ImageView ivVideoDownloadPlayBackLand, @NonNull ImageView ivVideoPlayBackLand,
      @NonNull ImageView ivVideoRecordLand, @NonNull ImageView ivVideoRecordPlayBackLand,
      @NonNull ImageView ivVideoSpeedPlayBackLand, @NonNull ImageView ivVideoUploadCloudPanLand,
      @NonNull FrameLayout layoutFrame, @NonNull RelativeLayout llBottomBar,
      @NonNull LinearLayout llDeviceState, @NonNull LinearLayout llLandPlay,
      @NonNull ConstraintLayout llLandPlayBack, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llRecordBreath, @NonNull ShapeLinearLayout llWarning,
      @NonNull LinearLayout rlSeekbar, @NonNull RelativeLayout rlTitleLandPlay,
      @NonNull CloudRudderView rudderViewLand, @NonNull SeekBar seekBarBottom,
      @NonNull TextView tvDeviceOfflineTime, @NonNull TextView tvDeviceState,
      @NonNull TextView tvPlayArticulation, @NonNull TextView tvPlayName,
      @NonNull TextView tvPlaySpeed, @NonNull TextView tvPlayerBiao, @NonNull TextView tvPlayerChao,
      @NonNull TextView tvPlayerGao, @NonNull TextView tvPlayerLandPx,
      @NonNull TextView tvPlayerReason, @NonNull TextView tvSeekEndTime,
      @NonNull TextView tvSeekStartTime, @NonNull IjkVideoView videoView) {
    // rootView and flUniPlayerRoot receive the same FrameLayout from bind.
    this.rootView = rootView;
    this.chRecordNumber = chRecordNumber;
    this.chronometerWarning = chronometerWarning;
    this.flPlayerArticulation = flPlayerArticulation;
    this.flUniPlayerRoot = flUniPlayerRoot;
    this.ivClockDoor = ivClockDoor;
    this.ivFullscreen = ivFullscreen;
    this.ivPip = ivPip;
    this.ivPlay = ivPlay;
    this.ivPlayBack = ivPlayBack;
    this.ivPtzLand = ivPtzLand;
    this.ivSeekBarBtnPlay = ivSeekBarBtnPlay;
    this.ivSnapshotLand = ivSnapshotLand;
    this.ivSnapshotLoading = ivSnapshotLoading;
    this.ivSnapshotPlayBackLand = ivSnapshotPlayBackLand;
    this.ivSound = ivSound;
    this.ivSoundLand = ivSoundLand;
    this.ivSoundPlayBackLand = ivSoundPlayBackLand;
    this.ivTagLand = ivTagLand;
    this.ivTelLand = ivTelLand;
    this.ivUpgrading = ivUpgrading;
    this.ivVideoDeletePlayBackLand = ivVideoDeletePlayBackLand;
    this.ivVideoDownloadPlayBackLand = ivVideoDownloadPlayBackLand;
    this.ivVideoPlayBackLand = ivVideoPlayBackLand;
    this.ivVideoRecordLand = ivVideoRecordLand;
    this.ivVideoRecordPlayBackLand = ivVideoRecordPlayBackLand;
    this.ivVideoSpeedPlayBackLand = ivVideoSpeedPlayBackLand;
    this.ivVideoUploadCloudPanLand = ivVideoUploadCloudPanLand;
    this.layoutFrame = layoutFrame;
    this.llBottomBar = llBottomBar;
    this.llDeviceState = llDeviceState;
    this.llLandPlay = llLandPlay;
    this.llLandPlayBack = llLandPlayBack;
    this.llLoading = llLoading;
    this.llRecordBreath = llRecordBreath;
    this.llWarning = llWarning;
    this.rlSeekbar = rlSeekbar;
    this.rlTitleLandPlay = rlTitleLandPlay;
    this.rudderViewLand = rudderViewLand;
    this.seekBarBottom = seekBarBottom;
    this.tvDeviceOfflineTime = tvDeviceOfflineTime;
    this.tvDeviceState = tvDeviceState;
    this.tvPlayArticulation = tvPlayArticulation;
    this.tvPlayName = tvPlayName;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvPlayerBiao = tvPlayerBiao;
    this.tvPlayerChao = tvPlayerChao;
    this.tvPlayerGao = tvPlayerGao;
    this.tvPlayerLandPx = tvPlayerLandPx;
    this.tvPlayerReason = tvPlayerReason;
    this.tvSeekEndTime = tvSeekEndTime;
    this.tvSeekStartTime = tvSeekStartTime;
    this.videoView = videoView;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the inflated root, so the caller
   * must supply them when adding the root to a container.
   */
  @NonNull
  public static LayoutPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the addView call below dereferences it.
   * Passing a parent with attachToParent false still lets the inflater build LayoutParams from it
   * without adding the view.
   */
  @NonNull
  public static LayoutPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated layout root itself rather
    // than the parent. bind then receives the FrameLayout it expects, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_play_view, parent, false);
    // Attaches before binding. If bind then throws, the view stays added to parent even though no
    // binding object is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id or wrongly typed view surfaces here, so inflate fails immediately rather than
    // leaving a binding with null fields.
    return bind(root);
  }

  /**
   * Accepts a tree that was already inflated from this layout. rootView must be a FrameLayout,
   * because it is cast twice, and every listed id must exist somewhere below it. On success no
   * field is null; on failure nothing is returned.
   */
  @NonNull
  public static LayoutPlayViewBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it still identifies the view
    // that was not found and the message below can name it.
    int id;
    // A labeled block used as a jump target. Each failed lookup breaks out of the block, skipping
    // the return inside it, and control lands on the throw after it. Normal completion returns
    // from inside, so the throw is reached only for a missing view.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several ids are
      // missing only the first in this order is reported.
      id = R.id.chRecordNumber;
      Chronometer chRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (chRecordNumber == null) {
        break missingId;
      }

      id = R.id.chronometer_warning;
      Chronometer chronometerWarning = ViewBindings.findChildViewById(rootView, id);
      if (chronometerWarning == null) {
        break missingId;
      }

      id = R.id.fl_player_articulation;
      // findChildViewById is generic, and the declared type of the local fixes the cast. A view
      // with this id that is not a FrameLayout throws ClassCastException here instead of taking
      // the missingId path.
      FrameLayout flPlayerArticulation = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerArticulation == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only the children of
      // rootView and their subtrees, never rootView's own id. The cast runs after three lookups. A
      // LinearLayout root that lacks chRecordNumber therefore reports the missing view, but one
      // that has the first three views fails here with ClassCastException.
      FrameLayout flUniPlayerRoot = (FrameLayout) rootView;

      id = R.id.iv_clockDoor;
      ImageView ivClockDoor = ViewBindings.findChildViewById(rootView, id);
      if (ivClockDoor == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_pip;
      ImageView ivPip = ViewBindings.findChildViewById(rootView, id);
      if (ivPip == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_back;
      ImageView ivPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBack == null) {
        break missingId;
      }

      id = R.id.iv_ptz_land;
      ImageView ivPtzLand = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzLand == null) {
        break missingId;
      }

      id = R.id.iv_seekBar_btn_play;
      ImageView ivSeekBarBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekBarBtnPlay == null) {
        break missingId;
      }

      id = R.id.iv_snapshot_land;
      ImageView ivSnapshotLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotLand == null) {
        break missingId;
      }

      id = R.id.iv_snapshot_loading;
      ImageView ivSnapshotLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotLoading == null) {
        break missingId;
      }

      id = R.id.iv_snapshot_playBack_land;
      ImageView ivSnapshotPlayBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotPlayBackLand == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_sound_land;
      ImageView ivSoundLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundLand == null) {
        break missingId;
      }

      id = R.id.iv_sound_playBack_land;
      ImageView ivSoundPlayBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundPlayBackLand == null) {
        break missingId;
      }

      id = R.id.iv_tag_land;
      ImageView ivTagLand = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLand == null) {
        break missingId;
      }

      id = R.id.iv_tel_land;
      ImageView ivTelLand = ViewBindings.findChildViewById(rootView, id);
      if (ivTelLand == null) {
        break missingId;
      }

      id = R.id.iv_upgrading;
      ImageView ivUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrading == null) {
        break missingId;
      }

      id = R.id.iv_video_deletePlayBack_land;
      ImageView ivVideoDeletePlayBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDeletePlayBackLand == null) {
        break missingId;
      }

      id = R.id.iv_video_downloadPlayBack_land;
      ImageView ivVideoDownloadPlayBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDownloadPlayBackLand == null) {
        break missingId;
      }

      id = R.id.iv_video_playBack_land;
      ImageView ivVideoPlayBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayBackLand == null) {
        break missingId;
      }

      id = R.id.iv_video_record_land;
      ImageView ivVideoRecordLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordLand == null) {
        break missingId;
      }

      id = R.id.iv_video_recordPlayBack_land;
      ImageView ivVideoRecordPlayBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordPlayBackLand == null) {
        break missingId;
      }

      id = R.id.iv_video_speedPlayBack_land;
      ImageView ivVideoSpeedPlayBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSpeedPlayBackLand == null) {
        break missingId;
      }

      id = R.id.iv_video_uploadCloudPan_land;
      ImageView ivVideoUploadCloudPanLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoUploadCloudPanLand == null) {
        break missingId;
      }

      // Only presence is checked; nothing here verifies that views sit under any particular
      // parent, so moving a view elsewhere in the layout keeps binding working as long as its id
      // and type stay the same.
      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.ll_bottomBar;
      RelativeLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.llDeviceState;
      LinearLayout llDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceState == null) {
        break missingId;
      }

      id = R.id.ll_land_play;
      LinearLayout llLandPlay = ViewBindings.findChildViewById(rootView, id);
      if (llLandPlay == null) {
        break missingId;
      }

      id = R.id.ll_land_playBack;
      ConstraintLayout llLandPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (llLandPlayBack == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_record_breath;
      LinearLayout llRecordBreath = ViewBindings.findChildViewById(rootView, id);
      if (llRecordBreath == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      ShapeLinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.rl_seekbar;
      LinearLayout rlSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekbar == null) {
        break missingId;
      }

      id = R.id.rl_title_land_play;
      RelativeLayout rlTitleLandPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLandPlay == null) {
        break missingId;
      }

      id = R.id.rudder_view_land;
      CloudRudderView rudderViewLand = ViewBindings.findChildViewById(rootView, id);
      if (rudderViewLand == null) {
        break missingId;
      }

      id = R.id.seekBar_bottom;
      SeekBar seekBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBottom == null) {
        break missingId;
      }

      id = R.id.tv_deviceOfflineTime;
      TextView tvDeviceOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOfflineTime == null) {
        break missingId;
      }

      id = R.id.tvDeviceState;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_play_articulation;
      TextView tvPlayArticulation = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayArticulation == null) {
        break missingId;
      }

      id = R.id.tv_play_name;
      TextView tvPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayName == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_player_biao;
      TextView tvPlayerBiao = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerBiao == null) {
        break missingId;
      }

      id = R.id.tv_player_chao;
      TextView tvPlayerChao = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerChao == null) {
        break missingId;
      }

      id = R.id.tv_player_gao;
      TextView tvPlayerGao = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerGao == null) {
        break missingId;
      }

      id = R.id.tv_player_land_px;
      TextView tvPlayerLandPx = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerLandPx == null) {
        break missingId;
      }

      id = R.id.tv_player_reason;
      TextView tvPlayerReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerReason == null) {
        break missingId;
      }

      id = R.id.tv_seek_end_time;
      TextView tvSeekEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekEndTime == null) {
        break missingId;
      }

      id = R.id.tv_seek_start_time;
      TextView tvSeekStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekStartTime == null) {
        break missingId;
      }

      // Last lookup. Reaching past this check means all the views were found, and every local
      // passed to the constructor is non-null.
      id = R.id.videoView;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time for the rootView field. This succeeds
      // because the same cast already passed above, so both fields get one object. Arguments
      // follow the constructor's parameter order exactly.
      return new LayoutPlayViewBinding((FrameLayout) rootView, chRecordNumber, chronometerWarning,
          flPlayerArticulation, flUniPlayerRoot, ivClockDoor, ivFullscreen, ivPip, ivPlay,
          ivPlayBack, ivPtzLand, ivSeekBarBtnPlay, ivSnapshotLand, ivSnapshotLoading,
          ivSnapshotPlayBackLand, ivSound, ivSoundLand, ivSoundPlayBackLand, ivTagLand, ivTelLand,
          ivUpgrading, ivVideoDeletePlayBackLand, ivVideoDownloadPlayBackLand, ivVideoPlayBackLand,
          ivVideoRecordLand, ivVideoRecordPlayBackLand, ivVideoSpeedPlayBackLand,
          ivVideoUploadCloudPanLand, layoutFrame, llBottomBar, llDeviceState, llLandPlay,
          llLandPlayBack, llLoading, llRecordBreath, llWarning, rlSeekbar, rlTitleLandPlay,
          rudderViewLand, seekBarBottom, tvDeviceOfflineTime, tvDeviceState, tvPlayArticulation,
          tvPlayName, tvPlaySpeed, tvPlayerBiao, tvPlayerChao, tvPlayerGao, tvPlayerLandPx,
          tvPlayerReason, tvSeekEndTime, tvSeekStartTime, videoView);
    }
    // getResourceName yields the full package:type/entry form. If, for example, iv_pip is absent,
    // id still holds R.id.iv_pip and the message ends with the package name, then ":id/iv_pip".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning a partly filled binding, and both
    // inflate overloads pass it straight through to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
