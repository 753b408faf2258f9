/*
 * Pooled image actors capped at 200 outstanding: obtain takes one from the pool and lowers the
 * available count, and release detaches it, frees it to the pool and raises the count. initPool
 * must run, and screen must be set, before the first obtain. The pool builds bubbles on demand,
 * and each constructor reads its texture through screen.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.utils.Pool;
import com.gartevik.fluffy.classic.GameScreen;

public final class Bubble extends Image {
    /**
     * How many more bubbles obtain may hand out; initPool restores it to 200.
     */
    public static int available;
    private static Pool pool;
    public static GameScreen screen;
    public int multiplier;
    public boolean removing;

    static {
        Bubble.available = 200;
    }

    public Bubble() {
        super("round", Bubble.screen.game.gameState.smallRound);
        this.removing = false;
        this.multiplier = 1;
        this.reset();
    }

    // Returns null once all available bubbles are in use.
    public static Bubble obtain() {
        Bubble bubble;
        if (Bubble.available > 0) {
            --Bubble.available;
            bubble = (Bubble)Bubble.pool.obtain();
        }
        else {
            bubble = null;
        }
        return bubble;
    }

    public static void initPool() {
        Bubble.available = 200;
        Bubble.pool = new BubblePool();
    }

    /**
     * The constructor calls this to set the starting state; release does not call it.
     */
    public final void reset() {
        this.removing = false;
        this.markToRemove(false);
        this.color.a = 1.0f;
        this.clearActions();
        this.multiplier = 1;
    }

    public final void release() {
        this.remove();
        Bubble.pool.free(this);
        ++Bubble.available;
    }
}
