/*
 * Callback that receives a Fluff; Fluff.reset clears its listener to null.
 */
package com.gartevik.fluffy.actors;

public interface FluffListener
{
    void onFluffEvent(final Fluff fluff);
}
