/*
 * Bakes a fluff's scale into its width and height once its grow-in ends, so act's wall and chain
 * checks use the drawn size; 64 wide at scale 0.8 becomes 51.2.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

import com.gartevik.fluffy.actors.Fluff;

final class ScaleSizeListener implements OnActionCompleted {
    final ClassicStage stage;
    private final Fluff fluff;

    ScaleSizeListener(ClassicStage stage, Fluff fluff) {
        super();
        this.stage = stage;
        this.fluff = fluff;
    }

    @Override
    public final void completed(Action action) {
        this.fluff.width *= this.fluff.scaleX;
        this.fluff.height *= this.fluff.scaleY;
    }
}
