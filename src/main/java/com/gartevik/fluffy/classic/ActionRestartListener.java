/*
 * Chains the second stage of a catch effect: when the burst's grow animation ends, the fluff gets
 * its fade-out and the burst its vanish animation, both built earlier by BubbleHitListener.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;

import com.gartevik.fluffy.actors.Bubble;
import com.gartevik.fluffy.actors.Fluff;

final class ActionRestartListener implements OnActionCompleted {
    private final Fluff fluff;
    private final AnimationAction fluffAction;
    private final Bubble burst;
    private final Parallel burstAction;
    final ClassicStage stage;

    ActionRestartListener(ClassicStage stage, Fluff fluff, AnimationAction fluffAction, Bubble burst, Parallel burstAction) {
        super();
        this.stage = stage;
        this.fluff = fluff;
        this.fluffAction = fluffAction;
        this.burst = burst;
        this.burstAction = burstAction;
    }

    /**
     * The finished action is ignored; both follow-up actions already exist, so the fluff fade and
     * the burst vanish start in the same frame.
     */
    @Override
    public final void completed(Action action) {
        this.fluff.action(this.fluffAction);
        this.burst.action(this.burstAction);
    }
}
