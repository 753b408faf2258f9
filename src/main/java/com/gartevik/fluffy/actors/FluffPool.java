/*
 * Pool that builds Fluff instances on demand, holding at most 200 free ones.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.utils.Pool;

final class FluffPool extends Pool
{
    FluffPool() {
        super(200, 200);
    }

    @Override
    protected final Object newObject()
    {
        return new Fluff();
    }
}
