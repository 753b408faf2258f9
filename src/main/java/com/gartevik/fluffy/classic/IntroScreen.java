/*
 * Shows a splash background sized to the current resolution and, through a one-shot timer, hands
 * control to IntroCallback after 1.5 seconds. The constructor picks a camera and background for a
 * first resolution value of 320 or 480. Render draws the background each frame and only then
 * advances the timer, so the switch to the menu happens inside a render call.
 */
package com.gartevik.fluffy.classic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartevik.fluffy.GameWrapper;
import com.gartevik.fluffy.ScreenScale;
import com.gartevik.fluffy.timer.Timer;

public final class IntroScreen extends BaseScreen {

	private SpriteBatch batch;
	private OrthographicCamera camera;
	private Timer timer;
	private TextureRegion background;

	public IntroScreen(final GameWrapper game) {
		super(game);
		batch = new SpriteBatch();
		if (ScreenScale.currentResolution[0] == 320) {
			// The camera is centered on half its viewport, which puts world coordinate 0,0 at the
			// bottom-left of the screen.
			camera = new OrthographicCamera(480, 320);
			camera.position.set(240, 160, 0);
			background = new TextureRegion(new Texture(Gdx.files.internal("480_320/backgrounds/Default.png")), 0, 0, 480, 320);
		} else if (ScreenScale.currentResolution[0] == 480) {

			camera = new OrthographicCamera(800, 480);
			camera.position.set(400, 240, 0);
			background = new TextureRegion(new Texture(Gdx.files.internal("800_480/backgrounds/Default.png")), 0, 0, 800, 480);
		}
		// The timer does not loop: it fires once when elapsed time exceeds 1.5 seconds and then
		// stops running.
		timer = new Timer(1.5f, true, new IntroCallback(this));
	}

	@Override
	public final void render(final float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(background, 0, 0, ScreenScale.currentResolution[1], ScreenScale.currentResolution[0]);
		batch.end();
		timer.update(delta);

	}

	@Override
	public final void pause() {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void dispose() {
		background.getTexture().dispose();
		// Stops the timer so that a later update cannot fire the callback again.
		timer.pause();
		batch.dispose();
	}

}
