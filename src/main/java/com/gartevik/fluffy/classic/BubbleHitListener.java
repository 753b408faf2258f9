/*
 * Turns a caught fluff into a scoring burst: it counts the point, refreshes the progress label,
 * and spawns a pooled burst on the fluff that grows, then fades and spins away. Completion
 * listeners chain the steps: the grow action triggers ActionRestartListener, whose vanish action
 * triggers BubblePopListener. ClassicStage calls this for a tapped fluff and for every fluff a
 * live burst reaches.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.scenes.scene2d.AnimationAction;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.RotateBy;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;

import com.gartevik.fluffy.ScreenScale;
import com.gartevik.fluffy.actors.Bubble;
import com.gartevik.fluffy.actors.Fluff;
import com.gartevik.fluffy.actors.FluffListener;
import com.gartevik.fluffy.manager.SoundManager;

final class BubbleHitListener implements FluffListener {
    final ClassicStage stage;

    BubbleHitListener(ClassicStage stage) {
        super();
        this.stage = stage;
    }

    @Override
    public final void onFluffEvent(Fluff fluff) {
        // The removing flag turns repeat events for the same fluff into no-ops, so a fluff reached
        // by several bursts scores once.
        if(!fluff.removing) {
            fluff.removing = true;

            ++this.stage.score;
            this.stage.updateProgress();
            Bubble.screen = this.stage.game;
            Bubble burst = Bubble.obtain();

            // When the pool yields nothing, the point still counts and only the effect is skipped.
            if(burst != null) {
                burst.reset();
                // Inherits the chain count that act stored in the fluff, so deeper catches carry
                // higher counts.
                burst.multiplier = fluff.multiplier;
                burst.scaleX = 0f;
                burst.scaleY = 0f;
                AnimationAction spin = RotateBy.$(720f, 1.2f);
                AnimationAction fadeSpin = RotateBy.$(360f, 0.5f);
                AnimationAction burstFade = FadeOut.$(0.5f);
                AnimationAction fluffFade = FadeOut.$(0.5f);
                // The burst ends a little larger than the level's fluff scale; at level index 2 it
                // grows to 0.9 × 1.1 = 0.99.
                float targetScale = this.stage.bubbleScales[this.stage.level] * 1.1f;
                Parallel grow = Parallel
                        .$(spin, ScaleTo.$(targetScale, targetScale, 1.2f));
                // Offsetting by half the burst size puts the burst's centre on the fluff's x, y.
                burst.x = fluff.x - (burst.width / 2f);
                burst.y = fluff.y - (burst.height / 2f);
                if(ScreenScale.soundEnabled) {
                    SoundManager.getInstance().burstSound.play();
                }

                this.stage.addActor(burst);
                burst.action(grow);
                Parallel vanish = Parallel.$(fadeSpin, burstFade);
                vanish.setCompletionListener(new BubblePopListener(this.stage, fluff, burst));
                grow.setCompletionListener(new ActionRestartListener(this.stage, fluff, fluffFade, burst, vanish));
                fluff.bubble = burst;
                this.stage.effects.add(burst);
            }

            // Set on any catch; from then on taps no longer catch fluffs, and ClassicStage ends
            // the round once no bursts remain.
            this.stage.levelComplete = true;
        }
    }
}
