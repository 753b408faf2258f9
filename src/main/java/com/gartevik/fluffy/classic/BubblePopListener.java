/*
 * Ends a burst effect when its vanish animation completes, flagging both actors so
 * ClassicStage.act releases them to their pools on a later frame.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

import com.gartevik.fluffy.actors.Bubble;
import com.gartevik.fluffy.actors.Fluff;

final class BubblePopListener implements OnActionCompleted {
    final ClassicStage stage;
    private final Fluff fluff;
    private final Bubble burst;

    BubblePopListener(ClassicStage stage, Fluff fluff, Bubble burst) {
        super();
        this.stage = stage;
        this.fluff = fluff;
        this.burst = burst;
    }

    @Override
    public final void completed(Action action) {
        this.fluff.markToRemove(true);
        // Either flag sends the fluff into act's release branch; clearing actions stops animations
        // on actors about to be pooled.
        this.fluff.active = true;
        this.fluff.clearActions();
        this.burst.clearActions();
        this.burst.markToRemove(true);
        this.burst.removing = true;
    }
}
