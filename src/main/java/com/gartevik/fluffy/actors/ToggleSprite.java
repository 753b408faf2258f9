package com.gartevik.fluffy.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that flips between two regions on each press. While toggled it is drawn shifted left by
 * offsetX.
 */
public final class ToggleSprite extends Actor {
    public final TextureRegion offRegion;
    public final TextureRegion onRegion;
    public ToggleListener listener;
    protected boolean pressed;
    public boolean toggled;
    private int offsetX;
    private int offsetY;

    public ToggleSprite(final String s, final TextureRegion offRegion, final TextureRegion onRegion) {
        super(s);
        this.toggled = false;
        this.pressed = false;
        this.offsetY = (this.offsetX = 0);
        // This is only a starting size. draw resets width and height to the current region every
        // frame.
        this.width = onRegion.getRegionWidth();
        this.height = onRegion.getRegionHeight();
        // Absolute half difference in integer math: 70 and 64 wide give 3. offsetY stays 0, so the
        // shift is only horizontal.
        this.offsetX = Math.abs(offRegion.getRegionWidth() - onRegion.getRegionWidth()) / 2;
        // Keeps its own region copies, so later changes to the passed regions do not reach this
        // actor.
        this.offRegion = new TextureRegion(offRegion);
        this.onRegion = new TextureRegion(onRegion);
    }

    @Override
    public final void draw(final SpriteBatch spriteBatch, final float n) {
        final float n2;
        final float n3;
        if (!this.toggled) {
            this.width = this.offRegion.getRegionWidth();
            this.height = this.offRegion.getRegionHeight();
            n2 = (n3 = 0.0f);
        }
        else {
            this.width = this.onRegion.getRegionWidth();
            this.height = this.onRegion.getRegionHeight();
            n2 = this.offsetX;
            n3 = this.offsetY;
        }
        final TextureRegion textureRegion = this.toggled ? this.onRegion : this.offRegion;
        spriteBatch.setColor(this.color.r, this.color.g, this.color.b, this.color.a * n);
        if (textureRegion.getTexture() != null) {
            if (this.scaleX == 0.0f && this.scaleY == 0.0f && this.rotation == 0.0f) {
                spriteBatch.draw(textureRegion, this.x - n2, this.y + n3, this.width, this.height);
            }
            else {
                spriteBatch.draw(textureRegion, this.x - n2, this.y + n3, this.originX, this.originY, this.width, this.height, this.scaleX, this.scaleY, this.rotation);
            }
        }
    }

    @Override
    public final void touchDragged(final float n, final float n2, final int n3) {
    }

    @Override
    public final Actor hit(final float n, final float n2) {
        // Local coordinates. Points on the edges, including 0, count as misses.
        return (n > 0.0f && n2 > 0.0f && n < this.width && n2 < this.height) ? this : null;
    }

    @Override
    public final boolean touchDown(final float n, final float n2, final int n3) {
        // pressed blocks further toggles until touchUp, so one press flips the state only once.
        if (this.hit(n, n2) != null && !this.pressed) {
            this.pressed = true;
            this.toggled = !this.toggled;
            if (this.listener != null) {
                // Called after toggled has flipped, so the listener sees the new state.
                this.listener.onToggle();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void touchUp(final float n, final float n2, final int n3) {
        if (this.pressed) {
            this.pressed = false;
        }
    }
}
