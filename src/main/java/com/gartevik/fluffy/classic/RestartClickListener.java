/*
 * Handles the restart button: it hides ads and replays the current level, since startLevel clears
 * the round without changing the level index.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.actors.Button;

final class RestartClickListener implements Button.ClickListener {
    final ClassicStage stage;

    RestartClickListener(ClassicStage stage) {
        super();
        this.stage = stage;
    }

    @Override
    public final void clicked(Button button) {
        if(this.stage.game.game.adListener != null) {
            this.stage.game.game.adListener.setAdsVisible(false);
        }

        this.stage.startLevel();
    }
}
