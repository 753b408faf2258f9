/*
 * Pooled text label in the "gothic" font at size 27. Each label gets its own ScoreLabelRecycler
 * that returns it to the shared pool, and initPool must run before any label is freed.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.badlogic.gdx.utils.Pool;
import com.gartevik.fluffy.manager.FontManager;

public final class ScoreLabel extends Label
{
    /**
     * Package-visible so the recycler can free labels into it.
     */
    static Pool pool;
    private OnActionCompleted completion;
    
    ScoreLabel() {
        super("", FontManager.getInstance().getFont("gothic", 27.0f), "");
        this.completion = new ScoreLabelRecycler(this);
    }

    public static void initPool() {
        ScoreLabel.pool = new ScoreLabelPool();
    }
}
