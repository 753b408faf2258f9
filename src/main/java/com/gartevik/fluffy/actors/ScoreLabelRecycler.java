/*
 * Action-completion callback bound to one label. When the action finishes, it marks the label for
 * removal from its stage and frees it into ScoreLabel's pool.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

final class ScoreLabelRecycler implements OnActionCompleted
{
    final ScoreLabel label;
    
    ScoreLabelRecycler(final ScoreLabel label) {
        this.label = label;
    }
    
    @Override
    public final void completed(final Action action) {
        this.label.markToRemove(true);
        ScoreLabel.pool.free(this.label);
    }
}
