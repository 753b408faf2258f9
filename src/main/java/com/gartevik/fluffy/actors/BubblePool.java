/*
 * Pool that builds Bubble instances on demand, holding at most 200 free ones.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.utils.Pool;

final class BubblePool extends Pool
{
    BubblePool() {
        super(200, 200);
    }

    @Override
    protected final Object newObject()
    {
        return new Bubble();
    }
}
