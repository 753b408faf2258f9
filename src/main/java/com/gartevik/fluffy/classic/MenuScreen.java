/*
 * Builds and runs the main menu, a scene2d stage holding the background, logo, two animated side
 * images, the play and sound buttons and the saved best score. The constructor sizes the stage to
 * the current resolution and writes global scale factors into ScreenScale. It also starts
 * background music when sound is on, reloads the shared sounds and, as its last step, routes input
 * to this screen. Render animates the side images and draws the stage unless the screen is paused.
 * Every input callback forwards to the stage, and the button listeners keep this screen so they
 * can reach game.
 */
package com.gartevik.fluffy.classic;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.gartevik.fluffy.GameWrapper;
import com.gartevik.fluffy.ScreenScale;
import com.gartevik.fluffy.actors.OffsetButton;
import com.gartevik.fluffy.actors.OpaqueImage;
import com.gartevik.fluffy.actors.ToggleSprite;
import com.gartevik.fluffy.manager.FontManager;
import com.gartevik.fluffy.manager.SoundManager;

public final class MenuScreen extends BaseScreen implements InputProcessor {

	private Stage stage;
	private Texture bgTexture;
	private Image bgImage;
	private OffsetButton playButton;
	private Image leftImage;
	private Image rightImage;

	private float time = 0.0f;
	/**
	 * Set by pause and dispose; while it is true, render only logs and draws nothing.
	 */
	public boolean paused = false;
	private ToggleSprite soundButton;

	public MenuScreen(final GameWrapper game) {
		super(game);
		paused = false;

		if (ScreenScale.currentResolution[0] == 320) {
			// Virtual stage size is 480x320 when the first resolution value is 320, and 800x480
			// when it is 480.
			stage = new Stage(480, 320, true);
		} else if (ScreenScale.currentResolution[0] == 480) {
			stage = new Stage(800, 480, true);
		}
		
		// Despite their names, scaleY comes from currentResolution[1] and scaleX from
		// currentResolution[0]. Below, x offsets use scaleY and y offsets use scaleX. With {480,
		// 800}, scaleX is 1.5 and scaleY is about 1.67.
		ScreenScale.scaleY = (ScreenScale.currentResolution[1] / 480f);
		ScreenScale.scaleX = (ScreenScale.currentResolution[0] / 320f);

		if (ScreenScale.currentResolution[0] == 320) {
			ScreenScale.scaleFactor = 1;
			ScreenScale.densityScale = 1.0f;
		} else {
			ScreenScale.scaleFactor = 1.5f;
			ScreenScale.densityScale = 1.5f;
		}

		soundButton = new ToggleSprite("soundButton", game.gameState.soundOnButton, game.gameState.soundOffButton);
		// The toggle state is the inverse of the global sound flag.
		soundButton.toggled = !ScreenScale.soundEnabled;
		soundButton.listener = new SoundToggleListener(this);

		Image logo = new Image("logo", game.gameState.logo);
		logo.x = stage.width() / 2 - logo.width / 2;
		// The logo is centered, then lifted by 50 units times scaleX; with scaleX at 1.5 that is
		// 75 units.
		logo.y = stage.height() / 2 - logo.height / 2 + (50f * ScreenScale.scaleX);

		leftImage = new Image("m1", game.gameState.monster1);
		// This sets only the starting height; render overwrites y of both side images every frame.
		leftImage.x = 20 * ScreenScale.scaleY;
		leftImage.y = stage.height() / 2 + (50f * ScreenScale.scaleX);

		rightImage = new Image("m2", game.gameState.monster2);
		rightImage.x = stage.width() - rightImage.width - 20 * ScreenScale.scaleY;
		rightImage.y = stage.height() / 2 + (50f * ScreenScale.scaleX);

		playButton = new OffsetButton("playButton", game.gameState.playButton, game.gameState.playButton);
		playButton.x = stage.width() / 2 - playButton.width / 2;
		playButton.y = 50f * ScreenScale.scaleX;

		bgTexture = game.gameState.loadTexture("bg1.png");
		// The region uses currentResolution[1] as its width and currentResolution[0] as its
		// height.
		TextureRegion bgregion = new TextureRegion(bgTexture, 0, 0, ScreenScale.currentResolution[1], ScreenScale.currentResolution[0]);
		bgImage = new OpaqueImage("bgImage", bgregion);
		bgImage.x = 0;
		bgImage.y = 0;

		String maxScore;

		if (this.game.activity != null) {
			// The best score is stored as a string under classicModeMaxScore; when there is no
			// Android activity, the label shows 0.
			maxScore = this.game.activity.getSharedPreferences("FLUFY", Context.MODE_PRIVATE).getString("classicModeMaxScore", "0");
		} else {
			maxScore = "0";
		}

		Label maxScoreLabel = new Label("scoreText", FontManager.getInstance().getFont("gothic",26), "Max Score: " + maxScore);
		maxScoreLabel.x = stage.width() / 2 - maxScoreLabel.width / 2;
		maxScoreLabel.y = 15f * ScreenScale.scaleX;
		maxScoreLabel.touchable = false;

		stage.addActor(bgImage);

		stage.addActor(soundButton);
		stage.addActor(logo);
		stage.addActor(leftImage);
		stage.addActor(rightImage);
		stage.addActor(playButton);
		stage.addActor(maxScoreLabel);

		// Pins the button to the top-right corner, 2 units times the scale in from each edge.
		soundButton.x = stage.width() - soundButton.width - 2 * ScreenScale.scaleY;
		soundButton.y = stage.height() - soundButton.height - 2 * ScreenScale.scaleX;

		playButton.clickListener = new PlayClickListener(this);

		if (ScreenScale.soundEnabled) {
			// The Music object lives on game and is reused, so coming back to the menu does not
			// create a second one.
			if (game.backgroundMusic == null) {
				game.backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("audio/bgmusic.mp3"));
			}
			game.backgroundMusic.play();
			game.backgroundMusic.setLooping(true);
		}
		game.trackScreen("/Menu");
		
		// Sounds left by an earlier menu are freed before they are loaded again.
		SoundManager.getInstance().dispose();
		SoundManager SM=SoundManager.getInstance();
		SM.popSounds.add(Gdx.audio.newSound(Gdx.files.internal("audio/chpok1.mp3")));
		SM.popSounds.add(Gdx.audio.newSound(Gdx.files.internal("audio/chpok2.mp3")));
		SM.popSounds.add(Gdx.audio.newSound(Gdx.files.internal("audio/chpok3.mp3")));
		SM.burstSound = Gdx.audio.newSound(Gdx.files.internal("audio/magic.mp3"));
		SM.clickSound=Gdx.audio.newSound(Gdx.files.internal("audio/tick.mp3"));
		
		SM.eatSounds.add(Gdx.audio.newSound(Gdx.files.internal("audio/nyum1.mp3")));
		SM.eatSounds.add(Gdx.audio.newSound(Gdx.files.internal("audio/nyum2.mp3")));
		
		if (game.adListener != null) 
		{
			game.adListener.setAdMode(0);
			game.adListener.setAdsVisible(true);
		}
		if (game.activity != null)
			game.activity.showGiftizButton();

		// This runs last, after all actors and listeners exist, so no input reaches a half-built
		// stage.
		Gdx.input.setInputProcessor(this);

	}

	@Override
	public final void render(final float delta) {
		if (paused) {
			Log.i("SNOW", "status paused");
		} else {

			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

			// The animation phase advances by 1.5 radians per second of frame time.
			time += delta * 1.5f;
			try {
				// gently bob and sway the two side images
				leftImage.y = (140 + (float) (12 * Math.cos(time))) * ScreenScale.scaleX;
				// Together with the height set just above, the left image bobs between 128 and 152
				// units times scaleX, and its rotation swings between -10 and 30 degrees at half
				// the bob rate.
				leftImage.rotation = 10 + (float) (Math.cos(time / 2) * 20);

				// The right image bobs between 152 and 168 units times scaleX. Its sway uses a
				// phase offset of 30 radians, so the two images do not move in step.
				rightImage.y = (160 + (float) (8 * Math.cos(time))) * ScreenScale.scaleX;
				rightImage.rotation = 10 + (float) (Math.cos(30 + time / 2) * 20);

				if (Math.cos(time) == 1) {
					time = 0;
				}

				stage.act(delta);
				stage.draw();
			} catch (Exception e) {

			}

		}

	}

	@Override
	public final void pause() {
		paused = true;
	}

	@Override
	public final void resume() {
		paused = false;
	}

	@Override
	public final void dispose() {
		// Setting paused makes any render after disposal do nothing.
		paused = true;
		bgTexture.dispose();

		// Actors are removed before the stage itself is disposed. Only bgTexture is released here;
		// the gameState textures are not.
		stage.clear();
		stage.dispose();
	}

	@Override
	public final boolean keyDown(final int keycode) {
		// Each input handler forwards to the stage and returns false, whatever the stage reports.
		stage.keyDown(keycode);
		return false;
	}

	@Override
	public final boolean keyTyped(final char character) {
		stage.keyTyped(character);
		return false;
	}

	@Override
	public final boolean keyUp(final int keycode) {
		stage.keyUp(keycode);
		return false;
	}

	@Override
	public final boolean scrolled(final int amount) {
		stage.scrolled(amount);
		return false;
	}

	@Override
	public final boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) {
		stage.touchDown(screenX, screenY, pointer, button);
		return false;
	}

	@Override
	public final boolean touchDragged(final int screenX, final int screenY, final int pointer) {
		stage.touchDragged(screenX, screenY, pointer);
		return false;
	}

	@Override
	public final boolean touchMoved(final int screenX, final int screenY) {
		stage.touchMoved(screenX, screenY);
		return false;
	}

	@Override
	public final boolean touchUp(final int screenX, final int screenY, final int pointer, final int button) {
		stage.touchUp(screenX, screenY, pointer, button);
		return false;
	}

}
