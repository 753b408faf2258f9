/*
 * Image that turns off batch blending for its own draw, so its texture is drawn without alpha
 * blending. It then turns blending back on for the actors drawn after it. blendEnabled is private
 * and only ever set false, so every draw does this.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public final class OpaqueImage extends Image {
    private boolean blendEnabled;

    public OpaqueImage(final String name, final TextureRegion textureRegion) {
        super(name, textureRegion);
        this.blendEnabled = false;
    }

    @Override
    public final void draw(final SpriteBatch spriteBatch, final float parentAlpha) {
        if (!this.blendEnabled) {
            spriteBatch.disableBlending();
        }
        super.draw(spriteBatch, parentAlpha);
        if (!this.blendEnabled) {
            spriteBatch.enableBlending();
        }
    }
}
