/*
 * Inflates the fragment_new_live layout and keeps typed references to its named views, so callers
 * use fields instead of repeated id lookups. Either inflate overload inflates the layout and
 * passes the new root to bind. bind looks up each required child by id in a fixed order, casts it
 * to its field type, and passes them all to the private constructor. A binding is created only if
 * every lookup succeeds; otherwise bind throws, naming the first id it could not find. The root
 * must be a LinearLayout, and no field changes after construction, so each binding stays tied to
 * the one view tree it was built from.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrevan.evrevan_player.PtzJoystickView;
import com.evrevan.wiseguard.R;
import com.evrevan.wiseguard.player.KDBLivePlayer;
import com.evrevan.wiseguard.ui.VerticalTimelineView;
import com.zhpan.indicator.IndicatorView;

/**
 * Every field is final and set once in the constructor. Binding a freshly inflated tree therefore
 * needs a new instance; an existing one keeps pointing at the old views.
 */
public final class FragmentNewLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed LinearLayout because bind casts the given
   * root to that class when it builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field's declared type is the class bind casts the found view to. If a view's class
   * changes in the layout, the field type here must change with it, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView btnGoBuy;

  @NonNull
  public final ImageView btnMultiPlayer;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout clPtz;

  @NonNull
  public final FrameLayout flGuardRecords;

  @NonNull
  public final FrameLayout flPlay;

  /**
   * Declared as a ShapeFrameLayout, not a plain FrameLayout, so the view with id fl_play_loading
   * must be that class or a subclass.
   */
  @NonNull
  public final ShapeFrameLayout flPlayLoading;

  @NonNull
  public final FrameLayout flPlayerPicture;

  @NonNull
  public final FrameLayout flPlayerPtz;

  @NonNull
  public final FrameLayout flPlayerRecord;

  @NonNull
  public final FrameLayout flPlayerSound;

  @NonNull
  public final FrameLayout flPlayerTag;

  @NonNull
  public final FrameLayout flRvGuardEvent;

  @NonNull
  public final FrameLayout flWebview;

  /**
   * The view with id indicator must be an IndicatorView. bind's assignment performs that cast.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivDateDropDown;

  @NonNull
  public final ImageView ivGuardChooseEvent;

  @NonNull
  public final ImageView ivPlayerPicture;

  @NonNull
  public final ImageView ivPlayerPtz;

  @NonNull
  public final ImageView ivPlayerRecord;

  @NonNull
  public final ImageView ivPlayerSound;

  @NonNull
  public final ImageView ivPlayerTag;

  @NonNull
  public final ImageView ivPtzClose;

  @NonNull
  public final ImageView ivPtzSettings;

  @NonNull
  public final ImageView ivToPlayTime;

  /**
   * Typed as the app's own KDBLivePlayer. The view with id live_player has to be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final KDBLivePlayer livePlayer;

  @NonNull
  public final LinearLayout llBottomControl;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llTimeLineContainer;

  @NonNull
  public final ShapeLinearLayout llToPlayTime;

  @NonNull
  public final LinearLayout llToPlayTimeContainer;

  @NonNull
  public final PtzJoystickView ptz;

  @NonNull
  public final FrameLayout ptzContainer;

  @NonNull
  public final RadioButton rbReplayModeCloud;

  @NonNull
  public final RadioButton rbReplayModeSd;

  /**
   * The view with id refresh_layout must be a SmartRefreshLayout, which bind casts it to.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeRadioGroup rgReplayMode;

  @NonNull
  public final RelativeLayout rlGuardEventType;

  @NonNull
  public final RecyclerView rvGuardEventType;

  @NonNull
  public final RecyclerView rvGuardRecord;

  @NonNull
  public final RecyclerView rvHorDeviceSelect;

  /**
   * Typed as the app's VerticalTimelineView, so the view with id timeline must be that class or a
   * subclass.
   */
  @NonNull
  public final VerticalTimelineView timeline;

  /**
   * A ShapeTextView rather than a plain TextView; the view with id tv_playing_time must match this
   * type.
   */
  @NonNull
  public final ShapeTextView tvPlayingTime;

  @NonNull
  public final TextView tvPtzTips;

  @NonNull
  public final TextView tvPtzTitle;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvToPlayTime;

  @NonNull
  public final ViewPager2 vpPtzButtons;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * constructor itself checks nothing and stores each reference as given. Many neighbouring
   * parameters share a type (several FrameLayout and ImageView in a row), so the argument order in
   * bind must match this list exactly. A swapped pair would still compile but point fields at the
   * wrong views.
   */
  private FragmentNewLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoBuy,
      @NonNull ImageView btnMultiPlayer, @NonNull ImageView btnPlay, @NonNull LinearLayout clPtz,
      @NonNull FrameLayout flGuardRecords, @NonNull FrameLayout flPlay,
      @NonNull ShapeFrameLayout flPlayLoading, @NonNull FrameLayout flPlayerPicture,
      @NonNull FrameLayout flPlayerPtz, @NonNull FrameLayout flPlayerRecord,
      @NonNull FrameLayout flPlayerSound, @NonNull FrameLayout flPlayerTag,
      @NonNull FrameLayout flRvGuardEvent, @NonNull FrameLayout flWebview,
      @NonNull IndicatorView indicator, @NonNull ImageView ivDateDropDown,
      @NonNull ImageView ivGuardChooseEvent, @NonNull ImageView ivPlayerPicture,
      @NonNull ImageView ivPlayerPtz, @NonNull ImageView ivPlayerRecord,
      @NonNull ImageView ivPlayerSound, @NonNull ImageView ivPlayerTag,
      @NonNull ImageView ivPtzClose, @NonNull ImageView ivPtzSettings,
      @NonNull ImageView ivToPlayTime, @NonNull KDBLivePlayer livePlayer,
      @NonNull LinearLayout llBottomControl, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llTimeLineContainer,
      @NonNull ShapeLinearLayout llToPlayTime, @NonNull LinearLayout llToPlayTimeContainer,
      @NonNull PtzJoystickView ptz, @NonNull FrameLayout ptzContainer,
      @NonNull RadioButton rbReplayModeCloud, @NonNull RadioButton rbReplayModeSd,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeRadioGroup rgReplayMode,
      @NonNull RelativeLayout rlGuardEventType, @NonNull RecyclerView rvGuardEventType,
      @NonNull RecyclerView rvGuardRecord, @NonNull RecyclerView rvHorDeviceSelect,
      @NonNull VerticalTimelineView timeline, @NonNull ShapeTextView tvPlayingTime,
      @NonNull TextView tvPtzTips, @NonNull TextView tvPtzTitle,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvToPlayTime,
      @NonNull ViewPager2 vpPtzButtons, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnGoBuy = btnGoBuy;
    this.btnMultiPlayer = btnMultiPlayer;
    this.btnPlay = btnPlay;
    this.clPtz = clPtz;
    this.flGuardRecords = flGuardRecords;
    this.flPlay = flPlay;
    this.flPlayLoading = flPlayLoading;
    this.flPlayerPicture = flPlayerPicture;
    this.flPlayerPtz = flPlayerPtz;
    this.flPlayerRecord = flPlayerRecord;
    this.flPlayerSound = flPlayerSound;
    this.flPlayerTag = flPlayerTag;
    this.flRvGuardEvent = flRvGuardEvent;
    this.flWebview = flWebview;
    this.indicator = indicator;
    this.ivDateDropDown = ivDateDropDown;
    this.ivGuardChooseEvent = ivGuardChooseEvent;
    this.ivPlayerPicture = ivPlayerPicture;
    this.ivPlayerPtz = ivPlayerPtz;
    this.ivPlayerRecord = ivPlayerRecord;
    this.ivPlayerSound = ivPlayerSound;
    this.ivPlayerTag = ivPlayerTag;
    this.ivPtzClose = ivPtzClose;
    this.ivPtzSettings = ivPtzSettings;
    this.ivToPlayTime = ivToPlayTime;
    this.livePlayer = livePlayer;
    this.llBottomControl = llBottomControl;
    this.llContent = llContent;
    this.llNoData = llNoData;
    this.llTimeLineContainer = llTimeLineContainer;
    this.llToPlayTime = llToPlayTime;
    this.llToPlayTimeContainer = llToPlayTimeContainer;
    this.ptz = ptz;
    this.ptzContainer = ptzContainer;
    this.rbReplayModeCloud = rbReplayModeCloud;
    this.rbReplayModeSd = rbReplayModeSd;
    this.refreshLayout = refreshLayout;
    this.rgReplayMode = rgReplayMode;
    this.rlGuardEventType = rlGuardEventType;
    this.rvGuardEventType = rvGuardEventType;
    this.rvGuardRecord = rvGuardRecord;
    this.rvHorDeviceSelect = rvHorDeviceSelect;
    this.timeline = timeline;
    this.tvPlayingTime = tvPlayingTime;
    this.tvPtzTips = tvPtzTips;
    this.tvPtzTitle = tvPtzTitle;
    this.tvSelectedDate = tvSelectedDate;
    this.tvToPlayTime = tvToPlayTime;
    this.vpPtzButtons = vpPtzButtons;
    this.webview = webview;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, so the layout_* attributes
   * on the layout's root take no effect until some parent assigns params.
   */
  @NonNull
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the inflated root itself, not
    // parent; bind needs that root. A non-null parent still supplies LayoutParams built from the
    // root's layout_* attributes.
    View root = inflater.inflate(R.layout.fragment_new_live, parent, false);
    // With attachToParent true and a null parent, the next call throws NullPointerException. The
    // view is added before bind runs, so if bind then throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups, and the exception for a missing view, happen in bind; inflate returns whatever
    // bind returns.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one produced by inflate. rootView must be a LinearLayout, and
   * the required ids must sit in views under it. The order of lookups decides only which id is
   * reported when several are absent.
   */
  @NonNull
  public static FragmentNewLiveBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is then reported.
    int id;
    // Example: if btn_go_buy and btn_multi_player are found but btn_play is not, the third check
    // breaks out. id still holds R.id.btn_play, which the lines after the block turn into the
    // message. Reaching the return inside the block means no check broke out.
    missingId: {
      id = R.id.btn_go_buy;
      // findChildViewById returns null when no view under rootView carries the id. Its generic
      // result is cast to this local's type on assignment. A view that has the right id but an
      // incompatible class therefore throws ClassCastException here instead of breaking out.
      TextView btnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBuy == null) {
        break missingId;
      }

      id = R.id.btn_multi_player;
      ImageView btnMultiPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiPlayer == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cl_ptz;
      LinearLayout clPtz = ViewBindings.findChildViewById(rootView, id);
      if (clPtz == null) {
        break missingId;
      }

      id = R.id.fl_guard_records;
      FrameLayout flGuardRecords = ViewBindings.findChildViewById(rootView, id);
      if (flGuardRecords == null) {
        break missingId;
      }

      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.fl_play_loading;
      ShapeFrameLayout flPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (flPlayLoading == null) {
        break missingId;
      }

      id = R.id.fl_player_picture;
      FrameLayout flPlayerPicture = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerPicture == null) {
        break missingId;
      }

      id = R.id.fl_player_ptz;
      FrameLayout flPlayerPtz = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerPtz == null) {
        break missingId;
      }

      id = R.id.fl_player_record;
      FrameLayout flPlayerRecord = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerRecord == null) {
        break missingId;
      }

      id = R.id.fl_player_sound;
      FrameLayout flPlayerSound = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerSound == null) {
        break missingId;
      }

      id = R.id.fl_player_tag;
      FrameLayout flPlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerTag == null) {
        break missingId;
      }

      id = R.id.fl_rv_guard_event;
      FrameLayout flRvGuardEvent = ViewBindings.findChildViewById(rootView, id);
      if (flRvGuardEvent == null) {
        break missingId;
      }

      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_date_drop_down;
      ImageView ivDateDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDropDown == null) {
        break missingId;
      }

      id = R.id.iv_guard_choose_event;
      ImageView ivGuardChooseEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardChooseEvent == null) {
        break missingId;
      }

      id = R.id.iv_player_picture;
      ImageView ivPlayerPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPicture == null) {
        break missingId;
      }

      id = R.id.iv_player_ptz;
      ImageView ivPlayerPtz = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPtz == null) {
        break missingId;
      }

      id = R.id.iv_player_record;
      ImageView ivPlayerRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerRecord == null) {
        break missingId;
      }

      id = R.id.iv_player_sound;
      ImageView ivPlayerSound = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSound == null) {
        break missingId;
      }

      id = R.id.iv_player_tag;
      ImageView ivPlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTag == null) {
        break missingId;
      }

      id = R.id.iv_ptz_close;
      ImageView ivPtzClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzClose == null) {
        break missingId;
      }

      id = R.id.iv_ptz_settings;
      ImageView ivPtzSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzSettings == null) {
        break missingId;
      }

      id = R.id.iv_to_play_time;
      ImageView ivToPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (ivToPlayTime == null) {
        break missingId;
      }

      // The cast to KDBLivePlayer happens on this assignment. A view with id live_player of
      // another class throws ClassCastException, not the missing-view error.
      id = R.id.live_player;
      KDBLivePlayer livePlayer = ViewBindings.findChildViewById(rootView, id);
      if (livePlayer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_time_line_container;
      LinearLayout llTimeLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLineContainer == null) {
        break missingId;
      }

      id = R.id.ll_to_play_time;
      ShapeLinearLayout llToPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (llToPlayTime == null) {
        break missingId;
      }

      id = R.id.ll_to_play_time_container;
      LinearLayout llToPlayTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToPlayTimeContainer == null) {
        break missingId;
      }

      // The view with id ptz must be a PtzJoystickView, from the com.evrevan.evrevan_player
      // package; the cast happens on this assignment.
      id = R.id.ptz;
      PtzJoystickView ptz = ViewBindings.findChildViewById(rootView, id);
      if (ptz == null) {
        break missingId;
      }

      id = R.id.ptz_container;
      FrameLayout ptzContainer = ViewBindings.findChildViewById(rootView, id);
      if (ptzContainer == null) {
        break missingId;
      }

      id = R.id.rb_replay_mode_cloud;
      RadioButton rbReplayModeCloud = ViewBindings.findChildViewById(rootView, id);
      if (rbReplayModeCloud == null) {
        break missingId;
      }

      id = R.id.rb_replay_mode_sd;
      RadioButton rbReplayModeSd = ViewBindings.findChildViewById(rootView, id);
      if (rbReplayModeSd == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_replay_mode;
      ShapeRadioGroup rgReplayMode = ViewBindings.findChildViewById(rootView, id);
      if (rgReplayMode == null) {
        break missingId;
      }

      id = R.id.rl_guard_event_type;
      RelativeLayout rlGuardEventType = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardEventType == null) {
        break missingId;
      }

      id = R.id.rv_guard_event_type;
      RecyclerView rvGuardEventType = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardEventType == null) {
        break missingId;
      }

      id = R.id.rv_guard_record;
      RecyclerView rvGuardRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardRecord == null) {
        break missingId;
      }

      id = R.id.rv_hor_device_select;
      RecyclerView rvHorDeviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvHorDeviceSelect == null) {
        break missingId;
      }

      id = R.id.timeline;
      VerticalTimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_playing_time;
      ShapeTextView tvPlayingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTime == null) {
        break missingId;
      }

      id = R.id.tv_ptz_tips;
      TextView tvPtzTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzTips == null) {
        break missingId;
      }

      id = R.id.tv_ptz_title;
      TextView tvPtzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_to_play_time;
      TextView tvToPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToPlayTime == null) {
        break missingId;
      }

      id = R.id.vp_ptz_buttons;
      ViewPager2 vpPtzButtons = ViewBindings.findChildViewById(rootView, id);
      if (vpPtzButtons == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every id in the sequence resolved to a view of the
      // expected type.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups pass. A root of another
      // class therefore throws ClassCastException rather than the missing-view error.
      return new FragmentNewLiveBinding((LinearLayout) rootView, btnGoBuy, btnMultiPlayer, btnPlay,
          clPtz, flGuardRecords, flPlay, flPlayLoading, flPlayerPicture, flPlayerPtz,
          flPlayerRecord, flPlayerSound, flPlayerTag, flRvGuardEvent, flWebview, indicator,
          ivDateDropDown, ivGuardChooseEvent, ivPlayerPicture, ivPlayerPtz, ivPlayerRecord,
          ivPlayerSound, ivPlayerTag, ivPtzClose, ivPtzSettings, ivToPlayTime, livePlayer,
          llBottomControl, llContent, llNoData, llTimeLineContainer, llToPlayTime,
          llToPlayTimeContainer, ptz, ptzContainer, rbReplayModeCloud, rbReplayModeSd,
          refreshLayout, rgReplayMode, rlGuardEventType, rvGuardEventType, rvGuardRecord,
          rvHorDeviceSelect, timeline, tvPlayingTime, tvPtzTips, tvPtzTitle, tvSelectedDate,
          tvToPlayTime, vpPtzButtons, webview);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/btn_play, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so neither bind nor inflate declares a
    // checked exception, and the error passes straight to whoever called them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
