/*
 * Button that draws its pressed region shifted left by half the width difference and up by half
 * the height difference between its two regions. The shift is worked out once in the constructor
 * and applies only while the button is pressed.
 */
package com.gartevik.fluffy.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actors.Button;

public final class OffsetButton extends Button {
    private float offsetX;
    private float offsetY;

    public OffsetButton(final String name, final TextureRegion unpressedRegion, final TextureRegion pressedRegion) {
        super(name, unpressedRegion, pressedRegion);
        // Integer halving of the size difference: an unpressed region 100 wide and a pressed one
        // 90 wide give 5, and 101 against 90 also gives 5 because the division truncates.
        this.offsetX = (unpressedRegion.getRegionWidth() - pressedRegion.getRegionWidth()) / 2;
        this.offsetY = (unpressedRegion.getRegionHeight() - pressedRegion.getRegionHeight()) / 2;
    }

    @Override
    public final void draw(final SpriteBatch spriteBatch, final float parentAlpha) {
        final TextureRegion region;
        final float offsetX;
        final float offsetY;
        if (this.pressed) {
            region = this.pressedRegion;
            offsetX = this.offsetX;
            offsetY = this.offsetY;
        }
        else {
            region = this.unpressedRegion;
            offsetX = offsetY = 0.0f;
        }
        // Multiplies the actor's alpha by the parent's, so fading a parent group also fades the
        // button.
        spriteBatch.setColor(this.color.r, this.color.g, this.color.b, this.color.a * parentAlpha);
        if (region.getTexture() != null) {
            if (this.scaleX == 0.0f && this.scaleY == 0.0f && this.rotation == 0.0f) {
                spriteBatch.draw(region, this.x - offsetX, this.y + offsetY, this.width, this.height);
            }
            else {
                spriteBatch.draw(region, this.x - offsetX, this.y + offsetY, this.originX, this.originY, this.width, this.height, this.scaleX, this.scaleY, this.rotation);
            }
        }
    }
}
