package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

import com.gartevik.fluffy.actors.Fluff;

/**
 * Runs when a new fluff finishes growing.
 */
final class ScaleSizeListener implements OnActionCompleted {
    final ClassicStage stage;
    private final Fluff bubble;

    ScaleSizeListener(ClassicStage stage, Fluff bubble) {
        super();
        this.stage = stage;
        this.bubble = bubble;
    }

    @Override
    public final void completed(Action action) {
        // Multiplying in the scale makes width and height match the grown size used by hit tests
        // and wall checks in act.
        this.bubble.width *= this.bubble.scaleX;
        this.bubble.height *= this.bubble.scaleY;
    }
}
