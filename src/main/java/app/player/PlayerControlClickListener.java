package app.player;

import android.view.View;

import cn.leaqi.drawer.SwipeDrawer;

import com.evrevan.wiseguard.player.KDBLivePlayer;

/**
 * One listener class serves several player controls; mode picks which action a click runs.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final int mode;

    public final KDBLivePlayer player;

    public PlayerControlClickListener(KDBLivePlayer player, int mode) {
        this.mode = mode;

        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        KDBLivePlayer player = this.player;

        switch (this.mode) {
            case 0: {
                int i = KDBLivePlayer.defaultState;

                player.performPrimaryAction();
                return;
            }
            case 1: {
                int i2 = KDBLivePlayer.defaultState;

                // Each click flips the current muted state.
                player.setMuted(!player.muted);
                return;
            }
            case 2: {
                int i3 = KDBLivePlayer.defaultState;

                KDBLivePlayer.StateListener stateListener = player.getStateListener();
                // With no state listener set, these clicks do nothing.
                if (stateListener != null) {
                    stateListener.onDrawerStateChanged();
                    return;
                }
                return;
            }
            case 3: {
                int i4 = KDBLivePlayer.defaultState;

                KDBLivePlayer.StateListener stateListener2 = player.getStateListener();
                if (stateListener2 != null) {
                    stateListener2.onPtzStateChanged();
                    return;
                }
                return;
            }
            case 4: {
                // Toggles the joystick and marks the container selected while it is shown.
                View view2 = player.ptzJoystick;

                // Shows the joystick only when it exists and is visible; otherwise sets it
                // visible, 0 meaning VISIBLE and 8 meaning GONE.
                player.setViewVisibility(view2, view2 != null && view2.getVisibility() == 0 ? 8 : 0);

                View view3 = player.ptzContainer;
                if (view3 != null) {
                    View view4 = player.ptzJoystick;
                    // Read again after the change so the selected state matches what is now shown.
                    view3.setSelected(view4 != null && view4.getVisibility() == View.VISIBLE);
                }
                return;
            }
            case 5: {
                int i5 = KDBLivePlayer.defaultState;

                KDBLivePlayer.StateListener stateListener3 = player.getStateListener();
                if (stateListener3 != null) {
                    stateListener3.onReplayStateChanged();
                    return;
                }
                return;
            }
            case 6: {
                int i6 = KDBLivePlayer.defaultState;

                KDBLivePlayer.StateListener stateListener4 = player.getStateListener();
                if (stateListener4 != null) {
                    stateListener4.onLiveStateChanged();
                    return;
                }
                return;
            }
            // Any mode above 6 toggles the drawer on side 3: g is called when R0 is set, otherwise
            // u.
            default: {
                SwipeDrawer drawer = player.drawer;
                // Without a drawer the click is ignored.
                if (drawer != null) {
                    if (drawer.R0) {
                        drawer.g(3, true, true);
                        return;
                    }
                    drawer.u(3, true, true);
                }
            }
        }
    }
}
