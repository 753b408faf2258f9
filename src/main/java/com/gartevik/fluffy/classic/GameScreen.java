/*
 * Game screen for the classic mode. On construction it replaces any playing background music, sets
 * the global scale factors from the current resolution against a 320 by 480 base, and builds a
 * stage sized for the screen width. render clears the screen, then steps and draws the stage
 * unless paused; pause, resume and dispose drive the paused flag.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.gartevik.fluffy.GameWrapper;
import com.gartevik.fluffy.ScreenScale;
import com.gartevik.fluffy.manager.MusicManager;

public final class GameScreen extends BaseScreen
{
    public boolean paused;
    public ClassicStage stage;
    
    public GameScreen(final GameWrapper gameWrapper) {
        super(gameWrapper);
        this.paused = false;
        if (gameWrapper.backgroundMusic != null) {
            // Failures from stop are swallowed, so the music is still disposed and reloaded.
            try {
                gameWrapper.backgroundMusic.stop();
            }
            catch (Exception ex) {}
            gameWrapper.backgroundMusic.dispose();
            gameWrapper.backgroundMusic = null;
            MusicManager.getInstance().loadMusic();
        }
        // Scales are relative to 320 by 480: a 480 by 800 screen gives scaleX 1.5 and scaleY about
        // 1.67.
        ScreenScale.scaleY = ScreenScale.currentResolution[1] / 480.0f;
        ScreenScale.scaleX = ScreenScale.currentResolution[0] / 320.0f;
        if (ScreenScale.currentResolution[0] == 320) {
            ScreenScale.scaleFactor = 1.0f;
            ScreenScale.densityScale = 1.0f;
        }
        else {
            // Any width other than 320 gets 1.5, not only 480.
            ScreenScale.scaleFactor = 1.5f;
            ScreenScale.densityScale = 1.5f;
        }
        // Only widths 320 and 480 get a stage. render and dispose2 use it without a check.
        if (ScreenScale.currentResolution[0] == 320) {
            this.stage = new ClassicStage(480.0f, 320.0f, this);
        }
        else if (ScreenScale.currentResolution[0] == 480) {
            this.stage = new ClassicStage(800.0f, 480.0f, this);
        }
        this.game.trackScreen("/TheGame");
    }
    
    public final void openMenu() {
        // Ads are hidden before the switch to the menu screen.
        if (this.game.adListener != null) {
            this.game.adListener.setAdsVisible(false);
        }
        this.game.setScreen(new MenuScreen(this.game));
    }
    
    @Override
    public final void render(final float delta) {
        if (!this.paused) {
            Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            this.stage.act(delta);
            this.stage.draw();
        }
    }
    
    @Override
    public final void pause() {
        this.paused = true;
    }
    
    @Override
    public final void resume() {
        this.paused = false;
    }
    
    @Override
    public final void dispose() {
        // paused is set first, so a render call after disposal skips the stage.
        this.paused = true;
        this.stage.dispose();
    }
}
