/*
 * Handles the menu button: it stops all music through MusicManager, then has the game screen open
 * the menu.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.actors.Button;

import com.gartevik.fluffy.manager.MusicManager;

final class StartClickListener implements Button.ClickListener {
    final ClassicStage stage;

    StartClickListener(ClassicStage stage) {
        super();
        this.stage = stage;
    }

    @Override
    public final void clicked(Button button) {
        MusicManager.getInstance().stopAll();
        this.stage.game.openMenu();
    }
}
