package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;

import com.gartevik.fluffy.actors.Bubble;
import com.gartevik.fluffy.actors.Fluff;

/**
 * Runs when a burst finishes growing. It starts the fluff's fade and the burst's spin-and-fade
 * together.
 */
final class ActionRestartListener implements OnActionCompleted {
    private final Fluff bubble;
    private final AnimationAction bubbleAction;
    private final Bubble burst;
    private final Parallel burstAction;
    final ClassicStage stage;

    ActionRestartListener(ClassicStage stage, Fluff bubble, AnimationAction bubbleAction, Bubble burst, Parallel burstAction) {
        super();
        this.stage = stage;
        this.bubble = bubble;
        this.bubbleAction = bubbleAction;
        this.burst = burst;
        this.burstAction = burstAction;
    }

    @Override
    public final void completed(Action action) {
        // burstAction carries BubblePopListener, so finishing it flags both the fluff and the
        // burst for release in act.
        this.bubble.action(this.bubbleAction);
        this.burst.action(this.burstAction);
    }
}
