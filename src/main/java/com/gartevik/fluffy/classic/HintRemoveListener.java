/*
 * Takes the level title off the stage when its delayed fade-out, set up in showLevelTitle,
 * finishes.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

final class HintRemoveListener implements OnActionCompleted {
    final ClassicStage stage;

    HintRemoveListener(ClassicStage stage) {
        super();
        this.stage = stage;
    }

    @Override
    public final void completed(Action action) {
        this.stage.removeActor(this.stage.levelTitle);
    }
}
