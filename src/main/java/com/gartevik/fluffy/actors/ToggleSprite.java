/*
 * Two-state sprite actor that flips between an off region and an on region on each new touch.
 * touchDown flips toggled and notifies the listener, and pressed blocks further flips until
 * touchUp. draw picks the region, resizes the actor to it and shifts it left while on.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ToggleSprite extends Actor {
    public final TextureRegion offRegion;
    public final TextureRegion onRegion;
    public ToggleListener listener;
    /**
     * Set on touchDown and cleared on touchUp, so one touch flips the state only once.
     */
    protected boolean pressed;
    public boolean toggled;
    private int offsetX;
    private int offsetY;

    public ToggleSprite(final String name, final TextureRegion offRegion, final TextureRegion onRegion) {
        super(name);
        this.toggled = false;
        this.pressed = false;
        this.offsetY = this.offsetX = 0;
        // The actor takes the on region's size until the first draw, and hit tests against that
        // size until then.
        this.width = onRegion.getRegionWidth();
        this.height = onRegion.getRegionHeight();
        // Half the width difference, truncated: an off region 80 wide and an on region 70 wide
        // give 5, used as a leftward shift while toggled.
        this.offsetX = Math.abs(offRegion.getRegionWidth() - onRegion.getRegionWidth()) / 2;
        this.offRegion = new TextureRegion(offRegion);
        this.onRegion = new TextureRegion(onRegion);
    }

    @Override
    public final void draw(final SpriteBatch spriteBatch, final float parentAlpha) {
        final float shiftX;
        final float shiftY;
        // The actor takes the current region's size on every frame, so hit follows whichever
        // region was drawn last.
        if (!this.toggled) {
            this.width = this.offRegion.getRegionWidth();
            this.height = this.offRegion.getRegionHeight();
            shiftX = shiftY = 0.0f;
        }
        else {
            this.width = this.onRegion.getRegionWidth();
            this.height = this.onRegion.getRegionHeight();
            shiftX = this.offsetX;
            shiftY = this.offsetY;
        }
        final TextureRegion textureRegion = this.toggled ? this.onRegion : this.offRegion;
        spriteBatch.setColor(this.color.r, this.color.g, this.color.b, this.color.a * parentAlpha);
        if (textureRegion.getTexture() != null) {
            if (this.scaleX == 0.0f && this.scaleY == 0.0f && this.rotation == 0.0f) {
                spriteBatch.draw(textureRegion, this.x - shiftX, this.y + shiftY, this.width, this.height);
            }
            else {
                spriteBatch.draw(textureRegion, this.x - shiftX, this.y + shiftY, this.originX, this.originY, this.width, this.height, this.scaleX, this.scaleY, this.rotation);
            }
        }
    }

    /**
     * Empty override, so dragging never changes the state.
     */
    @Override
    public final void touchDragged(final float x, final float y, final int pointer) {
    }

    /**
     * The bounds are strict, so a touch exactly on an edge misses: with width 64, an x of 0 or 64
     * is not a hit.
     */
    @Override
    public final Actor hit(final float x, final float y) {
        return (x > 0.0f && y > 0.0f && x < this.width && y < this.height) ? this : null;
    }

    @Override
    public final boolean touchDown(final float x, final float y, final int pointer) {
        if (this.hit(x, y) != null && !this.pressed) {
            this.pressed = true;
            // The flip happens before the listener runs, so onToggle sees the new value of
            // toggled.
            this.toggled = !this.toggled;
            if (this.listener != null) {
                this.listener.onToggle();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void touchUp(final float x, final float y, final int pointer) {
        if (this.pressed) {
            this.pressed = false;
        }
    }
}
