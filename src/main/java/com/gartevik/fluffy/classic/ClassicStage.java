/*
 * Runs one level of classic mode: drifting fluffs are spawned, a tap catches one, and each catch
 * spawns a growing burst that catches any fluff it reaches. act moves fluffs, tests them against
 * live bursts, ticks the timers and ends the round when bursts run out or no fluffs remain. It
 * then advances the level if the goal was met, saves progress to shared preferences and slides in
 * the result panel. While paused only timers and animations run; once readyTimer fires, the next
 * tap calls startLevel.
 */
package com.gartevik.fluffy.classic;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.actors.Button;
import com.badlogic.gdx.scenes.scene2d.actors.Label;

import com.gartevik.fluffy.ScreenScale;
import com.gartevik.fluffy.actors.Bubble;
import com.gartevik.fluffy.actors.Fluff;
import com.gartevik.fluffy.actors.OpaqueImage;
import com.gartevik.fluffy.actors.ScoreLabel;
import com.gartevik.fluffy.dialog.SuccessDialog;
import com.gartevik.fluffy.manager.AdConfig;
import com.gartevik.fluffy.manager.FontManager;
import com.gartevik.fluffy.manager.MusicManager;
import com.gartevik.fluffy.manager.SoundManager;
import com.gartevik.fluffy.timer.Callback;
import com.gartevik.fluffy.timer.Timer;
import com.gartevik.fluffy.timer.Updatable;

import java.util.ArrayList;

public final class ClassicStage extends Stage implements InputProcessor {
	/**
	 * 0-based index into bubbleCounts, levelScoreGoals and bubbleScales, which each hold 20
	 * entries; it reaches 20 after the last level, and startLevel then opens the menu instead.
	 */
	int level;
	/**
	 * Fluffs caught in the current round; BubbleHitListener adds one per catch.
	 */
	int score;
	private ArrayList updaters;
	private boolean paused;
	private int[] bubbleCounts;
	private int[] levelScoreGoals;
	private ArrayList bubbles;
	/**
	 * Set by the first catch; from then touchDown ignores fluffs, and act ends the round once no
	 * bursts remain.
	 */
	boolean levelComplete;
	/**
	 * Live bursts; act releases and drops any that are flagged while scanning them against fluffs.
	 */
	ArrayList effects;
	/**
	 * Set by ReadyListener after a round ends; the next tap while paused then starts a level.
	 */
	boolean nextRequested;
	public GameScreen game;
	private Vector2 touchPoint;
	public Button menuButton;
	private Group bubbleLayer, backgroundLayer, uiLayer;
	private OpaqueImage background;
	private int totalScore;
	private int maxScore;
	private Label progressLabel;
	private Label totalLabel;
	private Timer readyTimer;
	private SuccessDialog messagePanel;
	Timer bonusTimer;
	Timer hintTimer;
	Label levelTitle;
	/**
	 * Target fluff scale per level; spawnBubbles grows each fluff to it, and ScaleSizeListener
	 * then folds it into width and height.
	 */
	float[] bubbleScales;
	public final float hudScale = 0.8f;

	public ClassicStage(float viewportWidth, float viewportHeight, GameScreen parent) {
		super(viewportWidth, viewportHeight, true);
		this.updaters = new ArrayList();
		this.bubbleCounts = new int[]{5, 8, 12, 16, 18, 20, 24, 30, 37, 50, 60, 78, 90, 100, 110, 115, 120, 125, 128, 130};
		this.levelScoreGoals = new int[]{1, 3, 5, 9, 10, 11, 14, 22, 30, 35, 40, 50, 66, 85, 96, 102, 108, 114, 118, 122};
		this.bubbleScales = new float[]{1, 1, 0.9f, 0.85f, 0.82f, 0.8f, 0.72f, 0.69f, 0.6f, 0.54f, 0.52f, 0.4f, 0.4f, 0.4f, 0.4f, 0.4f, 0.4f, 0.4f, 0.4f, 0.4f};
		this.bubbles = new ArrayList(1);
		this.effects = new ArrayList(1);
		this.nextRequested = false;
		this.paused = true;
		this.touchPoint = new Vector2();
		this.levelComplete = false;
		this.game = parent;

		Gdx.input.setInputProcessor(this);

		Fluff.initPool();
		Bubble.initPool();

		this.level = 0;
		this.totalScore = 0;
		this.maxScore = 0;

		if (parent.game.activity != null) {
			// Progress is stored as strings; Integer.parseInt throws if a stored value is not a
			// decimal integer.
			SharedPreferences prefs = parent.game.activity.getSharedPreferences("FLUFY", Context.MODE_PRIVATE);
			this.maxScore = Integer.parseInt(prefs.getString("classicModeMaxScore", "0"));
			this.totalScore = Integer.parseInt(prefs.getString("classicModeTotalScore", "0"));
			this.level = Integer.parseInt(prefs.getString("classicModeMaxLevel", "0"));
			// all levels done: start the progress over
			if (this.level >= this.bubbleCounts.length) {
				SharedPreferences.Editor prefsEditor = prefs.edit();
				prefsEditor.putString("classicModeMaxLevel", Integer.toString(0)).commit();
				prefsEditor.putString("classicModeTotalScore", Integer.toString(0)).commit();
				this.level = 0;
				this.totalScore = 0;
			}
		}
		Texture bgTexture = parent.game.gameState.loadTexture("bg1.png");
		TextureRegion bg = new TextureRegion(bgTexture, 0, 0, ScreenScale.currentResolution[1], ScreenScale.currentResolution[0]);

		this.background = new OpaqueImage("nature", bg);
		this.background.x = 0;
		this.background.y = this.height() - this.background.height;


		this.backgroundLayer = new Group();
		this.bubbleLayer = new Group();
		this.uiLayer = new Group();

		// Insertion order sets draw order: background, then fluffs, then buttons and labels; the
		// level title, bursts and result panel are added to the stage later and draw above all
		// three.
		this.addActor(this.backgroundLayer);
		this.addActor(this.bubbleLayer);
		this.addActor(this.uiLayer);

		this.backgroundLayer.addActor(this.background);

		Button restartButton = new Button("playButton", parent.game.gameState.reloadButton, parent.game.gameState.reloadButton);
		this.menuButton = new Button("playButton", parent.game.gameState.menuButton, parent.game.gameState.menuButton);
		BitmapFont labelFont = FontManager.getInstance().getFont("gothic", 30);
		this.levelTitle = new Label("hintLabel", labelFont, "0");

		restartButton.x = 10 * ScreenScale.scaleY;
		restartButton.y = this.height - restartButton.height - 10 * ScreenScale.scaleX;
		restartButton.clickListener = new RestartClickListener(this);

		this.menuButton.x = this.width - this.menuButton.width - 10 * ScreenScale.scaleY;
		this.menuButton.y = this.height - this.menuButton.height - 10 * ScreenScale.scaleX;
		this.menuButton.clickListener = new StartClickListener(this);

		this.uiLayer.addActor(this.menuButton);
		this.uiLayer.addActor(restartButton);

		this.score = 0;
		BitmapFont font = FontManager.createFont("gothic", 42);
		this.progressLabel = new Label("scoreLabel", font);
		this.progressLabel.setText(this.score + "/" + this.levelScoreGoals[this.level]);
		this.progressLabel.y = ScreenScale.scaleX * 10f;
		this.progressLabel.x = this.width() - this.progressLabel.width - 10 * ScreenScale.scaleY;
		this.uiLayer.addActor(this.progressLabel);
		BitmapFont font2 = FontManager.createFont("gothic", 28);
		this.totalLabel = new Label("totalScoreLabel", font2);
		this.totalLabel.setText("total: " + this.totalScore);
		this.totalLabel.y = ScreenScale.scaleX * 10f;
		this.totalLabel.x = 10 * ScreenScale.scaleY;
		this.uiLayer.addActor(this.totalLabel);

		Callback readyListener = new ReadyListener(this);
		// Not started here; act starts it when a round ends, so a level can only be requested
		// after it fires.
		this.readyTimer = new Timer(0.4f, false, readyListener);
		this.updaters.add(this.readyTimer);
		this.messagePanel = new SuccessDialog(parent);
		if (this.paused) {
			this.paused = false;
		}
		ScoreLabel.initPool();

		showLevelTitle("Level " + (this.level + 1));
		MusicManager.getInstance().setForeground(false);

		if (this.game.game.adListener != null) {
			this.game.game.adListener.setAdMode(1);
			this.game.game.adListener.setAdsVisible(true);
		}
		// bonusTimer fires ResetHintListener, which restarts hintTimer and shows ads; hintTimer
		// fires ResetBonusListener, which restarts bonusTimer and hides them, so once started the
		// two alternate.
		Callback bonusListener = new ResetHintListener(this);
		this.bonusTimer = new Timer(50, false, bonusListener);
		bonusListener = new ResetBonusListener(this);
		this.hintTimer = new Timer(10, false, bonusListener);
		// The cycle begins only when the hideAd flag is set; otherwise both timers stay idle.
		if (AdConfig.getInstance().hideAd) {
			this.hintTimer.start();
		}
		this.updaters.add(this.hintTimer);
		this.updaters.add(this.bonusTimer);

		this.paused = false;
		this.levelComplete = false;
		spawnBubbles();
		this.updateProgress();
	}

	private void showLevelTitle(String text) {
		// Clearing old actions first keeps a previous title's pending fade-out from removing this
		// one early.
		this.levelTitle.clearActions();
		this.levelTitle.color.a = 0;
		this.levelTitle.setText(text);
		this.levelTitle.x = (this.width() - this.levelTitle.width) / 2f;
		this.levelTitle.y = this.height() - this.levelTitle.height - 10f * ScreenScale.scaleX;
		this.addActor(this.levelTitle);
		AnimationAction fadeIn = FadeIn.$(0.4f);
		this.levelTitle.action(fadeIn);
		AnimationAction fadeOut = FadeOut.$(0.4f);
		// Both actions run on the label at once: it fades in over 0.4 s, holds, starts fading out
		// 5 s after the call, and HintRemoveListener then removes it.
		Action hide = Delay.$(fadeOut, 5f);

		fadeOut.setCompletionListener(new HintRemoveListener(this));

		this.levelTitle.action(hide);
	}

	private void spawnBubbles() {
		Fluff fluff;
		// The count scales with the screen's aspect: with 5 fluffs, scaleY 1.5 and scaleX 1 it is
		// (int)(5 × 1.5) = 7, and a larger scaleX gives fewer.
		int count = ((int) (((float) this.bubbleCounts[this.level])
				* (1f + (ScreenScale.scaleY - ScreenScale.scaleX) * 1f)));
		for (int i = 0; i < count; ++i) {
			Fluff.screen = this.game;
			fluff = Fluff.obtain();
			if (fluff == null) {
				break;
			}
			fluff.reset();
			fluff.listener = new BubbleHitListener(this);
			fluff.speedX += ((float) MathUtils.random(-5, 5));
			fluff.speedY += ((float) MathUtils.random(-5, 5));
			fluff.rotation = ((float) MathUtils.random(0, 100));
			fluff.x = MathUtils.random(20f, this.width() - 60f);
			fluff.y = MathUtils.random(20f, this.height() - 60f);
			// Fluffs start nearly invisible and grow to the level's scale over 0.4 s.
			fluff.scaleX = 0.01f;
			fluff.scaleY = 0.01f;
			this.bubbleLayer.addActor(fluff);
			this.bubbles.add(fluff);

			AnimationAction scaleIn = ScaleTo.$(this.bubbleScales[this.level], this.bubbleScales[this.level],
					0.4f);
			scaleIn.setCompletionListener(new ScaleSizeListener(this, fluff));
			fluff.action(scaleIn);
		}
	}

	/**
	 * The label is repositioned on every refresh because its width changes with the text. Sound
	 * indices are inclusive, so popSounds needs 3 entries and eatSounds needs 2.
	 */
	final void updateProgress() {
		this.progressLabel.setText((String.valueOf(this.score) + "/" + this.levelScoreGoals[this.level]));

		this.progressLabel.y = ScreenScale.scaleX * 10f;
		this.progressLabel.x = this.width() - this.progressLabel.width - 10 * ScreenScale.scaleY;
		// The label nudges left by 10 × scaleFactor in 0.1 s and returns in 0.2 s.
		Sequence bounce = Sequence
				.$(MoveTo.$(this.progressLabel.x - ScreenScale.scaleFactor * 10f, this.progressLabel.y, 0.1f),
						MoveTo.$(this.progressLabel.x, this.progressLabel.y, 0.2f));
		
		this.progressLabel.action(bounce);
		if (ScreenScale.soundEnabled) {
			((Sound) SoundManager.getInstance().popSounds.get(MathUtils.random(0, 2))).play();
			((Sound) SoundManager.getInstance().eatSounds.get(MathUtils.random(0, 1))).play();
		}
	}

	public final void startLevel() {
		int i;
		// Every pooled fluff and burst of the old round is released before the level check, so
		// none remain when the menu opens instead.
		this.levelComplete = false;
		i = 0;
		while (i < this.bubbles.size()) {
			((Fluff) this.bubbles.get(i)).release();
			++i;
		}
		this.bubbles.clear();
		for (i = 0; i < this.effects.size(); i++) {
			((Bubble) this.effects.get(i)).release();
		}
		this.effects.clear();
		if (this.level >= this.bubbleCounts.length) {
			this.game.openMenu();
		} else {
			this.messagePanel.remove();
			this.score = 0;
			this.paused = false;
			MusicManager.getInstance().setForeground(false);
			this.nextRequested = false;
			this.hintTimer.reset();
			if (AdConfig.getInstance().hideAd) {
				this.hintTimer.start();
			}
			this.updateProgress();
			this.spawnBubbles();
			this.showLevelTitle("Level " + (this.level + 1));
		}
	}

	@Override
	public final void act(float delta) {
		int i;
		Bubble burst;
		// While paused, fluffs freeze and no round-end check runs, but timers and actor animations
		// continue, so readyTimer can fire and the result panel can slide in.
		if (this.paused) {
			i = 0;
			while (i < this.updaters.size()) {
				((Updatable) this.updaters.get(i)).update(delta);
				++i;
			}
			super.act(delta);
			return;
		}
		i = 0;

		while (i < this.bubbles.size()) {
			Fluff fluff = (Fluff) this.bubbles.get(i);
			if (fluff == null) {
				this.bubbles.remove(i--);
			} else {
				// A fluff flagged for removal or marked active by BubblePopListener is released
				// instead of moved.
				if ((!fluff.isMarkedToRemove()) && (!fluff.active)) {
					// Each wall check below flips the speed that moves along that axis.
					fluff.x += fluff.speedX * delta;
					fluff.y += fluff.speedY * delta;
					// Speed takes a random kick of up to ±25 per second on each axis, so paths
					// wander.
					fluff.speedX += ((float) MathUtils.random(-25, 25)) * delta;
					fluff.speedY += ((float) MathUtils.random(-25, 25)) * delta;
					fluff.rotation += 30f * delta;
					if (fluff.x < 0f) {
						fluff.speedX *= -1f;
					}
					if (fluff.y < 0f) {
						fluff.speedY *= -1f;
					}
					if (fluff.x + fluff.width > this.width()) {
						fluff.speedX *= -1f;
					}
					if (fluff.y + fluff.height > this.height()) {
						fluff.speedY *= -1f;
					}
					int effectIndex = 0;
					while (effectIndex < this.effects.size()) {
						burst = (Bubble) this.effects.get(effectIndex);
						// Finished bursts are pruned only here, while at least one moving fluff is
						// being scanned.
						if ((burst.isMarkedToRemove()) || (burst.removing)) {
							burst.release();
							effects.remove(effectIndex--);
						} else {
							// a fluff close enough to a growing burst gets caught in a chain
							float reach = (fluff.width / 2f * ((burst.width * burst.scaleX) * 1.5f));
							float centerX = ((burst.x) + burst.width / 2f);
							float centerY = ((burst.y) + burst.height / 2f);
							if ((((fluff.x - centerX) * (fluff.x - centerX)) + (fluff.y - centerY) * (fluff.y - centerY))
									<= reach) {
								// Each catch bumps the burst's own count and hands the new value
								// to the fluff, and BubbleHitListener copies it into the next
								// burst.
								fluff.multiplier = ++burst.multiplier;
								fluff.listener.onFluffEvent(fluff);
							}
						}
						effectIndex++;
					}
				} else {
					fluff.release();
					this.bubbles.remove(i--);
				}
				
			}
			i++;
		}
		// Timers tick once per frame, not once per fluff.
		int updaterIndex = 0;
		while (updaterIndex < this.updaters.size()) {
			((Updatable) this.updaters.get(updaterIndex)).update(delta);
			++updaterIndex;
		}

		// This reads (levelComplete and no bursts) or no fluffs, so the round also ends when every
		// fluff has been released.
		if ((this.levelComplete) && (this.effects.size() == 0) || (this.bubbles.size() == 0)) {
			int prevLevel = this.level;
			// Only a met goal adds the round score to the total and advances the level; otherwise
			// the same level replays. Index 0 needs 1 catch, index 19 needs 122.
			if (this.score >= this.levelScoreGoals[this.level]) {
				this.totalScore += this.score;
				++this.level;
			}
			for (i = 0; i < this.bubbles.size(); i++) {
				Fluff leftover = (Fluff)bubbles.get(i);
				leftover.release();
			}
			this.bubbles.clear();
			for (i = 0; i < this.effects.size(); i++) {
				Bubble leftoverBurst = (Bubble)effects.get(i);
				leftoverBurst.release();
			}

			this.effects.clear();
			this.levelComplete = false;
			// Pausing stops fluff updates until the tap that follows readyTimer's callback.
			this.paused = true;
			this.readyTimer.reset();
			this.readyTimer.start();
			this.messagePanel.markToRemove(false);
			if (this.game.game.activity != null) {
				SharedPreferences prefs = this.game.game.activity.getSharedPreferences("FLUFY", Context.MODE_PRIVATE);
				// Each value is written only when it beats the stored one; classicModeMaxScore is
				// compared against the running total, not the round score.
				if (Integer.parseInt(prefs.getString("classicModeTotalScore", "0")) < this.totalScore) {
					prefs.edit().putString("classicModeTotalScore", Integer.toString(this.totalScore)).commit();
				}
				if (Integer.parseInt(prefs.getString("classicModeMaxScore", "0")) < this.totalScore) {
					prefs.edit().putString("classicModeMaxScore", Integer.toString(this.totalScore)).commit();
				}
				// Saving 20 after the last level makes the next constructor start over at level 0.
				if ((this.level <= this.bubbleCounts.length)
						&& (Integer.parseInt(prefs.getString("classicModeMaxLevel", "0")) < this.level)) {
					prefs.edit().putString("classicModeMaxLevel", Integer.toString(this.level)).commit();
				}
			}

			// Starts half a screen width past the right edge; slideIn overshoots 30 units left of
			// centre in 0.2 s, then settles in 0.1 s.
			this.messagePanel.x = this.width() + this.width() / 2f;
			this.messagePanel.y = (this.height() - this.messagePanel.height) / 2f;
			// prevLevel keeps the goal of the round just played even after level advanced;
			// setBestText gets its 1-based number.
			this.messagePanel.setScoreText(String.valueOf(this.score) + "/" + this.levelScoreGoals[prevLevel]);
			this.messagePanel.setBestText(String.valueOf(++prevLevel));
			this.bonusTimer.stop();
			this.bonusTimer.reset();
			if (this.game.game.adListener != null) {
				this.game.game.adListener.setAdMode(1);
				this.game.game.adListener.setAdsVisible(true);
			}
			this.addActor(this.messagePanel);

			Sequence slideIn = Sequence
					.$(MoveTo.$((this.width() - this.messagePanel.width) / 2f - 30f, this.messagePanel.y, 0.2f),
							MoveTo.$((this.width() - this.messagePanel.width) / 2f, this.messagePanel.y, 0.1f));
			this.messagePanel.action(slideIn);
			this.totalLabel.setText("total: " + this.totalScore);
		}

		super.act(delta);

	}

	@Override
	public final void dispose() {
		int i;
		for (i = 0; i < this.bubbles.size(); ++i) {
			((Fluff) this.bubbles.get(i)).release();
		}
		this.bubbles.clear();
		for (i = 0; i < this.effects.size(); ++i) {
			((Bubble) this.effects.get(i)).release();
		}
		this.effects.clear();
		super.clear();
		super.dispose();
	}

	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		int i;
		this.toStageCoordinates(x, y, this.touchPoint);
		if (!this.levelComplete) {
			i = 0;
			while (i < this.bubbles.size()) {
				Fluff fluff = (Fluff) this.bubbles.get(i);
				// A 4×4 box at the touch point is tested against each fluff's bounds; only the
				// first hit in list order is caught.
				if ((Intersector.intersectRectangles(fluff.getBounds(),
						new Rectangle(this.touchPoint.x, this.touchPoint.y, 4f, 4f)))) {
					fluff.listener.onFluffEvent(fluff);
					break;
				}

				++i;
			}
		}

		// After a round ends, a tap starts the next level only once ReadyListener has set
		// nextRequested.
		if ((this.paused) && (this.nextRequested)) {
			this.nextRequested = false;
			this.messagePanel.markToRemove(true);
			this.startLevel();
		}
		return super.touchDown(x, y, pointer, button);
	}

	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		return super.touchUp(x, y, pointer, button);
	}
}
