/*
 * Pool that builds ScoreLabel instances on demand, holding at most 100 free ones.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.utils.Pool;

final class ScoreLabelPool extends Pool
{
    ScoreLabelPool() {
        super(100, 100);
    }
    
    @Override
    protected final Object newObject() {
        return new ScoreLabel();
    }
}
