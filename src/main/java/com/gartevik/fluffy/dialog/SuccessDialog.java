/*
 * Dialog group showing a background cut from dialog.png with score and best labels on top, and the
 * group is sized to the background. The region size and font size depend on the screen width, and
 * the label positions come from ScreenScale. ScreenScale must therefore already be set, as
 * GameScreen's constructor does. setScoreText and setBestText change the text shown.
 */
package com.gartevik.fluffy.dialog;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.gartevik.fluffy.ScreenScale;
import com.gartevik.fluffy.classic.GameScreen;
import com.gartevik.fluffy.manager.FontManager;

public final class SuccessDialog extends Group {
    public Label bestLabel;
    public GameScreen game;
    public Label scoreLabel;

    public SuccessDialog(final GameScreen game) {
        super("successDialog");
        this.game = game;
        final Image image;
        // Width 320 takes a 333 by 222 region from the texture's origin; every other width takes
        // 501 by 333.
        if (ScreenScale.currentResolution[0] == 320) {
            final Texture texture = this.game.game.gameState.loadTexture("dialog.png");
            final TextureRegion textureRegion = new TextureRegion(texture, 0, 0, 333, 222);
            image = new Image("bgImage", textureRegion);
        }
        else {
            final Texture texture = this.game.game.gameState.loadTexture("dialog.png");
            final TextureRegion textureRegion = new TextureRegion(texture, 0, 0, 501, 333);
            image = new Image("bgImage", textureRegion);
        }
        this.width = image.width;
        this.height = image.height;
        if (ScreenScale.currentResolution[0] == 480) {
            // At scaleFactor 1.5 this is 1.5 × 34 × 0.9 = 45.9, which the cast turns into a
            // 45-point font.
            final float size = ScreenScale.scaleFactor * 34.0f * 0.9f;
            final BitmapFont font = FontManager.createFont("gothic", (int) size);
            this.scoreLabel = new Label("fluffs", font, "0");
            // On a 320 by 480 screen both scales are 1, which places the score at (190, 84) and
            // the best value at (190, 134).
            this.scoreLabel.y = 84.0f * ScreenScale.scaleX;
            this.scoreLabel.x = ScreenScale.scaleY * 190.0f;
            final BitmapFont font2 = FontManager.createFont("gothic", (int) size);
            this.bestLabel = new Label("fluffs", font2, "0");
            this.bestLabel.y = 134.0f * ScreenScale.scaleX;
            this.bestLabel.x = ScreenScale.scaleY * 190.0f;
        }
        else {
            // Every width other than 480 uses a fixed 34-point font with no scaling.
            final BitmapFont font3 = FontManager.createFont("gothic", 34);
            this.scoreLabel = new Label("fluffs", font3, "0");
            this.scoreLabel.y = 84.0f * ScreenScale.scaleX;
            this.scoreLabel.x = ScreenScale.scaleY * 190.0f;
            final BitmapFont font4 = FontManager.createFont("gothic", 34);
            this.bestLabel = new Label("fluffs", font4, "0");
            this.bestLabel.y = 134.0f * ScreenScale.scaleX;
            this.bestLabel.x = ScreenScale.scaleY * 190.0f;
        }
        // The background is added first so the labels draw over it.
        this.addActor(image);
        this.addActor(this.scoreLabel);
        this.addActor(this.bestLabel);
    }

    public final void setBestText(final String text) {
        this.bestLabel.setText(text);
    }

    public final void setScoreText(final String text) {
        this.scoreLabel.setText(text);
    }
}
