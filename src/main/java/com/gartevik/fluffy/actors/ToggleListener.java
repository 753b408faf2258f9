/*
 * Callback that ToggleSprite runs after each touch flips its toggled state.
 */
package com.gartevik.fluffy.actors;

public interface ToggleListener
{
    void onToggle();
}
