/*
 * Pooled group actor made of a fluff image and a bubble image, both centered on the group's
 * position, with speed, state flags and an optional attached Bubble that follows it. obtain and
 * release work like Bubble's, with a cap of 200 outstanding, and initPool and screen must be set
 * first. reset must run before use: the constructor leaves both child images null, and reset
 * creates them and sets the size and offsets.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.utils.Pool;
import com.gartevik.fluffy.classic.GameScreen;

public final class Fluff extends Group {
    public static int available;
    private static Pool pool;
    public static GameScreen screen;
    public Bubble bubble;
    public FluffListener listener;
    public float speedX;
    public float speedY;
    public boolean active;
    public boolean removing;
    public boolean triggered;
    private Image bubbleImage;
    private Image fluffImage;
    public int multiplier;

    static {
        Fluff.available = 200;
    }

    public Fluff() {
        super("");
        this.triggered = false;
        this.removing = false;
        this.active = false;
        this.multiplier = 1;
    }

    // Returns null once all available fluffs are in use.
    public static Fluff obtain() {
        Fluff fluff;
        if (Fluff.available > 0) {
            --Fluff.available;
            fluff = (Fluff)Fluff.pool.obtain();
        }
        else {
            fluff = null;
        }
        return fluff;
    }

    public static void initPool() {
        Fluff.available = 200;
        Fluff.pool = new FluffPool();
    }

    public final void reset() {
        this.clearActions();
        // random(20) gives 0 to 20, so the variant is 1 to 5; for example 17 gives 17 % 5 + 1 = 3
        // and the region "f3". The variant only takes effect on the first reset, when the fluff
        // image is created.
        final int variant = MathUtils.random(20) % 5 + 1;
        if (this.fluffImage == null) {
            this.fluffImage = new Image("fluf", Fluff.screen.game.gameState.fluffRegions.get("f" + variant));
            this.addActor(this.fluffImage);
        }
        if (this.bubbleImage == null) {
            this.bubbleImage = new Image("bubble", Fluff.screen.game.gameState.bubble);
            this.addActor(this.bubbleImage);
        }
        this.removing = false;
        this.markToRemove(false);
        this.triggered = false;
        this.listener = null;
        this.scaleX = this.scaleY = this.fluffImage.scaleX = this.fluffImage.scaleY = this.bubbleImage.scaleX = this.bubbleImage.scaleY = 1.0f;
        this.speedY = this.speedX = 0.0f;
        this.rotation = 0.0f;
        this.active = false;
        this.color.a = 1.0f;
        this.multiplier = 1;
        this.bubble = null;
        // Negative half-size offsets put each image's center at the group's own x and y, which
        // getBounds relies on.
        this.fluffImage.x = -this.fluffImage.width / 2.0f;
        this.fluffImage.y = -this.fluffImage.height / 2.0f;
        this.bubbleImage.x = -this.bubbleImage.width / 2.0f;
        this.bubbleImage.y = -this.bubbleImage.height / 2.0f;
        this.width = this.bubbleImage.width;
        this.height = this.bubbleImage.height;
        this.originX = 0.0f;
        this.originY = 0.0f;
    }

    @Override
    public final void act(final float delta) {
        // Keeps the attached bubble centered on the fluff before this frame's actions run.
        if (this.bubble != null) {
            this.bubble.x = this.x - this.bubble.width / 2.0f;
            this.bubble.y = this.y - this.bubble.height / 2.0f;
        }
        super.act(delta);
    }

    public final void release() {
        // Drops the link so a reused fluff does not move a bubble it no longer owns.
        this.bubble = null;
        this.remove();
        Fluff.pool.free(this);
        ++Fluff.available;
    }

    /**
     * Converts the center position to a lower-left corner, so a fluff 60 wide at x 100 spans x 70
     * to 130. Each call allocates a new Rectangle.
     */
    public final Rectangle getBounds() {
        return new Rectangle(this.x - this.width / 2.0f, this.y - this.height / 2.0f, this.width, this.height);
    }
}
