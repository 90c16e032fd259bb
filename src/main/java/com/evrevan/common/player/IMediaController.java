package com.evrevan.common.player;

import android.view.View;
import android.widget.MediaController;

/**
 * Controller shown over a player view; the player it drives is given through setMediaPlayer.
 */
public interface IMediaController {
    /** Hide the controller. */
    void hide();

    /** @return whether the controller is currently visible */
    boolean isShowing();

    /** Enable or disable the controller. */
    void setEnabled(boolean enabled);

    /**
     * Set the view that acts as the anchor for the control view.
     * @param view The view to which to anchor the controller.
     */
    void setAnchorView(View view);

    /**
     * Set the MediaPlayerControl interface to be controlled
     * @param player the interface containing methods for the interaction.
     */
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    /** Show the controller on screen. */
    void show();

    /**
     * Show the controller on screen.
     * @param timeout The timeout in milliseconds.
     */
    void show(int timeout);

    /**
     * Show the controller and a View.
     * @param view A View to display next to the standard controls.
     */
    void showOnce(View view);
}
