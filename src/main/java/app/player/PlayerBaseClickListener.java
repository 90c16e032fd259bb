package app.player;

import android.view.View;

import com.evrevan.wiseguard.player.PlayerBaseView;

/**
 * Attached where a click should be consumed without any action.
 */
public final class PlayerBaseClickListener implements View.OnClickListener {
    // Clicks are ignored.
    @Override
    public final void onClick(View view) {
        int i = PlayerBaseView.defaultState;
    }
}
